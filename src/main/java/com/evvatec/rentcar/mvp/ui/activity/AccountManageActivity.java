/*
 * Lists accounts in a pull-to-refresh list and lets the user add, edit or delete them. Every
 * onResume starts autoRefresh, whose onRefresh callback asks AccountManagePresenter for the list.
 * handleMessage then refills the shared mData list and ends the refresh for what 0, or shows a
 * deleted toast and refreshes again for what 1. Add and edit both open EditAddAcountActivity, told
 * apart by the int extra type (0 add, 1 edit); edit also passes the chosen AccountBean under bean.
 * Delete asks for confirmation in a TipsDialog before calling accountDel with the row's id.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.AccountBean;
import com.evvatec.rentcar.mvp.presenter.AccountManagePresenter;
import com.evvatec.rentcar.widget.TipsDialog;
import com.evvatec.rentcar.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import static me.jessyan.art.utils.Preconditions.checkNotNull;

public class AccountManageActivity extends BaseActivity<AccountManagePresenter> implements IView, OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.account_rv)
    RecyclerView account_rv;
    private BaseQuickAdapter<AccountBean, BaseViewHolder> mAdapter;
    /**
     * Shared with the adapter by reference, so it is only cleared and refilled, never reassigned.
     */
    private List<AccountBean> mData = new ArrayList<>();
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    /**
     * Kept as a field so the dialog's own confirm callback can dismiss it.
     */
    private TipsDialog mTipsDialog;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_account_manage;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTitleBar.setLeftButtonListener(v -> killMyself()); //标题栏返回键监听
        mTitleBar.setTitleText("子账号管理");
        mTitleBar.getIvRightNext().setVisibility(View.VISIBLE);
        mTitleBar.getIvRightNext().setImageResource(R.mipmap.icon_add1);
        mTitleBar.setRightButtonText("添加");
        mTitleBar.getIvRightNext().setOnClickListener(v -> {
            Intent intent = new Intent(mContext,EditAddAcountActivity.class);
            // 0：添加；1：编辑
            intent.putExtra("type",0);
            launchActivity(intent);
        });
        // Only pull-down refresh is used; every refresh reloads the full list.
        refresh_layout.setEnableLoadMore(false);
        initRecyclerView();
        refresh_layout.setOnRefreshListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshing on every resume reloads the list when the user comes back from
        // EditAddAcountActivity, so added or edited accounts show up.
        refresh_layout.autoRefresh();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        account_rv.setLayoutManager(manager);
        mAdapter = new BaseQuickAdapter<AccountBean, BaseViewHolder>(R.layout.item_account_rv, mData) {
            @Override
            protected void convert(BaseViewHolder helper, AccountBean item) {
                helper.setText(R.id.account_tv,"账号："+item.getMobile());
                // The password is never read from the bean; every row shows the same fixed mask.
                helper.setText(R.id.pwd_tv,"密码： ******");
                // 添加监听
                helper.addOnClickListener(R.id.tv_delete)
                        .addOnClickListener(R.id.tv_edit);
            }
        };
        account_rv.setAdapter(mAdapter);
        // 绑定适配器
        mAdapter.bindToRecyclerView(account_rv);
        // 设置空页面
        mAdapter.setEmptyView(R.layout.no_data_layout);
        mAdapter.setOnItemChildClickListener(this);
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
        switch (message.what) {
            case 0:
                mData.clear();
                mData.addAll((List<AccountBean>) message.obj);
                mAdapter.notifyDataSetChanged();
                // Stops the refresh animation that autoRefresh or a pull started, once the list
                // has arrived.
                refresh_layout.finishRefresh();
                break;
            case 1:
                ToastUtils.show("删除成功");
                // Reloads through onRefresh so the deleted account leaves the list.
                refresh_layout.autoRefresh();
                break;
        }


    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Runs for both a manual pull and autoRefresh; the answer comes back through handleMessage
        // with what 0.
        mPresenter.accountsList(Message.obtain(this,"1"));
    }

    @Override
    public AccountManagePresenter obtainPresenter() {
        return new AccountManagePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.tv_delete:
                // position is captured when the row is clicked, but mData.get(position) runs only
                // when the user confirms, after the dialog is dismissed.
                mTipsDialog = new TipsDialog(mContext, mActivity,"确认删除该子账号么？", click->{
                    mTipsDialog.dismiss();
                    mPresenter.accountDel(Message.obtain(this,"1"),
                            mData.get(position).getId());
                });
                mTipsDialog.show();

                break;
            case R.id.tv_edit:
                Intent intent = new Intent(mContext,EditAddAcountActivity.class);
                // 0：添加；1：编辑
                intent.putExtra("type",1);
                // Edit mode hands the whole bean to the editor, while add mode passes only type 0.
                intent.putExtra("bean",mData.get(position));
                launchActivity(intent);
                break;
        }
    }
}
