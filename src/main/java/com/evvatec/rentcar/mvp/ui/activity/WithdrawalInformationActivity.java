/*
 * Lists the WeChat and Alipay accounts bound for withdrawals and lets the user add one. initData
 * asks the presenter for the bound list, and handleMessage case 0 shows each account's nickname
 * and avatar or hides its row. The title bar's right button opens ChooseWithdrawalTypeDialog,
 * whose callback stores isAlPay and calls binding. For Alipay, presenter.authInfo leads to case 1,
 * which runs the SDK authorization on a worker thread, and mHandler then sends the returned code
 * to bind_withdrawal. For WeChat, an SDK auth request goes out and onResume later binds using the
 * static WithdrawalActivity.code; case 2 reloads the list.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.AuthTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.alipays.AuthResult;
import com.evvatec.rentcar.app.RentCarApplication;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.BindingListBean;
import com.evvatec.rentcar.mvp.model.api.bean.MDData;
import com.evvatec.rentcar.mvp.model.api.bean.authInfoBean;
import com.evvatec.rentcar.mvp.presenter.WithdrawalInformationPresenter;
import com.evvatec.rentcar.utils.Callkback;
import com.evvatec.rentcar.utils.GlideCircleTransform;
import com.evvatec.rentcar.widget.ChooseWithdrawalTypeDialog;
import com.evvatec.rentcar.widget.TitleBar;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 提现信息
 */
public class WithdrawalInformationActivity extends BaseActivity<WithdrawalInformationPresenter> implements IView {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.llWeChat)
    LinearLayout llWeChat;
    @BindView(R.id.llAlPay)
    LinearLayout llAlPay;
    @BindView(R.id.tvnamea)
    TextView tvnamea;
    @BindView(R.id.tvNAME)
    TextView tvNAME;
    @BindView(R.id.imageW)
    ImageView imageW;
    @BindView(R.id.imageAl)
    ImageView imageAl;
    /**
     * Last list received from the presenter; it is null until case 0 arrives, and binding treats
     * null as nothing bound.
     */
    private BindingListBean bindingListBean;
    private ChooseWithdrawalTypeDialog dialog;
    /**
     * Set by the dialog callback just before binding() reads it; true selects Alipay, false
     * WeChat.
     */
    private boolean isAlPay;
    /**
     * Stays 1 until onResume has sent a WeChat code once, then becomes 2, so later resumes of this
     * instance never bind again.
     */
    private int is = 1;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTitleBar.setLeftButtonListener(view -> killMyself());
        mTitleBar.setTitleText("提现信息");
        // bindingListBean stays null until this answer arrives, so a dialog choice made earlier
        // goes straight to authorization.
        mPresenter.getBindingList(me.jessyan.art.mvp.Message.obtain(this, "1"));
        mTitleBar.setRightButtonText("添加绑定");
        // The dialog is created once here and reused on every right-button tap.
        dialog = new ChooseWithdrawalTypeDialog(this, null, new Callkback() {
            @Override
            public void get(boolean f) {
                isAlPay = f;
                binding();
            }
        });
        mTitleBar.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown at the bottom of the screen, and taps outside it do not dismiss it.
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_withdrawal_information;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public WithdrawalInformationPresenter obtainPresenter() {
        return new WithdrawalInformationPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }


    @OnClick({R.id.ll})
    public void OnClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);

    }

    @Override
    public void handleMessage(@NonNull me.jessyan.art.mvp.Message message) {
        Preconditions.checkNotNull(message);
        // Two Message types are in use: this framework Message carries presenter results, while
        // android.os.Message carries the Alipay thread's result to mHandler.
        switch (message.what) {
            case 0:
                bindingListBean = (BindingListBean) message.obj;
                // An account counts as bound when its value is non-null and not the empty string.
                // The value is loosely typed, so it is written back to JSON and parsed as MDData
                // to read the nickname and avatar.
                if (bindingListBean.getAlipay() != null && !bindingListBean.getAlipay().equals("")) {
                    Object data = bindingListBean.getAlipay();
                    Gson gson = new Gson();
                    MDData date = gson.fromJson(gson.toJson(data), MDData.class);
                    llAlPay.setVisibility(View.VISIBLE);
                    tvNAME.setText(date.getNickname());
                    Glide.with(mContext)
                            .load(date.getAvatar())
                            .apply(new RequestOptions().transform(new GlideCircleTransform()))
                            .into(imageAl);
                } else {
                    llAlPay.setVisibility(View.GONE);
                }
                if (bindingListBean.getWeixin() != null && !bindingListBean.getWeixin().equals("")) {
                    Object data = bindingListBean.getWeixin();
                    Gson gson = new Gson();
                    MDData date = gson.fromJson(gson.toJson(data), MDData.class);
                    llWeChat.setVisibility(View.VISIBLE);
                    tvnamea.setText(date.getNickname());
                    Glide.with(mContext)
                            .load(date.getAvatar())
                            .apply(new RequestOptions().transform(new GlideCircleTransform()))
                            .into(imageW);
                } else {
                    llWeChat.setVisibility(View.GONE);
                }
                break;
            case 1:
                // obj holds the auth info string that startAliPay passes to the Alipay SDK.
                authInfoBean authInfoBean = (authInfoBean) message.obj;
                startAliPay(authInfoBean.getAuthInfo());
                break;
            case 2:
                mPresenter.getBindingList(me.jessyan.art.mvp.Message.obtain(this, "1"));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A WeChat code found in WithdrawalActivity.code is sent once as a weixin binding, and the
        // field is then cleared so the same code is not sent again.
        if (!TextUtils.isEmpty(WithdrawalActivity.code) && is == 1) {
            is = 2;
            HashMap<String, Object> map = new HashMap<>();
            map.put("type", "weixin");
            map.put("code", WithdrawalActivity.code);
            mPresenter.bind_withdrawal(me.jessyan.art.mvp.Message.obtain(this, "1"), map);
            WithdrawalActivity.code = null;
        }
    }

    private void startWeChat() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "diandi_wx_login";
        // Goes through the app-wide mWxApi and does not wait for a reply; onResume is where this
        // activity checks WithdrawalActivity.code.
        RentCarApplication.mWxApi.sendReq(req);
    }

    /**
     * The what value that tags Alipay results posted to mHandler.
     */
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Created on the main thread along with the activity, so results posted by the auth thread are
     * handled on that thread, where the presenter call and the toasts run.
     */
    private Handler mHandler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("type", "alipay");
                        // Sends the auth code with type alipay, the same map shape that onResume
                        // builds for WeChat.
                        map.put("code", authResult.getAuthCode());
                        mPresenter.bind_withdrawal(me.jessyan.art.mvp.Message.obtain(WithdrawalInformationActivity.this, "1"), map);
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
     * authV2 returns its result map only after authorization ends, so each call runs it on a new
     * thread and posts the map to mHandler as SDK_AUTH_FLAG.
     */
    private void startAliPay(String authInfo) {
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(WithdrawalInformationActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);

            }
        };
        Thread authThread = new Thread(authRunnable);
        authThread.start();

    }

    /**
     * An account that is already bound only gets a toast; otherwise that account's authorization
     * starts. A null bindingListBean, meaning the list has not loaded yet, counts as unbound.
     */
    private void binding() {
        if (isAlPay) {
            if (bindingListBean == null || bindingListBean.getAlipay() == null || bindingListBean.getAlipay().equals("")) {
                mPresenter.authInfo(me.jessyan.art.mvp.Message.obtain(this, "1"));
            } else {
                ToastUtils.show("已经绑定了支付宝");
            }
        } else {
            if (bindingListBean == null || bindingListBean.getWeixin() == null || bindingListBean.getWeixin().equals("")) {
                startWeChat();
            } else {
                ToastUtils.show("已经绑定了微信");
            }
        }
    }
}
