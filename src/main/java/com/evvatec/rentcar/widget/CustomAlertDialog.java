/*
 * Dialog that uses the shared dialog style with whatever layout the caller passes; callers look up
 * and wire its views themselves.
 */
package com.evvatec.rentcar.widget;

import android.app.Activity;
import android.app.Dialog;

import com.evvatec.rentcar.R;

/**
 * 居中显示指定布局的弹窗
 */
public class CustomAlertDialog extends Dialog {

    public CustomAlertDialog(Activity activity, int layoutResId) {
        super(activity, R.style.dialog);
        setContentView(layoutResId);
    }
}
