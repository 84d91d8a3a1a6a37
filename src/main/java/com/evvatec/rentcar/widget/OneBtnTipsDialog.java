/*
 * Shows a one-button notice. The constructor builds an inner AlertDialog, shows it at once, and
 * gives its window a custom layout with a title, a message and one dismiss control. The outer
 * Dialog only wraps that inner dialog, and show and dismiss are passed on to it.
 */
package com.evvatec.rentcar.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.evvatec.rentcar.R;

public class OneBtnTipsDialog extends Dialog implements View.OnClickListener {
    Context context;
    Activity activity;
    AlertDialog ad;
    String text;
    SuperTextView qx_tv;
    TextView messageView;
    TextView title_tv;
    RelativeLayout buttonLayout_qx;

    /**
     * The notice is already on screen when this constructor returns. A later call to show() shows
     * the same inner dialog again.
     */
    public OneBtnTipsDialog(Context context, Activity activity, String title, String text) {
        super(context);
        this.context = context;
        this.text = text;
        this.activity = activity;
        ad = new AlertDialog.Builder(context).create();
        // The inner dialog is shown before its content is replaced. That way its window exists,
        // and the custom layout takes the place of the default AlertDialog content.
        ad.show();
        Window window = ad.getWindow();
        window.setContentView(R.layout.dialog_one_btn_tips);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        if (ad != null && window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
                window.setAttributes(params);
            }
        }
        // Views are looked up in the inner window, not in this Dialog, because the layout was set
        // there.
        messageView = window.findViewById(R.id.message);
        title_tv = window.findViewById(R.id.title_tv);
        qx_tv = window.findViewById(R.id.qx_tv);
        title_tv.setText(title);
        messageView.setText(text);

        buttonLayout_qx = window.findViewById(R.id.buttonLayout_qx);
        buttonLayout_qx.setOnClickListener(this);
        qx_tv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The button layout and its text both close the notice, so a tap anywhere on the button
        // area works.
        switch (v.getId()) {
            case R.id.buttonLayout_qx:
            case R.id.qx_tv:
                ad.dismiss();
                break;
        }
    }

    @Override
    public void show() {
        ad.show();
    }

    @Override
    public void dismiss() {
        // Closes both this wrapper and the inner dialog, which is the one actually visible.
        super.dismiss();
        ad.dismiss();
    }
}
