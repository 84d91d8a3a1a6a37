/*
 * Single-select device filter with fixed options valued -1, 1 and 0, preselected from the status
 * string.
 */
package com.evvatec.rentcar.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

/**
 * 设备筛选: 绑定状态 全部 / 已绑定(1) / 未绑定(0)
 */
public class DeviceScreenDialog extends ChipScreenDialog {

    public DeviceScreenDialog(Context context, Activity activity, String status, View.OnClickListener listener) {
        super(context, activity, true, listener);
        // status must be empty or an integer string. Empty selects -1, and a number that matches
        // no option leaves all options unchecked.
        setItems(new String[]{"全部", "已绑定", "未绑定"}, new int[]{-1, 1, 0}, TextUtils.isEmpty(status) ? -1 : Integer.parseInt(status));
    }

    public String getStatus() {
        int value = checkedValue();
        // -1 maps to "", meaning no filter.
        return value == -1 ? "" : String.valueOf(value);
    }
}
