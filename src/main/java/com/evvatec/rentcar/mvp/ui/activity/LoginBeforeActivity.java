/*
 * A screen with no data loading of its own, whose exits both lead to MainActivity. The back key
 * and the close_iv tap each start MainActivity and finish this activity. handleMessage has no
 * action for any message, and the presenter is built only because the base activity asks for one.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.presenter.LoginBeforePresenter;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class LoginBeforeActivity extends BaseActivity<LoginBeforePresenter> implements IView {

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login_before;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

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
        // The what 0 case does nothing, and every other value also falls through with no effect.
        switch (message.what) {
            case 0:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then MainActivity is started in this screen's
        // place.
        super.onBackPressed();
        startActivity(new Intent(mContext, MainActivity.class));
        finish();
    }

    /**
     * Called through LoginBeforeActivity_ViewBinding's listener; close_iv is the only id handled,
     * and any other view's tap is ignored.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                startActivity(new Intent(mContext, MainActivity.class));
                finish();
                break;
        }
    }

    @Override
    public LoginBeforePresenter obtainPresenter() {
        return new LoginBeforePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }
}
