/*
 * Shows an invite screen: a title bar with back handling and a vertical list backed by mData.
 * mData is filled with the integers 0 to 4 before the adapter is built, so five rows of
 * item_my_invite_rv appear, and convert writes nothing into them. Text messages from the presenter
 * appear as toasts, and handleMessage matches no message code.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.presenter.MyInvitePresenter;
import com.evvatec.rentcar.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import static me.jessyan.art.utils.Preconditions.checkNotNull;

public class MyInviteActivity extends BaseActivity<MyInvitePresenter> implements IView {

    TitleBar mTitleBar;
    RecyclerView invite_rv;
    private BaseQuickAdapter<Integer, BaseViewHolder> mAdapter;
    private List<Integer> mData = new ArrayList<>();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_invite;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTitleBar.setLeftButtonListener(view -> killMyself());
        mTitleBar.setTitleText("我的邀请");
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Fills the list with five entries so that five copies of the row layout appear; the
        // values themselves are not shown.
        for (int i = 0; i < 5; i++) {
            mData.add(i);

        }
        LinearLayoutManager LinearLayoutManager = new LinearLayoutManager(mContext);
        LinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        invite_rv.setLayoutManager(LinearLayoutManager);
        mAdapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.item_my_invite_rv, mData) {
            @Override
            protected void convert(BaseViewHolder helper, Integer item) {

            }
        };
        invite_rv.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(invite_rv);
        // The empty view only appears when mData is empty, which the loop above prevents.
        mAdapter.setEmptyView(R.layout.no_data_layout);

    }

    @Override
    public MyInvitePresenter obtainPresenter() {
        return new MyInvitePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        checkNotNull(message);
        // This switch has no cases, so every message is ignored.
        switch (message.what) {
        }
    }
}
