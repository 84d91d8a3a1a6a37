/*
 * Shows a confirm dialog with a message and two buttons, and reports the choice through a
 * CallBack. The layout and button lookups happen in onCreate, so setBtText only works once the
 * dialog has been shown.
 */
package com.evvatec.rentcar.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.utils.CallBack;

/**
 * 同意
 */
public class SureAgreeDialog extends Dialog implements View.OnClickListener {

    private String msg;
    TextView txtMsg;
    Button btnNeg;
    Button btnPos;
    CallBack back;
    private boolean type;

    /**
     * Only stores the arguments. The views do not exist until onCreate runs.
     */
    public SureAgreeDialog(Context context, String msg, boolean type, final CallBack callBack) {
        super(context);
        this.msg = msg;
        this.type = type;
        this.back = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sure_agree_dailog);
        txtMsg = (TextView) this.findViewById(R.id.txt_msg);
        btnNeg = (Button) this.findViewById(R.id.btn_neg);
        btnPos = (Button) this.findViewById(R.id.btn_pos);
        txtMsg.setText(msg);
        btnNeg.setOnClickListener(this);
        btnPos.setOnClickListener(this);
    }

    /**
     * Only the value 1 changes the labels; any other value leaves them as the layout sets them.
     * Calling this before the dialog is shown leaves btnPos null.
     */
    public void setBtText(int i) {
        if (i == 1) {
            btnPos.setText("去开启");
            btnNeg.setText("取消");
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_neg: //取消
                // For both buttons, the callback runs before the dialog is cancelled.
                back.fail("");
                cancel();
                break;
            case R.id.btn_pos: //确定
                back.success();
                cancel();
                break;
        }
    }
}
