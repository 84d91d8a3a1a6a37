/*
 * Lists job postings returned by the presenter's searchCompanyJobs, paged by page and limit and
 * filtered by a keyword from the search box, and lets the user push the talent id passed in the
 * intent to one posting. initData sets up the title bar, reads talent_id and registers this screen
 * for pull-to-refresh and load-more. It then builds the list, and that setup runs the first fetch.
 * Replies arrive in handleMessage: what 0 carries a page of PushCompanyBean that is merged into
 * mData at that page's offset, and what 1 reports a finished push, which sets result 1 and closes
 * the screen.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.PushCompanyBean;
import com.evvatec.rentcar.mvp.presenter.HumanPersonPushPresenter;
import com.evvatec.rentcar.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 人才推送
 */
public class HumanPersonPushActivity extends BaseActivity<HumanPersonPushPresenter> implements IView, OnRefreshLoadMoreListener {


    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.search_content_edt)
    EditText search_content_edt;

    @BindView(R.id.human_person_push_rv)
    RecyclerView human_person_push_rv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;


    /**
     * Renders mData directly, so changes to the list appear only after notifyDataSetChanged.
     */
    private BaseQuickAdapter<PushCompanyBean, BaseViewHolder> mAdapter;
    /**
     * Shared with the adapter; handleMessage replaces everything from the current page's offset
     * onward.
     */
    private List<PushCompanyBean> mData = new ArrayList<>();
    /**
     * One-based number of the page to request next; it moves forward only when a full page
     * arrives.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Stays -1 when the intent lacks the "talent_id" extra, and is sent as it stands in every push
     * request.
     */
    private int talent_id = -1;
    /**
     * Null until the first search action, so the initial fetch sends a null keyword.
     */
    private String keyword;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        return R.layout.activity_human_person_push;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTitleBar.setTitleText("人才推送");
        mTitleBar.setLeftButtonListener(view -> killMyself());
        talent_id = getIntent().getIntExtra("talent_id", -1);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        initRecyclerView();

        search_content_edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a search and consumes the event; other
                // actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //这里写搜索操作
                    keyword = search_content_edt.getText().toString();
                    refreshData();
                    return true;
                }

                return false;
            }
        });
    }

    /**
     * Resetting to page 1 makes handleMessage compute offset 0 and drop every old row before
     * adding the new ones.
     */
    private void refreshData() {
        page = 1;
        getData();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        human_person_push_rv.setLayoutManager(manager);
        mAdapter = new BaseQuickAdapter<PushCompanyBean, BaseViewHolder>(R.layout.item_human_person_push_rv, mData) {
            @Override
            protected void convert(BaseViewHolder helper, PushCompanyBean item) {
                helper.setText(R.id.company_name_tv, item.getCompany_name());
                helper.setText(R.id.site_name_tv, "站点名称：" + item.getSite_name());
                helper.setText(R.id.params_format_tv, "结算方式：" + item.getParams_format());
                // Registers push_tv as a child click target so that onItemChildClick receives its
                // taps.
                helper.addOnClickListener(R.id.push_tv);
            }
        };
        human_person_push_rv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.push_tv) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("talent_id", talent_id);
                    // position indexes mData itself because the adapter was built on this same
                    // list.
                    map.put("employer_job_id", mData.get(position).getEmployer_job_id());
                    // The presenter answers with what 1, which handleMessage turns into a toast,
                    // result and finish.
                    mPresenter.pushCompanyJobs(Message.obtain(HumanPersonPushActivity.this, ""), map);
                }
            }
        });
        // First load, run only after the adapter exists, with page 1 and a null keyword.
        getData();
    }

    private void getData() {
        // The presenter reports back through handleMessage on this view.
        mPresenter.searchCompanyJobs(Message.obtain(this, ""), keyword, page, limit);
    }


    @Override
    public HumanPersonPushPresenter obtainPresenter() {
        return new HumanPersonPushPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        switch (message.what) {
            case 0:
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                List<PushCompanyBean> list = (List<PushCompanyBean>) message.obj;
                // Offset of the page just fetched. For example, page 2 with limit 10 gives start
                // 10, so if mData holds 15 rows from an earlier short page 2, rows 10 to 14 are
                // removed before the new rows are appended, and a repeated page does not duplicate
                // rows.
                int start = (page - 1) * limit;
                if (mData.size() > start) {
                    mData.subList(start, mData.size()).clear();
                }
                mData.addAll(list);
                // A short page leaves page unchanged, so the next load-more asks for the same page
                // again and the offset logic above overwrites it.
                if (list.size() >= limit) {
                    page++;
                }
                mAdapter.notifyDataSetChanged();
                break;
            case 1:
                ToastUtils.show("推送成功");
                // Result code 1 tells the calling screen that a push succeeded.
                setResult(1);
                finish();
                break;


        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for the current page value, which handleMessage has already moved past the last
        // full page.
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshData();
    }
}
