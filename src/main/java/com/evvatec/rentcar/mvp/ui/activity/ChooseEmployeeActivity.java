/*
 * Lists employees fetched by the presenter and returns the tapped one to the caller. initData
 * builds the list and asks for members. A what 0 reply in handleMessage refills the shared mData
 * list. A tap puts that row's EmployeeBean under the bean extra, sets result code 1 and closes the
 * screen.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.EmployeeBean;
import com.evvatec.rentcar.mvp.presenter.ChooseEmployeePresenter;
import com.evvatec.rentcar.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 选择员工, 所选员工以 "bean" 返回
 */
public class ChooseEmployeeActivity extends BaseActivity<ChooseEmployeePresenter> implements IView {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.employee_rv)
    RecyclerView employee_rv;
    /**
     * The adapter wraps this same list, so it is cleared and refilled in place, followed by a
     * notify.
     */
    private List<EmployeeBean> mData = new ArrayList<>();
    private BaseQuickAdapter<EmployeeBean, BaseViewHolder> mAdapter;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_choose_employee;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setTitleText("选择员工");
        mTitleBar.setLeftButtonListener(v -> killMyself());
        employee_rv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BaseQuickAdapter<EmployeeBean, BaseViewHolder>(R.layout.item_ub_line_rv, mData) {
            @Override
            protected void convert(BaseViewHolder helper, EmployeeBean item) {
                // Each row shows only the nickname.
                helper.setText(R.id.name_tv, item.getNickname());
            }
        };
        employee_rv.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(employee_rv);
        mAdapter.setEmptyView(R.layout.no_data_layout);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            // putExtra accepts this bean only because EmployeeBean is Serializable or Parcelable.
            // The position indexes mData directly.
            intent.putExtra("bean", mData.get(position));
            setResult(1, intent);
            killMyself();
        });
        // The reply arrives in handleMessage.
        mPresenter.reportMember(Message.obtain(this, ""));
    }

    @Override
    public ChooseEmployeePresenter obtainPresenter() {
        return new ChooseEmployeePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        if (message.what == 0) {
            mData.clear();
            // For what 0, obj must hold a List of EmployeeBean.
            mData.addAll((List<EmployeeBean>) message.obj);
            mAdapter.notifyDataSetChanged();
        }
    }
}
