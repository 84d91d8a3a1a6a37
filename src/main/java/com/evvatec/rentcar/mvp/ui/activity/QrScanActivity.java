/*
 * Runs a camera QR scanner and returns the decoded text to the activity that launched it, then
 * closes. The camera starts in onStart and stops in onStop, and spot detection starts in onResume.
 * The scanner's delegate callbacks arrive here because initData registers this activity as the
 * delegate. On a successful scan it vibrates, stops detection and sets result code 6 with a
 * "result" extra. If the launching intent carried isScanQR=true and the text contains one of two
 * fixed URL prefixes, that prefix is removed first.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.presenter.QrScanPresenter;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class QrScanActivity extends BaseActivity<QrScanPresenter> implements IView, QRCodeView.Delegate {


    @BindView(R.id.zxingview)
    ZXingView mQRCodeView;

    /**
     * Copied from the launching intent's isScanQR extra and false when that extra is absent, in
     * which case scan text is returned unchanged.
     */
    private  boolean isScanQR=false;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_qr_scan;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mQRCodeView.setDelegate(this);
        isScanQR=getIntent().getBooleanExtra("isScanQR",false);
    }

    @Override
    public QrScanPresenter obtainPresenter() {
        return new QrScanPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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

        }
    }

    @OnClick({R.id.back_iv})
    public void OnClick(View view){
        switch (view.getId()){

            case R.id.back_iv:
                killMyself();
                break;

        }
    }

    /**
     * 扫描结果回调
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.i(TAG, "result:" + result);
        vibrate();
        mQRCodeView.stopSpot();
        // The launching intent is reused as the result intent, so its existing extras, including
        // isScanQR, go back to the caller along with result.
        Intent intent = getIntent();
        // Example: with isScanQR true, a result made of the first prefix followed by ABC123
        // returns just ABC123. String.replace removes every occurrence of the prefix, not only a
        // leading one.
        if (isScanQR && result.contains("https://www.qrhost.example/qrcode/")){
            intent.putExtra("result",result.replace("https://www.qrhost.example/qrcode/",""));
            setResult(6,intent);
            killMyself();
        }else if (isScanQR && result.contains("http://staging.qrhost.example/qrcode/")){
            intent.putExtra("result",result.replace("http://staging.qrhost.example/qrcode/",""));
            setResult(6,intent);
            killMyself();
        }else {
            intent.putExtra("result",result);
            setResult(6,intent);
            killMyself();
        }

    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 milliseconds as feedback for a scan.
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtils.show("打开相机出错！请检查是否开启权限！");
    }


    @Override
    protected void onResume() {
        super.onResume();
        mQRCodeView.startSpot();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mQRCodeView.startCamera();
    }

    @Override
    protected void onStop() {
        mQRCodeView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mQRCodeView.onDestroy();
        super.onDestroy();
    }
}
