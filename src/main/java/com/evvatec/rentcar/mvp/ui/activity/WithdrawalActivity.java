/*
 * Lets the user withdraw balance to an Alipay or WeChat account, linking an account first when
 * none is bound. Pressing btSure checks the typed amount against the "money" extra. A
 * ChooseWithdrawalTypeDialog then sets isAlPay and asks the presenter for the binding list.
 * handleMessage case 0 either opens WithdrawalVerificationActivity for the bound account or starts
 * authorization. Alipay authorization runs AuthTask on a worker thread and hands its result to
 * mHandler, which calls bind_withdrawal on success. onResume does the same for WeChat when the
 * static code field holds a value. A result of 10009 from verification closes this screen.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.AuthTask;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.alipays.AuthResult;
import com.evvatec.rentcar.app.RentCarApplication;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.BindingListBean;
import com.evvatec.rentcar.mvp.model.api.bean.MDData;
import com.evvatec.rentcar.mvp.model.api.bean.authInfoBean;
import com.evvatec.rentcar.mvp.presenter.WithdrawalPresenter;
import com.evvatec.rentcar.utils.Callkback;
import com.evvatec.rentcar.widget.ChooseWithdrawalTypeDialog;
import com.evvatec.rentcar.widget.TitleBar;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class WithdrawalActivity extends BaseActivity<WithdrawalPresenter> implements IView {

    /**
     * The what value that tags Alipay authorization results sent from the worker thread to
     * mHandler.
     */
    private static final int SDK_AUTH_FLAG = 2;

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.btSure)
    Button btSure;
    @BindView(R.id.tvWithdrawAble)
    TextView tvWithdrawAble;
    @BindView(R.id.edWithdrawal)
    EditText edWithdrawal;
    @BindView(R.id.webView)
    WebView web;
    @BindView(R.id.tvFrozenAmount)
    TextView tvFrozenAmount;
    /**
     * Both come from intent extras as strings. money is also parsed as the upper limit in OnClick,
     * so if it is not numeric, every submit ends in the catch block.
     */
    private String money, frozenAmount;
    /**
     * Set by the dialog callback before the binding list is requested, and read in handleMessage
     * case 0 to choose which account entry to check.
     */
    private boolean isAlPay;//是否是支付宝

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setLeftButtonListener(view -> {
            killMyself();
        });
        mTitleBar.setTitleText("提现");
        mTitleBar.setRightButtonText("提现信息");
        money = getIntent().getStringExtra("money");
        frozenAmount = getIntent().getStringExtra("frozenAmount");
        mTitleBar.getTvRightNext().setTextColor(Color.parseColor("#2FBAFF"));
        mTitleBar.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WithdrawalInformationActivity.class);
                startActivity(intent);
            }
        });
        // The extras are shown as they are. A missing extra shows the text "null", because Java
        // string concatenation turns null into that text.
        tvWithdrawAble.setText("可提现金额：￥" + money);
        tvFrozenAmount.setText("冻结金额：￥" + frozenAmount);
        web.loadUrl("https://www.rental-platform.example/api/comm/page_html/app_withdrawal");
        web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        web.getSettings().setSupportZoom(true);
        //设置自适应屏幕，两者合用
        web.getSettings().setUseWideViewPort(false);
        web.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        web.setHorizontalScrollBarEnabled(false);//隐藏横向滚动条
        //设置可以缩放
        web.getSettings().setBuiltInZoomControls(true);
        //把缩放控制按钮隐藏
        web.getSettings().setDisplayZoomControls(false);
        web.getSettings().setJavaScriptEnabled(true);
    }

    private Intent intent;

    @Override
    public WithdrawalPresenter obtainPresenter() {
        return new WithdrawalPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_withdrawal;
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
    public void handleMessage(@NonNull me.jessyan.art.mvp.Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                BindingListBean bean = (BindingListBean) message.obj;
                // isAlPay picks the entry to inspect. An entry counts as bound when it is non-null
                // and not equal to the empty string.
                if (isAlPay) {
                    if (bean.getAlipay() != null && !bean.getAlipay().equals("")) {
                        Object info = bean.getAlipay();
                        Gson gson = new Gson();
                        // The entry is an untyped Object. Converting it back to JSON and parsing
                        // that as MDData gives typed nickname and avatar getters.
                        MDData data = gson.fromJson(gson.toJson(info), MDData.class);
                        intent = new Intent(mContext, WithdrawalVerificationActivity.class);
                        intent.putExtra("nickname", data.getNickname());
                        intent.putExtra("avatar", data.getAvatar());
                        // Verification gets type "3" on this Alipay path and "2" on the WeChat
                        // path, plus the amount exactly as typed.
                        intent.putExtra("type", "3");
                        intent.putExtra("price", edWithdrawal.getText().toString());
                        // Request code 10009 is the one onActivityResult checks.
                        startActivityForResult(intent, 10009);
                    } else {
                        // With no bound Alipay account, the presenter fetches the authorization
                        // string, and the reply comes back in case 1.
                        mPresenter.authInfo(me.jessyan.art.mvp.Message.obtain(this, "1"));
                    }
                } else {
                    if (bean.getWeixin() != null && !bean.getWeixin().equals("")) {
                        Object info = bean.getWeixin();
                        Gson gson = new Gson();
                        MDData data = gson.fromJson(gson.toJson(info), MDData.class);
                        intent = new Intent(mContext, WithdrawalVerificationActivity.class);
                        intent.putExtra("nickname", data.getNickname());
                        intent.putExtra("avatar", data.getAvatar());
                        intent.putExtra("type", "2");
                        intent.putExtra("price", edWithdrawal.getText().toString());
                        startActivityForResult(intent, 10009);
                    } else {
                        // With no bound WeChat account, authorization starts through the WeChat
                        // SDK, and the resulting code is picked up in onResume.
                        startWeChat();
                    }
                }
                break;
            case 1:
                authInfoBean response = (authInfoBean) message.obj;
                //用于进行授权操作的信息字符串。

                startAliPay(response.getAuthInfo());
                break;
            case 2:
                // Re-fetches the binding list with isAlPay unchanged, so case 0 again takes the
                // branch the user chose.
                mPresenter.getBindingList(me.jessyan.art.mvp.Message.obtain(this, "1"));
                break;
        }
    }

    /**
     * Static, so any code that writes it reaches this screen. onPause clears it, so the next
     * onResume sees only a value written after this screen was paused.
     */
    public static String code;

    private void startWeChat() {
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "diandi_wx_login";
        // The request goes through the application's static mWxApi, so that field must be set up
        // before this runs.
        RentCarApplication.mWxApi.sendReq(req);
    }

    private void startAliPay(String authInfo) {
        /**
         * 用于进行授权操作的信息字符串。
         */

        final String info = authInfo;
        // authV2 runs on a new thread, and its result map returns through mHandler, so the
        // presenter is called on mHandler's thread rather than the worker thread.
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(WithdrawalActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(info, true);
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("type", "alipay");
                        params.put("code", authResult.getAuthCode());
                        // The authorization code is sent with type "alipay", in the same parameter
                        // shape that onResume uses for "weixin".
                        mPresenter.bind_withdrawal(me.jessyan.art.mvp.Message.obtain(WithdrawalActivity.this, "1"), params);

                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.show("授权失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }

    };
    /**
     * One-shot guard for WeChat binding. It starts at 1 and becomes 2 after the first submit, and
     * since only onResume writes it, each instance submits at most one WeChat code.
     */
    private int is = 1;

    @Override
    protected void onResume() {
        super.onResume();
        // A non-empty code is submitted only while the guard is still 1. Later resumes with a new
        // code do nothing.
        if (!TextUtils.isEmpty(code) && is == 1) {
            is = 2;
            HashMap<String, Object> params = new HashMap<>();
            params.put("type", "weixin");
            params.put("code", code);
            mPresenter.bind_withdrawal(me.jessyan.art.mvp.Message.obtain(WithdrawalActivity.this, "1"), params);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the shared code so that a value seen before pausing is not reused on the next
        // resume.
        code = null;
    }

    /**
     * Called by the view binding's listeners for tvAllWithdrawal and btSure, and dispatches on the
     * clicked view's id.
     */
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tvAllWithdrawal://全部提现
                // Fills in the full withdrawable amount exactly as it came from the extra.
                edWithdrawal.setText(money);
                break;
            case R.id.btSure://提交
                // parseDouble throws on non-numeric text, which lands in the catch block. For
                // example, "abc" shows the generic message, while "12.5" against money "10" shows
                // the over-limit message.
                try {
                    if (StringUtils.isEmpty(edWithdrawal.getText().toString())) {
                        ToastUtils.show("请输入提现金额");
                        return;
                    }
                    // Only an amount strictly greater than the balance is rejected, so an amount
                    // equal to it passes.
                    if (Double.parseDouble(edWithdrawal.getText().toString()) > Double.parseDouble(money)) {
                        ToastUtils.show("提现金额不能超过余额");
                        return;
                    }
                    ChooseWithdrawalTypeDialog disposeDialog = new ChooseWithdrawalTypeDialog(WithdrawalActivity.this, String.valueOf(edWithdrawal.getText().toString()), new Callkback() {
                        @Override
                        public void get(boolean b) {
                            //b ture为支付宝,反之微信
                            isAlPay = b;
                            // Records the chosen method, then requests the binding list, whose
                            // reply arrives in handleMessage case 0.
                            mPresenter.getBindingList(me.jessyan.art.mvp.Message.obtain(WithdrawalActivity.this, "1"));
                        }
                    });
                    disposeDialog.getWindow().setGravity(Gravity.BOTTOM);
                    // The dialog cannot be closed by tapping outside it.
                    disposeDialog.setCanceledOnTouchOutside(false);
                    disposeDialog.show();
                } catch (Exception e) {
                    ToastUtils.show("请输入正确的金额");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The screen closes only when both codes are 10009. A cancelled or other result keeps it
        // open.
        if (requestCode == 10009 && resultCode == 10009) {
            finish();
        }
    }
}
