/*
 * Lists companies filtered by a search text and by a two-state tab held in hidden: 0 for the
 * normal list and 1 for the hidden list. The user can toggle each company's hidden state. load()
 * recolours the two tabs and asks the presenter for the list. In handleMessage, what 0 replaces
 * the list in place and what 1 confirms a toggle and reloads. Each row's action sends the opposite
 * of the current tab value (1 from the normal tab, 0 from the hidden tab), and its label follows
 * the same tab value.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.CompanyBean;
import com.evvatec.rentcar.mvp.presenter.ScreenSettingPresenter;
import com.evvatec.rentcar.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 屏蔽设置: 供应商按屏蔽状态列出, 可屏蔽 / 取消屏蔽
 */
public class ScreenCompanySettingActivity extends BaseActivity<ScreenSettingPresenter> implements IView {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.normal_tv)
    TextView normal_tv;
    @BindView(R.id.hidden_tv)
    TextView hidden_tv;
    @BindView(R.id.company_rv)
    RecyclerView company_rv;
    /**
     * Tab state, 0 or 1, read by load, the row labels and the row action. OnClick always follows a
     * change with load, so the list matches the selected tab.
     */
    private int hidden = 0;
    /**
     * The adapter is given this same list instance, so it is cleared and refilled in place.
     * Assigning a new list would leave the adapter showing the old one.
     */
    private List<CompanyBean> mData = new ArrayList<>();
    private BaseQuickAdapter<CompanyBean, BaseViewHolder> mAdapter;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_screen_company_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setTitleText("屏蔽设置");
        mTitleBar.setLeftButtonListener(v -> killMyself());
        company_rv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BaseQuickAdapter<CompanyBean, BaseViewHolder>(R.layout.item_ub_line_rv, mData) {
            @Override
            protected void convert(BaseViewHolder helper, CompanyBean item) {
                helper.setText(R.id.name_tv, item.getCompany_name());
                helper.setGone(R.id.action_tv, true);
                // The label depends only on the current tab, not on the company.
                helper.setText(R.id.action_tv, hidden == 0 ? "屏蔽" : "取消屏蔽");
                // Registers the action view so that taps on it reach the item child click listener
                // set below.
                helper.addOnClickListener(R.id.action_tv);
            }
        };
        company_rv.setAdapter(mAdapter);
        // Binding the adapter to the RecyclerView lets setEmptyView inflate its layout into it.
        mAdapter.bindToRecyclerView(company_rv);
        mAdapter.setEmptyView(R.layout.no_data_layout);
        // The position indexes mData directly. For example, on tab 0 a tap on row 2's action sends
        // that company's id with the value 1.
        mAdapter.setOnItemChildClickListener((adapter, view, position) ->
                mPresenter.edtHideCompanyList(Message.obtain(this, ""), mData.get(position).getId(), hidden == 0 ? 1 : 0));
        load();
    }

    private void load() {
        // The selected tab gets the first colour and the other tab gets the second.
        normal_tv.setTextColor(Color.parseColor(hidden == 0 ? "#2FBAFF" : "#666666"));
        hidden_tv.setTextColor(Color.parseColor(hidden == 1 ? "#2FBAFF" : "#666666"));
        // The search box is read on every load, so its current text also applies to tab switches
        // and to reloads after a toggle.
        mPresenter.getHideCompanyList(Message.obtain(this, ""), search_et.getText().toString(), hidden);
    }

    @Override
    public ScreenSettingPresenter obtainPresenter() {
        return new ScreenSettingPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
            case 0:
                mData.clear();
                // Unchecked cast: for what 0, obj must be a List of CompanyBean.
                mData.addAll((List<CompanyBean>) message.obj);
                mAdapter.notifyDataSetChanged();
                break;
            case 1:
                ToastUtils.show("操作成功");
                load();
                break;
        }
    }

    @OnClick({R.id.normal_tv, R.id.hidden_tv, R.id.search_tv})
    public void OnClick(View v) {
        // search_tv matches neither case, so the tab stays as it is and load only picks up the new
        // search text.
        switch (v.getId()) {
            case R.id.normal_tv:
                hidden = 0;
                break;
            case R.id.hidden_tv:
                hidden = 1;
                break;
        }
        load();
    }
}
