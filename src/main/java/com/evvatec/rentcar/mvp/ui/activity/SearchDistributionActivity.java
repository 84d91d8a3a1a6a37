/*
 * Searches a paged list of distributors and opens the detail screen for a tapped one. A search
 * starts from the keyboard's search action or the search icon. It stores the query and triggers
 * the refresh layout's automatic refresh, whose onRefresh resets page to 1 and requests that page
 * from the presenter. Pulling up calls onLoadMore, which increments page and requests the next
 * page. handleMessage what 0 replaces the list when page is 1 and appends to it otherwise, then
 * ends both the refresh and the load-more indicators. Later load-more requests reuse the query
 * from the last search.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.AdminListAndNumBean;
import com.evvatec.rentcar.mvp.model.api.bean.AdminListBean;
import com.evvatec.rentcar.mvp.presenter.SearchDistributionPresenter;
import com.evvatec.rentcar.widget.TitleBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 分销员搜索
 */
public class SearchDistributionActivity extends BaseActivity<SearchDistributionPresenter> implements IView, OnRefreshLoadMoreListener {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.distribution_rv)
    RecyclerView distribution_rv;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.imageSearch)
    ImageView imageSearch;
    private List<AdminListBean> mData = new ArrayList<>();
    private BaseQuickAdapter<AdminListBean, BaseViewHolder> mAdapter;
    /**
     * Query sent with every request. Only search() updates it, so editing the box without
     * searching does not change what further pages load.
     */
    private String search = "";
    /**
     * Page counter starting at 1. For example, after a search loads page 1, two pull-ups request
     * pages 2 and then 3.
     */
    private int page = 1;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_search_distribution;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setLeftButtonListener(v -> killMyself());
        mTitleBar.setTitleText("分销员搜索");
        distribution_rv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BaseQuickAdapter<AdminListBean, BaseViewHolder>(R.layout.item_distribution_rv, mData) {
            @Override
            protected void convert(BaseViewHolder helper, AdminListBean item) {
                // Skips Glide when the avatar URL is null or empty.
                if (!TextUtils.isEmpty(item.getHead())) {
                    Glide.with(mContext).load(item.getHead()).into((RoundedImageView) helper.getView(R.id.img_iv));
                }
                helper.setText(R.id.name_tv, item.getRealname());
                helper.setText(R.id.phone_tv, item.getMobile());
                helper.setText(R.id.commission_money_tv, item.getCommission_money());
                helper.setText(R.id.user_num_tv, "发展用户:" + item.getCommission_num());
                // equals is called on the status, so it must be non-null. A status of "1" picks
                // the first image of each pair, and anything else picks the second.
                helper.setImageResource(R.id.state_iv, item.getStatus().equals("1") ? R.mipmap.btn_k : R.mipmap.btn_g);
                helper.setImageResource(R.id.type_iv, item.getStatus().equals("1") ? R.mipmap.icon_type_zc : R.mipmap.icon_type_gb);
            }
        };
        distribution_rv.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(distribution_rv);
        mAdapter.setEmptyView(R.layout.no_data_layout);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, DistributionInfoActivity.class);
            // The whole bean goes into the intent, so AdminListBean must fit one of Intent's
            // putExtra overloads for objects.
            intent.putExtra("bean", mData.get(position));
            launchActivity(intent);
        });
        refresh_layout.setOnRefreshLoadMoreListener(this);
        // Returns true only for the search action, so other editor actions keep their default
        // handling.
        et_search.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        imageSearch.setOnClickListener(v -> search());
    }

    private void search() {
        search = et_search.getText().toString();
        // autoRefresh shows the refresh indicator and ends in onRefresh, which resets page to 1
        // and sends the request.
        refresh_layout.autoRefresh();
        KeyboardUtils.hideSoftInput(mActivity);
    }

    @Override
    public SearchDistributionPresenter obtainPresenter() {
        return new SearchDistributionPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        if (message.what == 0) {
            // Page 1 replaces the list, and any later page is appended. For example, page 3 is
            // added after the rows from pages 1 and 2.
            if (page == 1) {
                mData.clear();
            }
            mData.addAll(((AdminListAndNumBean) message.obj).getList());
            mAdapter.notifyDataSetChanged();
            // Both indicators are finished because the reply does not record which gesture started
            // the request.
            refresh_layout.finishRefresh();
            refresh_layout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request, so the reply handler sees a page above 1 and appends.
        page++;
        mPresenter.adminList(Message.obtain(this, "1"), search, page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets to the first page so the reply replaces the old rows.
        page = 1;
        mPresenter.adminList(Message.obtain(this, "1"), search, page);
    }
}
