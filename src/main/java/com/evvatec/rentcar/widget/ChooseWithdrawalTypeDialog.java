/*
 * Full-width dialog offering two withdrawal options, which report back through Callkback.get with
 * a boolean, plus a cancel button that only closes it. When money is given it appears on the
 * amount line; otherwise that line is hidden.
 */
package com.evvatec.rentcar.widget;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.utils.Callkback;

/**
 * 选择提现方式: 支付宝 get(true) / 微信 get(false)
 */
public class ChooseWithdrawalTypeDialog extends Dialog {

    public ChooseWithdrawalTypeDialog(Activity activity, String money, Callkback callkback) {
        super(activity, R.style.dialog);
        setContentView(R.layout.dialog_choose_withdrawal_type);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView money_tv = findViewById(R.id.withdrawal_money_tv);
        // A null or empty amount hides the line instead of showing a blank price.
        if (TextUtils.isEmpty(money)) {
            money_tv.setVisibility(View.GONE);
        } else {
            money_tv.setText("提现金额：¥" + money);
        }
        findViewById(R.id.withdrawal_alipay_tv).setOnClickListener(v -> {
            // Each option dismisses first and then reports true for the first option or false for
            // the second. Cancel reports nothing.
            dismiss();
            callkback.get(true);
        });
        findViewById(R.id.withdrawal_wechat_tv).setOnClickListener(v -> {
            dismiss();
            callkback.get(false);
        });
        findViewById(R.id.withdrawal_cancel_tv).setOnClickListener(v -> dismiss());
    }
}
