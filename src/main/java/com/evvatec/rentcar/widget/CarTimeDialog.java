/*
 * Shows a small centred date-picking dialog built the same way as the screen filter. An
 * AlertDialog is created and shown in the constructor, and its window gets the
 * popupwindow_car_time layout. Both the date row and the commit button report clicks to one caller
 * listener, which tells them apart by view. The caller writes the chosen date with setTime and
 * reads it back with getTimeString.
 */
package com.evvatec.rentcar.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;

public class CarTimeDialog extends Dialog {

    Context context;
    Activity activity;
    AlertDialog ad;

    LinearLayout time_ll;
    TextView time_tv;
    SuperTextView commit_tv;

    public CarTimeDialog(Context context, Activity activity,View .OnClickListener clickListener) {
        super(context);
        this.context = context;
        this.activity = activity;
        this.ad = new AlertDialog.Builder(context).create();
        ad.show();
        Window window = ad.getWindow();
        window.setContentView(R.layout.popupwindow_car_time);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        if (ad != null && window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.CENTER;
                window.setAttributes(layoutParams);
            }
        }
        time_ll=window.findViewById(R.id.time_ll);
        time_tv =  window.findViewById(R.id.time_tv);
        commit_tv=  window.findViewById(R.id.commit_tv);

        commit_tv.setOnClickListener(clickListener);
        // time_ll shares the commit listener, so the caller must branch on the clicked view;
        // getTime_ll exposes the row for that comparison.
        time_ll.setOnClickListener(clickListener);
    }

    @Override
    public void show() {
        this.ad.show();
        WindowManager.LayoutParams p = activity.getWindow().getAttributes();
        p.gravity = Gravity.CENTER;
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.MATCH_PARENT;
        activity.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        activity.getWindow().setAttributes(p);
    }

    public String getTimeString() {
             // While time_tv still holds the placeholder text, this shows that text as a toast and
             // returns "" so the caller can treat it as no date chosen; any other text, even
             // empty, is returned unchanged.
             if (time_tv.getText().toString().equals("请选择日期")){
            ToastUtils.show("请选择日期");
            return "";
        }
        return time_tv.getText().toString();
    }

    public void setTime(String screen) {
        time_tv.setText(screen);
    }

    public LinearLayout getTime_ll() {
        return time_ll;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        this.ad.dismiss();
    }
}
