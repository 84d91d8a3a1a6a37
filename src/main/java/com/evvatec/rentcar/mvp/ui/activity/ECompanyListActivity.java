/*
 * Lets the user pick which companies are visible, with keyword search and multi-select. Already
 * chosen companies arrive as the "list" extra and seed chosen, keyed by company id. Each tap
 * toggles the tapped company in or out of that map and redraws the ticks, while the presenter
 * refills mData on start and on every search. Both the all button and commit return result code 1;
 * commit adds the chosen companies under "bean" only when some are chosen, so with none chosen the
 * caller gets the same empty intent as from the all button.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.ECompanyBean;
import com.evvatec.rentcar.mvp.presenter.ECompanyListPresenter;
import com.evvatec.rentcar.widget.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 选择可见的人资公司 (多选), 不选为全部可见
 */
public class ECompanyListActivity extends BaseActivity<ECompanyListPresenter> implements IView {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.company_rv)
    RecyclerView company_rv;
    /**
     * Rows of the current search result; the whole list is replaced on every reply.
     */
    private List<ECompanyBean> mData = new ArrayList<>();
    /**
     * Chosen companies keyed by id, so a selection survives a new search even when the company is
     * no longer listed; insertion order is kept for the returned list.
     */
    private Map<Integer, ECompanyBean> chosen = new LinkedHashMap<>();
    private BaseQuickAdapter<ECompanyBean, BaseViewHolder> mAdapter;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_ecompany_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setTitleText("选择可见公司");
        mTitleBar.setLeftButtonListener(v -> killMyself());
        // A missing extra leaves chosen empty, so nothing starts ticked.
        List<ECompanyBean> list = (List<ECompanyBean>) getIntent().getSerializableExtra("list");
        if (list != null) {
            for (ECompanyBean bean : list) {
                chosen.put(bean.getId(), bean);
            }
        }
        company_rv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BaseQuickAdapter<ECompanyBean, BaseViewHolder>(R.layout.item_ub_line_rv, mData) {
            @Override
            protected void convert(BaseViewHolder helper, ECompanyBean item) {
                helper.setText(R.id.name_tv, item.getCompany_name());
                // In this adapter library the flag means visible, so the tick icon stays shown on
                // every row.
                helper.setGone(R.id.choose_iv, true);
                helper.setImageResource(R.id.choose_iv, chosen.containsKey(item.getId()) ? R.mipmap.icon_gou_blue : R.mipmap.icon_circle_grey);
            }
        };
        company_rv.setAdapter(mAdapter);
        // Binding comes before setEmptyView with a layout id, because the adapter inflates that
        // layout against the bound RecyclerView.
        mAdapter.bindToRecyclerView(company_rv);
        mAdapter.setEmptyView(R.layout.no_data_layout);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ECompanyBean bean = mData.get(position);
            // remove returns null only when the id was not chosen, so one call both tests and
            // deselects; tapping id 7 twice adds it and then removes it.
            if (chosen.remove(bean.getId()) == null) {
                chosen.put(bean.getId(), bean);
            }
            // Every row is redrawn because convert reads chosen for each visible row.
            mAdapter.notifyDataSetChanged();
        });
        // The empty keyword loads the unfiltered list.
        mPresenter.employerSearchCompany(Message.obtain(this, ""), "");
    }

    @Override
    public ECompanyListPresenter obtainPresenter() {
        return new ECompanyListPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
            // The reply object must be a List of ECompanyBean, because the cast is not checked.
            mData.addAll((List<ECompanyBean>) message.obj);
            mAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.search_tv, R.id.all_tv, R.id.commit_tv})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.search_tv:
                mPresenter.employerSearchCompany(Message.obtain(this, ""), search_et.getText().toString());
                break;
            case R.id.all_tv:
                setResult(1, new Intent());
                killMyself();
                break;
            case R.id.commit_tv:
                Intent intent = new Intent();
                if (!chosen.isEmpty()) {
                    intent.putExtra("bean", (Serializable) new ArrayList<>(chosen.values()));
                }
                setResult(1, intent);
                killMyself();
                break;
        }
    }
}
