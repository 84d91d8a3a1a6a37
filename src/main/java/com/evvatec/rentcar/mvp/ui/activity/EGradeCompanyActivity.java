/*
 * Lists companies with a tick on each one marked as top quality, and toggles that mark when a row
 * is tapped. A tap asks the presenter to set the flag for the company's personnel id to the
 * opposite of its current state. A what 0 reply shows a toast and reloads the list, and a what 1
 * reply replaces mData and redraws it. The tick is never changed locally, so a new state only
 * shows after the reload.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.EGradeCompanyBean;
import com.evvatec.rentcar.mvp.presenter.EGradeCompanyPresenter;
import com.evvatec.rentcar.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 公司评级: 勾选的为优质公司
 */
public class EGradeCompanyActivity extends BaseActivity<EGradeCompanyPresenter> implements IView {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.company_rv)
    RecyclerView company_rv;
    /**
     * Rows from the latest what 1 reply; isCheck on each row decides its tick icon.
     */
    private List<EGradeCompanyBean> mData = new ArrayList<>();
    private BaseQuickAdapter<EGradeCompanyBean, BaseViewHolder> mAdapter;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_egrade_company;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setTitleText("公司评级");
        mTitleBar.setLeftButtonListener(v -> killMyself());
        company_rv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BaseQuickAdapter<EGradeCompanyBean, BaseViewHolder>(R.layout.item_ub_line_rv, mData) {
            @Override
            protected void convert(BaseViewHolder helper, EGradeCompanyBean item) {
                helper.setText(R.id.name_tv, item.getCompany_name());
                helper.setGone(R.id.choose_iv, true);
                helper.setImageResource(R.id.choose_iv, item.isCheck() ? R.mipmap.icon_gou_blue : R.mipmap.icon_circle_grey);
            }
        };
        company_rv.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(company_rv);
        mAdapter.setEmptyView(R.layout.no_data_layout);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            EGradeCompanyBean bean = mData.get(position);
            // Sends 0 for a ticked company and 1 for an unticked one, the opposite of the state
            // shown.
            mPresenter.employerCompanyHidden(Message.obtain(this, ""), bean.getPersonnel_id(), bean.isCheck() ? 0 : 1);
        });
        // Initial load; its reply arrives as what 1.
        mPresenter.employerCompanySearch(Message.obtain(this, ""));
    }

    @Override
    public EGradeCompanyPresenter obtainPresenter() {
        return new EGradeCompanyPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
                ToastUtils.show("操作成功");
                // Reloads after a change so the ticks match the freshly fetched isCheck values.
                mPresenter.employerCompanySearch(Message.obtain(this, ""));
                break;
            case 1:
                mData.clear();
                mData.addAll((List<EGradeCompanyBean>) message.obj);
                mAdapter.notifyDataSetChanged();
                break;
        }
    }
}
