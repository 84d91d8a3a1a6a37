/*
 * Lists help articles in a pull-to-refresh, load-more list. Each row shows title, text, time and
 * an optional four-column grid of cover images, and tapping a row opens NewsDetailActivity with
 * the article id. The page field drives paging: onRefresh resets it to 1, onLoadMore increments
 * it, and then the presenter is asked for that page. handleMessage appends the reply, clearing the
 * list first when the page is 1. autoRefresh in initData triggers the first onRefresh.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.NewsBean;
import com.evvatec.rentcar.mvp.presenter.ConsultingServicePresenter;
import com.evvatec.rentcar.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class ConsultingServiceActivity extends BaseActivity<ConsultingServicePresenter> implements IView, OnRefreshLoadMoreListener {


    TitleBar mTitleBar;
    RecyclerView news_rv;
    private BaseQuickAdapter<NewsBean.DataBean, BaseViewHolder> mAdapter;
    SmartRefreshLayout refresh_layout;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_consulting_service;
    }

    /**
     * Current page, counted from 1. The refresh callbacks set it before each request, and
     * handleMessage reads it to decide between replacing and appending.
     */
    private int page = 1;
    /**
     * Backing list of mAdapter, shared by reference. The click handler indexes into it by adapter
     * position.
     */
    private List<NewsBean.DataBean> mData = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setLeftButtonListener(v -> killMyself());
        mTitleBar.setTitleText("帮助文档");
        initRecyclerView();
        refresh_layout.setOnRefreshLoadMoreListener(this);
        // Starts the refresh animation and calls onRefresh, so page 1 loads without a separate
        // request here.
        refresh_layout.autoRefresh();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        news_rv.setLayoutManager(linearLayoutManager);
        mAdapter = new BaseQuickAdapter<NewsBean.DataBean, BaseViewHolder>(R.layout.item_news_rv, mData) {
            @Override
            protected void convert(BaseViewHolder helper, NewsBean.DataBean item) {
                helper.setText(R.id.title_tv, item.getTitle());
                helper.setText(R.id.content_tv, item.getContent());
                helper.setText(R.id.time_tv, item.getCreated_at());
                RecyclerView img_rv = helper.getView(R.id.img_rv);
                // getCover must not be null; an empty list hides the grid.
                img_rv.setVisibility(item.getCover().size() > 0 ? View.VISIBLE : View.GONE);
                // A new layout manager and adapter are built on every bind, so a recycled row
                // never keeps the previous article's images.
                img_rv.setLayoutManager(new GridLayoutManager(mContext, 4));
                BaseQuickAdapter imgAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_comment_img_rv, item.getCover()) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.img_iv));
                    }
                };
                img_rv.setAdapter(imgAdapter);
            }
        };
        news_rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, NewsDetailActivity.class);
                // The id is sent as a String extra.
                intent.putExtra("id", mData.get(position).getId() + "");
                startActivity(intent);
            }
        });
    }


    @Override
    public ConsultingServicePresenter obtainPresenter() {
        return new ConsultingServicePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        switch (message.what) {
            case 0:
                // Page 1 means the reply answers a refresh, so old rows are dropped first. For
                // example, a refresh followed by one load-more clears and adds the first batch on
                // page 1, then appends the second batch on page 2.
                if (page == 1) {
                    mData.clear();
                    refresh_layout.finishRefresh();
                }
                mData.addAll((List<NewsBean.DataBean>) message.obj);
                // Load-more is finished on every reply; refresh is finished only on page 1.
                refresh_layout.finishLoadMore();
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request, so handleMessage sees the new number and
        // appends.
        page++;
        mPresenter.news(Message.obtain(this, ""), page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.news(Message.obtain(this, ""), page);
    }

}
