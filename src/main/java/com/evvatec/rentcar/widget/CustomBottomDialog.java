/*
 * Dialog that shows any given layout as a full-width sheet at the bottom of the screen, with the
 * slide animation.
 */
package com.evvatec.rentcar.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.evvatec.rentcar.R;

/**
 * 从底部弹出、显示指定布局的弹窗
 */
public class CustomBottomDialog extends Dialog {

    public CustomBottomDialog(Activity activity, int layoutResId) {
        super(activity, R.style.dialog);
        setContentView(layoutResId);
        // Attributes are set once in the constructor, so every show of this instance uses them.
        // Callers still wire the layout's views themselves.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.windowAnimations = R.style.take_photo_anim;
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }
}
