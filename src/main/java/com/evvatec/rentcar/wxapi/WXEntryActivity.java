/*
 * Receives the WeChat SDK's callback intent, hands it to the shared API object
 * RentCarApplication.mWxApi, and finishes straight away so it never stays on screen. Only
 * authorisation replies are acted on. On success, the returned code is stored in the static
 * WithdrawalActivity.code for that screen to read; on cancellation or any other error, only a
 * toast is shown.
 */
package com.evvatec.rentcar.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evvatec.rentcar.app.RentCarApplication;
import com.evvatec.rentcar.mvp.ui.activity.WithdrawalActivity;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信授权回调: 授权成功的 code 交给提现页 (WithdrawalActivity.code) 去绑定
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RentCarApplication.mWxApi.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest callback rather than the intent
        // that first started the activity.
        setIntent(intent);
        RentCarApplication.mWxApi.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                WithdrawalActivity.code = ((SendAuth.Resp) resp).code;
            } else {
                ToastUtils.show(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "已取消授权" : "授权失败");
            }
        }
    }
}
