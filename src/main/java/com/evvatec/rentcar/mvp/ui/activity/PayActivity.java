/*
 * Renews a device's service for the device described by the CarInfoBean passed in the intent. The
 * user picks 1 to 49 years and one of three payment methods, and the presenter then places the
 * order. payType holds the chosen method: 1 for WeChat, 2 for Alipay, 3 for balance. It decides
 * what handleMessage does with the PayBean in message 0. Balance payment finishes at once. Alipay
 * runs its SDK on a worker thread and reports to mHandler, while WeChat hands a request to the
 * WeChat app. Message 1 carries the account balance loaded at start. The "payFinish" EventBus
 * event also ends the screen, which relies on the registration made in onCreate.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.allen.library.SuperTextView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.alipays.AuthResult;
import com.evvatec.rentcar.alipays.PayResult;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.BalanceBean;
import com.evvatec.rentcar.mvp.model.api.bean.CarInfoBean;
import com.evvatec.rentcar.mvp.model.api.bean.PayBean;
import com.evvatec.rentcar.mvp.presenter.PayPresenter;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;
import com.evvatec.rentcar.widget.TipsDialog;
import com.evvatec.rentcar.widget.TitleBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class PayActivity extends BaseActivity<PayPresenter> implements IView, View.OnClickListener {

    /**
     * what code mHandler reads as an Alipay payment result. payFeeByAlipay posts it with the SDK's
     * result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * what code mHandler reads as an Alipay authorization result, checked for both status and
     * result code.
     */
    private static final int SDK_AUTH_FLAG = 2;
    SuperTextView one_pay_money_tv;
    LinearLayout time_ll, wx_pay_ll, alipay_ll, ye_ll;
    SuperTextView pay_tv;
    TextView time_tv;
    TextView center_num_tv, device_tv;
    TextView all_pay_money_tv;
    TextView balance_tv;
    TitleBar mTitleBar;
    private CarInfoBean mCarInfoBean;
    /**
     * Defaults to balance payment (3), so paying without choosing a method takes the balance path
     * and its confirm dialog.
     */
    private int payType = 3;
    private OptionsPickerView<String> timePicker;
    /**
     * Holds "1" to "49", filled by initPickerView. Picker index 0 maps to one year.
     */
    private List<String> times = new ArrayList<>();
    private TipsDialog tipsDialog;
    /**
     * Read from the intent. When it is 1, a successful balance or Alipay payment also posts
     * "show_car_fragment".
     */
    private int type = 0;
    /**
     * Set from message 1 and used only to show the balance amount.
     */
    private BalanceBean balanceBean = null;
    ImageView wx_pay_check_iv, alipay_check_iv, ye_check_iv;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_pay;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        one_pay_money_tv = findViewById(R.id.one_pay_money_tv);
        all_pay_money_tv = findViewById(R.id.all_pay_money_tv);
        mTitleBar = findViewById(R.id.mTitleBar);
        time_tv = findViewById(R.id.time_tv);
        balance_tv = findViewById(R.id.balance_tv);
        time_ll = findViewById(R.id.time_ll);
        wx_pay_ll = findViewById(R.id.wx_pay_ll);
        alipay_ll = findViewById(R.id.alipay_ll);
        ye_ll = findViewById(R.id.ye_ll);
        pay_tv = findViewById(R.id.pay_tv);
        alipay_check_iv = findViewById(R.id.alipay_check_iv);
        wx_pay_check_iv = findViewById(R.id.wx_pay_check_iv);
        ye_check_iv = findViewById(R.id.ye_check_iv);
        center_num_tv = findViewById(R.id.center_num_tv);
        device_tv = findViewById(R.id.device_tv);
        initPickerView();
        mTitleBar.setLeftButtonListener(view -> killMyself());
        mTitleBar.setTitleText("设备续费");
        // The intent must carry a CarInfoBean under "bean", because the next lines dereference it
        // without a check.
        mCarInfoBean = (CarInfoBean) getIntent().getSerializableExtra("bean");
        center_num_tv.setText(mCarInfoBean.getErcode());
        device_tv.setText("设备号：" + mCarInfoBean.getCode());
        // The yearly price always comes from the shared common bean here. The total starts at one
        // year's price until the picker recalculates it.
        one_pay_money_tv.setCenterString("¥" + SharedPreferenceUtil.getCommonBean().getPolicy_money() + "/年");
        one_pay_money_tv.useShape();
        all_pay_money_tv.setText("¥" + SharedPreferenceUtil.getCommonBean().getPolicy_money());
        time_ll.setOnClickListener(this);
        wx_pay_ll.setOnClickListener(this);
        alipay_ll.setOnClickListener(this);
        pay_tv.setOnClickListener(this);
        ye_ll.setOnClickListener(this);
        // Loads the account balance. The reply arrives as message 1.
        mPresenter.businessMoney(me.jessyan.art.mvp.Message.obtain(this, ""), 0, 1);
    }


    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(me.jessyan.art.mvp.Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                PayBean payBean = (PayBean) message.obj;
                // The same PayBean reply is handled by payment method. Alipay uses its params
                // string, WeChat uses wx_params, and balance needs no further step.
                if (payType == 2) {
                    payFeeByAlipay(payBean);
                } else if (payType == 3) {
                    // The server reply is final for balance payment. setResult comes before
                    // killMyself so the caller receives result 1.
                    ToastUtils.show("支付成功");
                    setResult(1);
                    killMyself();
                    if (type == 1) {
                        EventBus.getDefault().post("show_car_fragment", "show_car_fragment");
                    }
                } else {
                    payFeeByWechat(payBean);
                }
                break;
            case 1:
                balanceBean = (BalanceBean) message.obj;
                balance_tv.setText("(¥" + balanceBean.getTotal_price() + ")");
                break;
            default:
                break;
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public PayPresenter obtainPresenter() {
        return new PayPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    private void initPickerView() {
        // Fills the year options 1 through 49. The loop stops before 50.
        for (int i = 1; i < 50; i++) {
            times.add("" + i);
        }
        // options1 is the index into times. The label shows the chosen year count, and policyPay
        // later reads it as the number of years.
        timePicker = new OptionsPickerBuilder(mContext, (options1, options2, options3, v) -> {
            time_tv.setText(times.get(options1));
            initMoney(options1);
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
    }

    //初始化价钱
    private void initMoney(int pos) {
        // The unit price is the intent's "money" extra when present, else the common bean's price,
        // parsed as a double. For example, a price "365" with index 2 ("3") gives 365 × 3 =
        // 1095.0, shown as "¥1095.0".
        double money = Double.parseDouble(getIntent().hasExtra("money") ? getIntent().getStringExtra("money") : SharedPreferenceUtil.getCommonBean().getPolicy_money());
        int year = Integer.parseInt(times.get(pos));
        double all_money = money * year;
        all_pay_money_tv.setText("¥" + all_money);

    }

    /**
     * 阿里支付
     */
    private void payFeeByAlipay(PayBean payBean) {

        // payV2 blocks until the user finishes in Alipay, so it runs on a new thread. The result
        // map reaches mHandler, which was created on the main thread, and the UI is updated there.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                // The trimmed params string is the order string returned by the server. Passing
                // true lets the SDK show its own loading indicator.
                Map<String, String> result2 = alipay.payV2(payBean.getParams().trim(), true);

                Log.i("msp", result2.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result2;
                mHandler.sendMessage(msg);

            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信支付
     */
    private void payFeeByWechat(PayBean payBean) {
        // The same id is used both to register with the WeChat SDK and on the PayReq.
        String APP_ID = "YOUR_WECHAT_APP_ID";
        // 将该app注册到微信
        IWXAPI api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        api.registerApp(APP_ID);
        if (!api.isWXAppInstalled()) {
            ToastUtils.show("请安装微信");

        }
        try {
            // Every field except extData is copied from the server's wx_params. The app only
            // forwards them to WeChat.
            PayReq req = new PayReq();
            req.appId = APP_ID;
            req.partnerId = payBean.getWx_params().getPartnerid();
            req.prepayId = payBean.getWx_params().getPrepayid();
            req.nonceStr = payBean.getWx_params().getNoncestr();
            req.timeStamp = payBean.getWx_params().getTimestamp();
            req.packageValue = payBean.getWx_params().getPackageX();
            req.sign = payBean.getWx_params().getSign();
            req.extData = "app data"; // optional

            api.sendReq(req);//前往微信支付界面

        } catch (Exception e) {

            // Any exception while building or sending the request, such as a missing wx_params, is
            // logged and shown, and then the screen closes.
            Log.e("PAY_GET", "异常：" + e.getMessage());

            ToastUtils.show("异常：" + e.getMessage());

            finish();
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.time_ll:
                //时间选择
                timePicker.show();
                break;
            case R.id.wx_pay_ll:
                // Each method row sets payType and swaps the check icons, so only the chosen row
                // shows the blue tick.
                payType = 1;
                wx_pay_check_iv.setImageResource(R.mipmap.icon_gou_blue);
                alipay_check_iv.setImageResource(R.mipmap.icon_circle_grey);
                ye_check_iv.setImageResource(R.mipmap.icon_circle_grey);
                break;
            case R.id.alipay_ll:
                payType = 2;
                wx_pay_check_iv.setImageResource(R.mipmap.icon_circle_grey);
                alipay_check_iv.setImageResource(R.mipmap.icon_gou_blue);
                ye_check_iv.setImageResource(R.mipmap.icon_circle_grey);
                break;
            case R.id.ye_ll:
                payType = 3;
                wx_pay_check_iv.setImageResource(R.mipmap.icon_circle_grey);
                alipay_check_iv.setImageResource(R.mipmap.icon_circle_grey);
                ye_check_iv.setImageResource(R.mipmap.icon_gou_blue);
                break;
            case R.id.pay_tv:
                //支付
                if (payType == 3) {
                    tipsDialog = new TipsDialog(mContext, mActivity, "是否确定支付？", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mPresenter.policyPay(me.jessyan.art.mvp.Message.obtain(PayActivity.this, "1"), mCarInfoBean.getId() + "", time_tv.getText().toString(), payType);
                            tipsDialog.dismiss();
                        }
                    });
                    tipsDialog.show();
                } else {
                    mPresenter.policyPay(me.jessyan.art.mvp.Message.obtain(PayActivity.this, "1"), mCarInfoBean.getId() + "", time_tv.getText().toString(), payType);
                }
                break;

        }
    }

    @Subscriber(tag = "payFinish")
    public void payFinish(String payFinish) {
        // Unlike the other success paths, this always posts "show_car_fragment", whatever the
        // value of type.
        EventBus.getDefault().post("show_car_fragment", "show_car_fragment");
        setResult(1);
        killMyself();
    }

    /**
     * Runs on the looper of the thread that built the activity, which turns the worker thread's
     * Alipay results into UI updates.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult wraps the raw map returned by payV2.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.show("支付成功");
                        // Success here mirrors the balance path: result 1, close, and an optional
                        // "show_car_fragment" post.
                        setResult(1);
                        killMyself();
                        if (type == 1) {
                            EventBus.getDefault().post("show_car_fragment", "show_car_fragment");
                        }
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtils.show("支付失败");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    // Authorization succeeds only when the status is "9000" and the result code is
                    // "200". Every other pair is reported as a failure.
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(mContext,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(mContext,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets payFinish receive "payFinish" events. onDestroy unregisters so events
        // stop reaching a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
