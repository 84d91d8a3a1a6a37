/*
 * Small text helpers: one copies plain text to the system clipboard, and one splits
 * comma-separated text into a mutable list.
 */
package com.evvatec.rentcar.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.evvatec.rentcar.app.RentCarApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StringUtils {

    /**
     * 复制到剪贴板, 成功返回 true
     */
    public static boolean copyStr(String text) {
        ClipboardManager cm = (ClipboardManager) RentCarApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        // Empty text is rejected, so false means there is either no clipboard service or nothing
        // to copy.
        if (cm == null || TextUtils.isEmpty(text)) {
            return false;
        }
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }

    /**
     * 逗号分隔的字符串转为列表
     */
    public static List<String> stringToList(String text) {
        if (TextUtils.isEmpty(text)) {
            return new ArrayList<>();
        }
        // The result is wrapped in an ArrayList so callers can add or remove items. split keeps
        // inner empty items but drops trailing ones, e.g. "a,,b," gives [a, "", b].
        return new ArrayList<>(Arrays.asList(text.split(",")));
    }
}
