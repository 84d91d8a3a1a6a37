/*
 * Runs the withdrawal code screen. initData fills the title, the target account text and the
 * avatar from the launching Intent. When PhoneCode reports a complete code, it sends price, type
 * and captcha to the presenter's withdrawal call. Tapping get_code_tv asks the presenter to send a
 * code. Replies come back through handleMessage: what 0 starts a 60-second countdown on a
 * background thread that posts each remaining second to handler, what 1 returns result 10009 and
 * closes, and what 2 just closes.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.presenter.WithdrawalVerificationPresenter;
import com.evvatec.rentcar.utils.GlideCircleTransform;
import com.evvatec.rentcar.utils.PhoneCode;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;
import com.evvatec.rentcar.widget.TitleBar;

import java.util.HashMap;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * @描述 填写验证码
 */
public class WithdrawalVerificationActivity extends BaseActivity<WithdrawalVerificationPresenter> implements IView {
    TitleBar mTitleBar;
    TextView tvSendPhone;
    TextView tvNickname;
    ImageView imageAvatar;
    TextView get_code_tv;
    PhoneCode myPhoneCode;
    /**
     * Seconds left in the resend countdown, written by the thread that sendVer starts.
     */
    private int MAXTIME;
    /**
     * Created on the main thread, so handleMessage runs there and may touch views; msg.what
     * carries the seconds left from sendVer.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Once unbind has cleared the view fields, countdown messages that still arrive are
            // dropped here.
            if (get_code_tv == null) return;
            // Any positive count keeps the resend view disabled with the count shown; 0 re-enables
            // it.
            if (msg.what > 0) {
                get_code_tv.setText(msg.what + "s重新发送");
                get_code_tv.setEnabled(false);
            } else {
                get_code_tv.setText("重新发送");
                get_code_tv.setEnabled(true);
            }
        }
    };

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTitleBar.setLeftButtonListener(v -> killMyself());
        mTitleBar.setTitleText("提现");
        Intent intent = getIntent();
        String nickname = intent.getStringExtra("nickname");
        String avatar = intent.getStringExtra("avatar");
        String type = intent.getStringExtra("type");
        String price = intent.getStringExtra("price");
        // Type "3" gets the Alipay wording and "2" the WeChat wording; any other type leaves
        // tvNickname as laid out.
        if (type.equals("3")) {
            tvNickname.setText("您正在向支付宝“" + (StringUtils.isEmpty(nickname) ? "" : nickname) + "”提现");
        } else if (type.equals("2")) {
            tvNickname.setText("您正在向微信“" + (StringUtils.isEmpty(nickname) ? "" : nickname) + "”提现");
        }
        // A missing avatar is passed as an empty string instead of null, and the image is drawn
        // through GlideCircleTransform.
        Glide.with(mContext).load(StringUtils.isEmpty(avatar) ? "" : avatar).apply(new RequestOptions().transform(new GlideCircleTransform())).into(imageAvatar);
        String msg="我们为手机号" + SharedPreferenceUtil.getUserInfoBean().getLink_phone() + "发送一条6位数字的验证码，请在下面输入验证码";
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(msg);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#2FBAFF"));
        // The prefix 我们为手机号 is six characters, so indices 6 to 16 color the eleven characters
        // after it, which covers the phone number when it is eleven characters long.
        spanBuilder.setSpan(span, 6, 17, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvSendPhone.setText(spanBuilder);
        myPhoneCode.setOnInputListener(new PhoneCode.OnInputListener() {
            @Override
            public void onSucess(String codes) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("price", price);
                map.put("type", type);
                map.put("captcha", codes);
                mPresenter.withdrawal(me.jessyan.art.mvp.Message.obtain(WithdrawalVerificationActivity.this, "1"), map);
            }

            @Override
            public void onInput() {

            }

        });
    }

    /**
     * The view binding attaches this to get_code_tv; a later message with what 0 then starts the
     * countdown.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.get_code_tv:
                mPresenter.send(me.jessyan.art.mvp.Message.obtain(this, "1"));
                break;

        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_withdrawal_verification;
    }

    @Override
    public WithdrawalVerificationPresenter obtainPresenter() {
        return new WithdrawalVerificationPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        showProgressDialog("请稍后", this);

    }

    /**
     * Counts from 60 down on a new thread, posting 59, 58 … 0 one second apart; the final 0
     * re-enables resend. Each call starts another thread that resets MAXTIME to 60.
     */
    private void sendVer() {
        new Thread() {
            public void run() {
                try {
                    MAXTIME = 60;
                    while (MAXTIME > 0) {
                        MAXTIME--;
                        android.os.Message msg = android.os.Message.obtain();
                        msg.what = MAXTIME;
                        handler.sendMessage(msg);
                        Thread.sleep(1000);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }


    @Override
    public void handleMessage(@NonNull me.jessyan.art.mvp.Message message) {
        Preconditions.checkNotNull(message);
        // what 0 starts the countdown, 1 hands the launching Intent back with result code 10009
        // before closing, and 2 closes with no result set.
        switch (message.what) {
            case 0:
                sendVer();
                break;
            case 1:
                setResult(10009,getIntent());
                finish();
                break;
            case 2:
                finish();

                break;
        }
    }


}
