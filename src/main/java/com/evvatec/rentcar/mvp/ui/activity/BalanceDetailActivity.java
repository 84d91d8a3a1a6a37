/*
 * Shows the details of one balance or bill entry. initData asks the presenter for the entry, using
 * the "order_id" string extra from the launching intent. The presenter answers through
 * handleMessage, and a message with what equal to 0 carries the bean, which initUI then writes
 * into the text views. Until that message arrives, the bean is null, and the order-detail click
 * does nothing.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.BalanceDetailBean;
import com.evvatec.rentcar.mvp.presenter.BalanceDetailPresenter;
import com.evvatec.rentcar.widget.TitleBar;

import butterknife.BindView;
import butterknife.OnClick;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class BalanceDetailActivity extends BaseActivity<BalanceDetailPresenter> implements IView {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.money_tv)
    TextView money_tv;
    @BindView(R.id.plain_tv)
    TextView plain_tv;
    @BindView(R.id.order_num_tv)
    TextView order_num_tv;
    @BindView(R.id.type_tv)
    TextView type_tv;
    @BindView(R.id.pd_tv)
    SuperTextView pd_tv;

    /**
     * Stays null until the presenter's reply arrives; initUI and the click handler both read it.
     */
    BalanceDetailBean mBalanceDetailBean;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_balance_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The left title-bar button closes the screen.
        mTitleBar.setLeftButtonListener(view -> {
            killMyself();
        });
        mTitleBar.setTitleText("账单详情");
        // The request is made once, when the screen is created; if the "order_id" extra is absent,
        // null is passed to the presenter.
        mPresenter.moneyInfo(Message.obtain(this,"1"),getIntent().getStringExtra("order_id"));
    }

    @Override
    public BalanceDetailPresenter obtainPresenter() {
        return new BalanceDetailPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only what equal to 0 is handled; any other message code is ignored, so the screen stays
        // without data.
        if (message.what == 0){
            mBalanceDetailBean = (BalanceDetailBean) message.obj;
            initUI();
        }
    }

    private void initUI() {
        // The amount always gets a "+ ¥" prefix; a money value of 12.5 shows as "+ ¥12.5".
        money_tv.setText("+ ¥" + mBalanceDetailBean.getMoney());
        plain_tv.setText("(" + mBalanceDetailBean.getPlain() + ")");
        order_num_tv.setText("交易流水号：" + mBalanceDetailBean.getOrder_no());
        // Types 1 and 3 use a grey label, and type 2 uses a red label and also makes pd_tv
        // visible. Any other type leaves type_tv and pd_tv as they are in the layout.
        switch (mBalanceDetailBean.getType()){
            case 1:
                type_tv.setText("首次租金");
                type_tv.setTextColor(Color.parseColor("#666666"));
                break;
            case 2:
                type_tv.setText("押金退还");
                type_tv.setTextColor(Color.parseColor("#EB5E47"));
                pd_tv.setVisibility(View.VISIBLE);
                break;
            case 3:
                type_tv.setText("租金续费");
                type_tv.setTextColor(Color.parseColor("#666666"));
                break;
        }
    }

    @OnClick({R.id.order_detail_ll})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.order_detail_ll:
                // Ignores taps that arrive before the details have loaded, which avoids a
                // NullPointerException.
                if (mBalanceDetailBean == null) break;
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                // Adding "" turns the order id into a string, so 42 is sent as "42"; the type
                // extra is always 0 from this screen.
                intent.putExtra("id",mBalanceDetailBean.getOrder_id() + "");
                intent.putExtra("type",0);
                launchActivity(intent);
                break;
        }
    }
}
