/*
 * Non-cancelable update prompt built on the shared confirm layout. The negative button only closes
 * it, and the positive button hands off to the listener.
 */
package com.evvatec.rentcar.utils;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.TextView;

import com.evvatec.rentcar.R;

/**
 * 版本更新提示: 立即更新交给 listener 去下载安装
 */
public class UpdateDialog extends Dialog {

    public UpdateDialog(Activity activity, int themeResId, String apkUrl, OnupdataClickListner listener) {
        super(activity, themeResId);
        setContentView(R.layout.sure_agree_dailog);
        setCancelable(false);
        TextView txtMsg = findViewById(R.id.txt_msg);
        Button btnNeg = findViewById(R.id.btn_neg);
        Button btnPos = findViewById(R.id.btn_pos);
        txtMsg.setText("发现新版本，是否立即更新？");
        btnNeg.setText("以后再说");
        btnPos.setText("立即更新");
        btnNeg.setOnClickListener(v -> dismiss());
        // Passes true with a null second argument and does not dismiss, so the dialog stays up
        // until something else closes it.
        btnPos.setOnClickListener(v -> listener.onClick(true, null));
    }
}
