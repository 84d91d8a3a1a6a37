/*
 * Receives WeChat's callback intent, hands it to RentCarApplication.mWxApi, and finishes
 * immediately. Only pay replies are acted on. On success it posts the string "payFinish" on the
 * default simple-eventbus bus under the tag "payFinish", so only subscribers registered with that
 * tag receive it. On cancellation or failure it shows a toast instead.
 */
package com.evvatec.rentcar.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evvatec.rentcar.app.RentCarApplication;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.simple.eventbus.EventBus;

/**
 * 微信支付回调: 支付成功时通知支付页 ("payFinish")
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RentCarApplication.mWxApi.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        RentCarApplication.mWxApi.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Replies to any other command type, such as an authorisation, are ignored here.
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post("payFinish", "payFinish");
        } else {
            ToastUtils.show(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "已取消支付" : "支付失败");
        }
    }
}
