/*
 * Shows the screen for deleting personal data and cancelling the account; the code here only sets
 * the title text and attaches killMyself to the title bar's left button.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.presenter.CancellationPresenter;
import com.evvatec.rentcar.widget.TitleBar;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * 个人数据删除及注销
 */
public class CancellationActivity extends BaseActivity<CancellationPresenter> implements IView {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;



    /**
     * Messages from the presenter are ignored; nothing on this screen reacts to them.
     */
    @Override
    public void handleMessage(@NonNull Message message) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {


        mTitleBar.setLeftButtonListener(v -> killMyself());
        mTitleBar.setTitleText("个人数据删除及注销");

    }

    @Override
    public CancellationPresenter obtainPresenter() {
        return new CancellationPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * The loading indicator callbacks do nothing on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_cancellation;
    }
}
