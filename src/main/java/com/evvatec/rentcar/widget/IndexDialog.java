/*
 * One-button tip dialog with a fixed title and a welcome message.
 */
package com.evvatec.rentcar.widget;

import android.app.Activity;
import android.content.Context;

/**
 * 登录后进入首页的欢迎提示
 */
public class IndexDialog extends OneBtnTipsDialog {

    public IndexDialog(Context context, Activity activity) {
        super(context, activity, "提示", "登录成功，欢迎使用！");
    }
}
