/*
 * Lets the user enter a new settlement amount for an order and submit it. The order number and
 * current amount come from the "order_no" and "money" intent extras. The submit button sends the
 * "id" extra and the entered text to the presenter, and a what 0 reply shows a toast, sets result
 * code 10 and closes the screen.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.presenter.EBalanceChangeMoneyPresenter;
import com.evvatec.rentcar.widget.TitleBar;

import butterknife.BindView;
import butterknife.OnClick;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 调整结算金额
 */
public class EBalanceChangeMoneyActivity extends BaseActivity<EBalanceChangeMoneyPresenter> implements IView {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.order_no_tv)
    TextView order_no_tv;
    @BindView(R.id.money_tv)
    TextView money_tv;
    @BindView(R.id.money_et)
    EditText money_et;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_ebalance_change_money;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setTitleText("调整金额");
        mTitleBar.setLeftButtonListener(v -> killMyself());
        order_no_tv.setText(getIntent().getStringExtra("order_no"));
        // The current amount is shown with a currency sign in front, e.g. the extra "120.00"
        // displays as ¥120.00.
        money_tv.setText("¥" + getIntent().getStringExtra("money"));
    }

    @Override
    public EBalanceChangeMoneyPresenter obtainPresenter() {
        return new EBalanceChangeMoneyPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        if (message.what == 0) {
            ToastUtils.show("修改成功");
            // Result code 10 is set only after a successful change, so the caller can tell a saved
            // change from a plain back press.
            setResult(10);
            killMyself();
        }
    }

    @OnClick({R.id.commit_tv})
    public void OnClick(View v) {
        // Only empty input is rejected; any other text is sent exactly as typed, with no number
        // parsing.
        if (TextUtils.isEmpty(money_et.getText().toString())) {
            ToastUtils.show("请输入金额");
            return;
        }
        mPresenter.financePrice(Message.obtain(this, "1"), getIntent().getStringExtra("id"), money_et.getText().toString());
    }
}
