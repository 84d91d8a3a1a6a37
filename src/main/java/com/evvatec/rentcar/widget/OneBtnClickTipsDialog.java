/*
 * One-button tip dialog whose single button runs the caller's listener.
 */
package com.evvatec.rentcar.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * 单按钮提示, 按钮执行 listener
 */
public class OneBtnClickTipsDialog extends OneBtnTipsDialog {

    public OneBtnClickTipsDialog(Context context, Activity activity, String title, String text, View.OnClickListener listener) {
        super(context, activity, title, text);
        // Both the inherited qx_tv and its buttonLayout_qx container get the listener, so the
        // whole button area responds.
        buttonLayout_qx.setOnClickListener(listener);
        qx_tv.setOnClickListener(listener);
    }
}
