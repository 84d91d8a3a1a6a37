/*
 * Bottom sheet that collects three amounts for an order (bj, cs and wy) and hands them to a
 * CommitListener as trimmed strings. setData pre-fills the fields. The commit button does nothing
 * until setCommitListener has been called. Each show() pins the window to the bottom at full
 * width.
 */
package com.evvatec.rentcar.widget;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import com.evvatec.rentcar.R;
import com.hjq.toast.ToastUtils;

/**
 * 丢车 / 编辑合同: 填写本金、催收费、违约金
 */
public class BreachContractTool extends Dialog {
    private final EditText bj_et;
    private final EditText cs_et;
    private final EditText wy_et;
    private CommitListener commitListener;

    public BreachContractTool(Activity activity, String orderId) {
        super(activity, R.style.dialog);
        setContentView(R.layout.dialog_breach_contract);
        bj_et = findViewById(R.id.breach_bj_et);
        cs_et = findViewById(R.id.breach_cs_et);
        wy_et = findViewById(R.id.breach_wy_et);
        findViewById(R.id.breach_cancel_tv).setOnClickListener(v -> dismiss());
        findViewById(R.id.breach_commit_tv).setOnClickListener(v -> {
            String bj = bj_et.getText().toString().trim();
            String cs = cs_et.getText().toString().trim();
            String wy = wy_et.getText().toString().trim();
            // All three fields are required; if any is blank, a toast is shown and the commit
            // stops.
            if (TextUtils.isEmpty(bj) || TextUtils.isEmpty(cs) || TextUtils.isEmpty(wy)) {
                ToastUtils.show("请填写完整的金额");
                return;
            }
            // Without a listener the button does nothing. The dialog is not dismissed here either
            // way, so the listener decides when to close it.
            if (commitListener != null) {
                commitListener.commit(orderId, bj, cs, wy);
            }
        });
    }

    public void setData(Double bj, Double cs, Double wy) {
        // Null leaves a field empty. Otherwise the value is formatted with Double.toString, so
        // 1200 shows as "1200.0".
        bj_et.setText(bj == null ? "" : String.valueOf(bj));
        cs_et.setText(cs == null ? "" : String.valueOf(cs));
        wy_et.setText(wy == null ? "" : String.valueOf(wy));
    }

    public void setCommitListener(CommitListener commitListener) {
        this.commitListener = commitListener;
    }

    @Override
    public void show() {
        super.show();
        // Window attributes are applied after super.show() on every show, setting the slide
        // animation, bottom gravity and full width.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.windowAnimations = R.style.take_photo_anim;
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    public interface CommitListener {
        void commit(String orderId, String bj, String cs, String wy);
    }
}
