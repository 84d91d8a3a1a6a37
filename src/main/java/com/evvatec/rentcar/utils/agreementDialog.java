/*
 * Non-cancelable consent prompt that reports the user's choice through CallBack. Refusal calls
 * fail with a reason message, and consent calls success.
 */
package com.evvatec.rentcar.utils;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.TextView;

import com.evvatec.rentcar.R;

/**
 * 首次启动的用户协议与隐私政策确认
 */
public class agreementDialog extends Dialog {

    public agreementDialog(Activity activity, int themeResId, CallBack callBack) {
        super(activity, themeResId);
        setContentView(R.layout.sure_agree_dailog);
        setCancelable(false);
        TextView txtMsg = findViewById(R.id.txt_msg);
        Button btnNeg = findViewById(R.id.btn_neg);
        Button btnPos = findViewById(R.id.btn_pos);
        txtMsg.setText("欢迎使用！在使用前请您仔细阅读《用户协议》和《隐私政策》。同意后我们才会初始化地图、定位、推送等服务。");
        btnNeg.setText("不同意");
        btnPos.setText("同意");
        btnNeg.setOnClickListener(v -> {
            // Both buttons dismiss before calling back, so a callback that opens another dialog or
            // finishes the activity runs with this one already closed.
            dismiss();
            callBack.fail("未同意用户协议和隐私政策");
        });
        btnPos.setOnClickListener(v -> {
            dismiss();
            callBack.success();
        });
    }
}
