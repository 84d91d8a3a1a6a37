/*
 * Renews the devices of a batch of cars passed in the intent, for a chosen number of years and a
 * chosen way of paying. initData reads the cars, fills a 1 to 49 year picker, shows the total and
 * asks for the balance. initMoney recomputes the total whenever the years change. pay_tv sends the
 * car ids, years and payType to the presenter. Its what 0 reply is paid through Alipay or WeChat,
 * or taken as already paid for payType 3. The Alipay-success, payType 3 and payFinish paths end in
 * paySuccess, which broadcasts updateCar and closes the screen.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.alipays.PayResult;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.BalanceBean;
import com.evvatec.rentcar.mvp.model.api.bean.CarListBean;
import com.evvatec.rentcar.mvp.model.api.bean.PayBean;
import com.evvatec.rentcar.mvp.presenter.PayAllPresenter;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;
import com.evvatec.rentcar.widget.TipsDialog;
import com.evvatec.rentcar.widget.TitleBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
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
 * 设备批量续费
 */
public class PayAllActivity extends BaseActivity<PayAllPresenter> implements IView {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.car_num_tv)
    TextView car_num_tv;
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.all_pay_money_tv)
    TextView all_pay_money_tv;
    @BindView(R.id.balance_tv)
    TextView balance_tv;
    @BindView(R.id.wx_pay_check_iv)
    ImageView wx_pay_check_iv;
    @BindView(R.id.alipay_check_iv)
    ImageView alipay_check_iv;
    @BindView(R.id.ye_check_iv)
    ImageView ye_check_iv;
    /**
     * Must be non-null: initData reads its size and iterates it at once, so an intent without a
     * data list fails there.
     */
    private List<CarListBean> cars;
    /**
     * 1 for wx_pay_ll, 2 for alipay_ll and 3 for ye_ll. It starts at 3 and chooses both the
     * payment branch in handleMessage and whether a confirmation dialog is shown.
     */
    private int payType = 3;
    private OptionsPickerView<String> timePicker;
    private List<String> times = new ArrayList<>();
    private TipsDialog tipsDialog;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_pay_all;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setTitleText("设备续费");
        mTitleBar.setLeftButtonListener(v -> killMyself());
        cars = (List<CarListBean>) getIntent().getSerializableExtra("data");
        car_num_tv.setText("共" + cars.size() + "辆车");
        // The strings "1" to "49". Picker index i maps to times.get(i), which is i + 1 years.
        for (int i = 1; i < 50; i++) {
            times.add("" + i);
        }
        timePicker = new OptionsPickerBuilder(mContext, (options1, options2, options3, v) -> {
            time_tv.setText(times.get(options1));
            initMoney();
        })
                .setTitleText("选择年限")
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setTitleSize(17)
                .setCancelText("取消")
                .setCancelColor(Color.parseColor("#666666"))
                .setSubmitColor(Color.parseColor("#2FBAFF"))
                .setSubmitText("确认")
                .build();
        timePicker.setPicker(times);
        initMoney();
        mPresenter.businessMoney(Message.obtain(this, ""), 0, 1);
    }

    /**
     * Adds one price per car: policy_money when policy_status is 0, otherwise policy_money_again,
     * with an empty price counted as 0. It then multiplies the sum by the whole number of years in
     * time_tv. Two cars at 100 and 80 over 3 years show ¥540.0, since the double keeps its
     * decimal.
     */
    private void initMoney() {
        double money = 0;
        for (CarListBean car : cars) {
            // an insured car renews at the renewal price
            String policy = car.getPolicy_status() == 0 ? SharedPreferenceUtil.getCommonBean().getPolicy_money()
                    : SharedPreferenceUtil.getCommonBean().getPolicy_money_again();
            money += TextUtils.isEmpty(policy) ? 0 : Double.parseDouble(policy);
        }
        all_pay_money_tv.setText("¥" + money * Integer.parseInt(time_tv.getText().toString()));
    }

    @Override
    public PayAllPresenter obtainPresenter() {
        return new PayAllPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                PayBean payBean = (PayBean) message.obj;
                // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and
                // the outcome is handled back on the UI thread. Only result status "9000" counts
                // as success.
                if (payType == 2) {
                    new Thread(() -> {
                        Map<String, String> result = new PayTask(mActivity).payV2(payBean.getParams().trim(), true);
                        runOnUiThread(() -> {
                            if (TextUtils.equals(new PayResult(result).getResultStatus(), "9000")) {
                                paySuccess();
                            } else {
                                ToastUtils.show("支付失败");
                            }
                        });
                    }).start();
                } else if (payType == 3) {
                    // For payType 3, the presenter's reply alone completes the payment, so no
                    // client payment step follows.
                    paySuccess();
                } else {
                    String APP_ID = "YOUR_WECHAT_APP_ID";
                    // The same app id is registered with the WeChat API and set on the request.
                    // The other request fields come from the server's wx_params, and this branch
                    // itself never calls paySuccess.
                    IWXAPI api = WXAPIFactory.createWXAPI(this, APP_ID, false);
                    api.registerApp(APP_ID);
                    if (!api.isWXAppInstalled()) {
                        ToastUtils.show("请安装微信");
                    }
                    PayReq req = new PayReq();
                    req.appId = APP_ID;
                    req.partnerId = payBean.getWx_params().getPartnerid();
                    req.prepayId = payBean.getWx_params().getPrepayid();
                    req.nonceStr = payBean.getWx_params().getNoncestr();
                    req.timeStamp = payBean.getWx_params().getTimestamp();
                    req.packageValue = payBean.getWx_params().getPackageX();
                    req.sign = payBean.getWx_params().getSign();
                    api.sendReq(req);
                }
                break;
            case 1:
                balance_tv.setText("(¥" + ((BalanceBean) message.obj).getTotal_price() + ")");
                break;
        }
    }

    private void paySuccess() {
        ToastUtils.show("支付成功");
        // Posts an empty string under the updateCar tag so subscribers can refresh, then finishes
        // this screen.
        EventBus.getDefault().post("", "updateCar");
        killMyself();
    }

    /**
     * Any post tagged payFinish counts as a completed payment and runs the same success path.
     */
    @Subscriber(tag = "payFinish")
    public void payFinish(String payFinish) {
        paySuccess();
    }

    @OnClick({R.id.time_ll, R.id.wx_pay_ll, R.id.alipay_ll, R.id.ye_ll, R.id.pay_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.time_ll:
                timePicker.show();
                break;
            case R.id.wx_pay_ll:
            case R.id.alipay_ll:
            case R.id.ye_ll:
                // One handler covers the three payment rows. The clicked id sets payType, and each
                // check icon shows the blue tick only for its own type.
                payType = view.getId() == R.id.wx_pay_ll ? 1 : view.getId() == R.id.alipay_ll ? 2 : 3;
                wx_pay_check_iv.setImageResource(payType == 1 ? R.mipmap.icon_gou_blue : R.mipmap.icon_circle_grey);
                alipay_check_iv.setImageResource(payType == 2 ? R.mipmap.icon_gou_blue : R.mipmap.icon_circle_grey);
                ye_check_iv.setImageResource(payType == 3 ? R.mipmap.icon_gou_blue : R.mipmap.icon_circle_grey);
                break;
            case R.id.pay_tv:
                // Joins car ids with commas and no trailing separator. For example, cars 5 and 9
                // give "5,9".
                StringBuilder ids = new StringBuilder();
                for (CarListBean car : cars) {
                    ids.append(ids.length() > 0 ? "," : "").append(car.getId());
                }
                // Only the ye_ll option asks for confirmation first. The dialog's button sends the
                // same request and then dismisses the dialog.
                if (payType == 3) {
                    tipsDialog = new TipsDialog(mContext, mActivity, "是否确定支付？", v -> {
                        mPresenter.policyPay(Message.obtain(this, "1"), ids.toString(), time_tv.getText().toString(), payType);
                        tipsDialog.dismiss();
                    });
                    tipsDialog.show();
                } else {
                    mPresenter.policyPay(Message.obtain(this, "1"), ids.toString(), time_tv.getText().toString(), payType);
                }
                break;
        }
    }
}
