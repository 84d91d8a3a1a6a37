/*
 * Tops up the company account through WeChat Pay or Alipay. The user picks a method, which sets
 * payType and the check icons, enters an amount, and commit asks the presenter to create a
 * recharge order. handleMessage receives the PayBean and either runs the Alipay SDK on a worker
 * thread or builds a WeChat PayReq and sends it to the WeChat app. Success ends in payFinish,
 * reached directly from the Alipay result or through the "payFinish" event bus tag; payFinish
 * announces "update_money" and closes the screen.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alipay.sdk.app.PayTask;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.alipays.PayResult;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.PayBean;
import com.evvatec.rentcar.mvp.presenter.EBankCardManagerPresenter;
import com.evvatec.rentcar.widget.TitleBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 企业账户充值 (微信 / 支付宝)
 */
public class EBankCardManagerActivity extends BaseActivity<EBankCardManagerPresenter> implements IView {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.money_et)
    EditText money_et;
    @BindView(R.id.wx_pay_check_iv)
    ImageView wx_pay_check_iv;
    @BindView(R.id.alipay_check_iv)
    ImageView alipay_check_iv;
    // 1 微信, 2 支付宝
    private int payType = 1;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_ebank_card_manager;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setTitleText("充值");
        mTitleBar.setLeftButtonListener(v -> killMyself());
    }

    @Override
    public EBankCardManagerPresenter obtainPresenter() {
        return new EBankCardManagerPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Any code other than 0 ends handling with no toast.
        if (message.what != 0) {
            return;
        }
        PayBean payBean = (PayBean) message.obj;
        if (payType == 2) {
            // payV2 blocks until the Alipay flow finishes, so it runs on a new thread and its
            // outcome is posted back to the UI thread.
            new Thread(() -> {
                Map<String, String> result = new PayTask(mActivity).payV2(payBean.getParams().trim(), true);
                runOnUiThread(() -> {
                    // Only the result status "9000" counts as success; any other status shows a
                    // failure toast.
                    if (TextUtils.equals(new PayResult(result).getResultStatus(), "9000")) {
                        // Calls the event handler directly with an empty string, so the Alipay
                        // path shares the WeChat path's success steps.
                        payFinish("");
                    } else {
                        ToastUtils.show("支付失败");
                    }
                });
            }).start();
        } else {
            String APP_ID = "YOUR_WECHAT_APP_ID";
            // The app is registered under the same id that the payment request carries.
            IWXAPI api = WXAPIFactory.createWXAPI(this, APP_ID, false);
            api.registerApp(APP_ID);
            if (!api.isWXAppInstalled()) {
                ToastUtils.show("请安装微信");
            }
            // Every request field except appId is copied from wx_params in the server reply.
            PayReq req = new PayReq();
            req.appId = APP_ID;
            req.partnerId = payBean.getWx_params().getPartnerid();
            req.prepayId = payBean.getWx_params().getPrepayid();
            req.nonceStr = payBean.getWx_params().getNoncestr();
            req.timeStamp = payBean.getWx_params().getTimestamp();
            req.packageValue = payBean.getWx_params().getPackageX();
            req.sign = payBean.getWx_params().getSign();
            // No outcome is returned here; the screen finishes only when a "payFinish" event
            // reaches payFinish.
            api.sendReq(req);
        }
    }

    /**
     * Event bus handler for the "payFinish" tag, also called on Alipay success; its argument is
     * not used. It posts an empty string under "update_money" for that tag's subscribers, then
     * closes the screen.
     */
    @Subscriber(tag = "payFinish")
    public void payFinish(String payFinish) {
        ToastUtils.show("充值成功");
        EventBus.getDefault().post("", "update_money");
        killMyself();
    }

    @OnClick({R.id.wx_pay_ll, R.id.alipay_ll, R.id.commit_tv})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.wx_pay_ll:
            case R.id.alipay_ll:
                // Both rows share one case: the clicked id picks 1 for WeChat or 2 for Alipay, and
                // both icons are then set from payType, so exactly one shows the blue tick.
                payType = v.getId() == R.id.wx_pay_ll ? 1 : 2;
                wx_pay_check_iv.setImageResource(payType == 1 ? R.mipmap.icon_gou_blue : R.mipmap.icon_circle_grey);
                alipay_check_iv.setImageResource(payType == 2 ? R.mipmap.icon_gou_blue : R.mipmap.icon_circle_grey);
                break;
            case R.id.commit_tv:
                // Only empty input is rejected; the amount text is sent as typed, together with
                // the current payType.
                if (TextUtils.isEmpty(money_et.getText().toString())) {
                    ToastUtils.show("请输入充值金额");
                    return;
                }
                mPresenter.recharge(Message.obtain(this, "1"), money_et.getText().toString(), payType);
                break;
        }
    }
}
