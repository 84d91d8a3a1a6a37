/*
 * Lists push records for one employer, loaded page by page through the presenter. getData sends
 * the status filter, employer id, page and limit. handleMessage with what 0 merges the returned
 * page into mData and advances page or marks the end of data on refreshLayout. Pull-to-refresh and
 * a new filter choice both restart at page 1, while load-more reuses the current page counter. Row
 * buttons expand a detail panel, open the complaint screen, or confirm cancelling a push; a
 * successful cancel (what 1) triggers a fresh refresh.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.CompanyPushRecordBean;
import com.evvatec.rentcar.mvp.model.api.bean.ScreenBean;
import com.evvatec.rentcar.mvp.presenter.HPushRecordPresenter;
import com.evvatec.rentcar.widget.ScreenDialog;
import com.evvatec.rentcar.widget.TipsDialog;
import com.evvatec.rentcar.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * @类 介 绍:推送记录
 */
public class HPushRecordActivity extends BaseActivity<HPushRecordPresenter> implements IView {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.push_record_rv)
    RecyclerView push_record_rv;

    private BaseQuickAdapter<CompanyPushRecordBean, BaseViewHolder> mAdapter;
    /**
     * The next page to request, starting at 1; it only moves forward after a page comes back with
     * at least limit rows.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Built on first use and kept, so the dialog and its selection survive between openings.
     */
    private ScreenDialog screenDialog;
    private List<CompanyPushRecordBean> mData = new ArrayList<>();
    /**
     * Starts as null until a filter is chosen; after that it holds "" for choice 0 or the chosen
     * status as a decimal string.
     */
    private String status;

    private int employer_id;
    private TipsDialog tipsDialog;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_hpush_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Falls back to 0 when the launching intent has no employer_id extra.
        employer_id = getIntent().getIntExtra("employer_id", 0);
        mTitleBar.setTitleText("推送记录");
        mTitleBar.setLeftButtonListener(v -> killMyself());
        mTitleBar.setRightButtonResources(R.mipmap.icon_sx_blue);
        mTitleBar.setRightButtonText("筛选");
        mTitleBar.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showScreenDialog();
            }
        });

        initRecyclerView();

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting the page and the no-more-data flag lets load-more work again after an
                // earlier page came back short.
                page = 1;
                refreshLayout.setNoMoreData(false);
                getData();
            }
        });
    }

    private void showScreenDialog() {
        // The array and status list are only built while no dialog exists yet.
        if (screenDialog == null) {
            String[] strings = getResources().getStringArray(R.array.company_push_list);
            List<ScreenBean> list = new ArrayList<>();
            for (int i = 0; i < strings.length; i++) {
                ScreenBean bean = new ScreenBean();
                bean.setName(strings[i]);
                // Each array position gets a fixed status value. For example, position 1 gets 10
                // and position 3 gets -1. Positions past 11 get no setStatus call.
                switch (i) {
                    case 0:
                        bean.setStatus(0);
                        break;
                    case 1:
                        bean.setStatus(10);
                        break;
                    case 2:
                        bean.setStatus(1);
                        break;
                    case 3:
                        bean.setStatus(-1);
                        break;
                    case 4:
                        bean.setStatus(2);
                        break;
                    case 5:
                        bean.setStatus(-2);
                        break;
                    case 6:
                        bean.setStatus(3);
                        break;
                    case 7:
                        bean.setStatus(-3);
                        break;
                    case 8:
                        bean.setStatus(4);
                        break;
                    case 9:
                        bean.setStatus(-4);
                        break;
                    case 10:
                        bean.setStatus(5);
                        break;
                    case 11:
                        bean.setStatus(6);
                        break;
                }
                list.add(bean);
            }

            screenDialog = new ScreenDialog(this, true, 2, this, list, new ScreenDialog.OnCommitScreenResultListener() {
                @Override
                public void onScreenSingleResultLevel(int screenResult) {
                    // Choice 0 becomes an empty string and any other choice becomes its decimal
                    // string, so 10 becomes "10".
                    if (screenResult == 0) {
                        status = "";
                    } else {
                        status = "" + screenResult;
                    }
                    // autoRefresh goes through onRefresh, so the new filter is always loaded from
                    // page 1 with the no-more-data flag cleared.
                    refreshLayout.autoRefresh();
                }
            });
        }
        screenDialog.showDialog();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        push_record_rv.setLayoutManager(linearLayoutManager);
        mAdapter = new BaseQuickAdapter<CompanyPushRecordBean, BaseViewHolder>(R.layout.item_push_record_rv, mData) {
            @Override
            protected void convert(BaseViewHolder holder, CompanyPushRecordBean bean) {

                holder.setText(R.id.push_no_tv, "推送编号：" + bean.getPush_no());
                holder.setText(R.id.push_name_tv, "推送员工：" + bean.getPush_account());
                // setGone shows the view when the condition is true, so this label appears only
                // for link_status 0.
                holder.setGone(R.id.wflx_tv, bean.getLink_status() == 0);
                holder.setText(R.id.status_tv, bean.getStatus_txt());
                holder.setText(R.id.name_tv, bean.getRealname() + "  " +
                        bean.getCompany_name() + "  " + bean.getSite_name());
                holder.setText(R.id.push_time_tv, "推送时间：" + bean.getPush_time());
                holder.setText(R.id.confirm_time_tv, "确认时间：" + bean.getConfirm_time());
                holder.setText(R.id.link_time_tv, "联系时间：" + bean.getLink_time());
                holder.setText(R.id.report_time_tv, "报到时间：" + bean.getReport_time());
                holder.setText(R.id.settlement_txt_tv, "结算方式：" + bean.getSettlement_txt() + "(" + bean.getParams_format() + ")");

                LinearLayout is_join_company_ll = holder.getView(R.id.is_join_company_ll);
                ImageView up_iv = holder.getView(R.id.up_iv);

                //入职时间TextView
                holder.setGone(R.id.in_job_time_tv, bean.getStatus() == 5);
                holder.setText(R.id.in_job_time_tv, "入职时间：" + bean.getIn_job_time());

                // Rows are recycled, so every branch sets both the panel and the arrow explicitly.
                // Statuses 4, 5 and 6 show the arrow, and the panel opens only while the bean is
                // checked.
                if (bean.getStatus() == 4 || bean.getStatus() == 5 || bean.getStatus() == 6) {
                    is_join_company_ll.setVisibility(View.VISIBLE);
                    up_iv.setVisibility(View.VISIBLE);
                    if (bean.isChecked()) {
                        is_join_company_ll.setVisibility(View.VISIBLE);
                        up_iv.setImageResource(R.mipmap.icon_arrow_up);
                    } else {
                        is_join_company_ll.setVisibility(View.GONE);
                        up_iv.setImageResource(R.mipmap.icon_arrow_down);
                    }

                } else {
                    is_join_company_ll.setVisibility(View.GONE);
                    up_iv.setVisibility(View.GONE);
                }

                //取消推送TextView
                TextView cancel_push_tv = holder.getView(R.id.cancel_push_tv);
                // The cancel button is offered only for status 1.
                if (bean.getStatus() == 1) {
                    cancel_push_tv.setVisibility(View.VISIBLE);
                } else {
                    cancel_push_tv.setVisibility(View.GONE);
                }

                String str = "";
                // Appeal statuses -1 to 2 each get a label, and any other value leaves the text
                // empty.
                switch (bean.getAppeal_status()) {
                    case -1:
                        str = "申诉";
                        break;
                    case 0:
                        str = "待处理";
                        break;
                    case 1:
                        str = "处理中";
                        break;
                    case 2:
                        str = "已处理";
                        break;
                }
                holder.setText(R.id.complain_tv, str);

                // These registrations route taps on the three views to the adapter's item child
                // click listener below.
                holder.addOnClickListener(R.id.up_iv);
                holder.addOnClickListener(R.id.complain_tv);
                holder.addOnClickListener(R.id.cancel_push_tv);
            }
        };
        push_record_rv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.up_iv:
                        // Flipping the bean's checked flag and redrawing makes convert show or
                        // hide the panel and swap the arrow icon.
                        mData.get(position).setChecked(!mData.get(position).isChecked());
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.complain_tv:
                        // The complaint screen opens only for appeal status -1. Other statuses
                        // ignore the tap.
                        if (mData.get(position).getAppeal_status() != -1) {
                            return;
                        }
                        Intent intent = new Intent(mContext, HComplainActivity.class);
                        intent.putExtra("CompanyPushRecordBean", (Serializable) mData.get(position));
                        startActivity(intent);
                        break;
                    case R.id.cancel_push_tv://取消推送
                        // A new dialog is made on each tap. Confirming sends the row's talent_id
                        // as a string to cancelPush and closes the dialog, and the result comes
                        // back as what 1.
                        tipsDialog = new TipsDialog(mContext, mActivity, "是否取消推送？", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPresenter.cancelPush(Message.obtain(HPushRecordActivity.this, ""), mData.get(position).getTalent_id() + "");
                                tipsDialog.dismiss();
                            }
                        });

                        tipsDialog.show();
                        break;
                }
            }
        });
        // The first page is requested as soon as the list is set up, with status still null.
        getData();
    }

    private void getData() {
        // The same call serves the first load, refresh and load-more. Only page and status differ
        // between them.
        mPresenter.getCompanyPushRecordList(Message.obtain(this, ""), status, employer_id, page, limit);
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
                // The result for what 0 is read as a list of push records.
                List<CompanyPushRecordBean> result = (List<CompanyPushRecordBean>) message.obj;

                // A page-1 result replaces the list, which covers both refresh and a filter
                // change.
                if (page == 1) {
                    mData.clear();
                }
                // With limit 10, a page of 10 rows moves page from 1 to 2. A page of 4 rows keeps
                // page unchanged and stops further load-more.
                if (result.size() >= limit) {
                    page += 1;
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                mData.addAll(result);
                mAdapter.notifyDataSetChanged();
                break;
            case 1:
                ToastUtils.show("操作成功");
                // After a successful cancel, the list reloads from page 1 so the changed row shows
                // its new status.
                refreshLayout.autoRefresh();
                break;
        }
    }

    @NonNull
    @Override
    public HPushRecordPresenter obtainPresenter() {
        // The presenter gets the app component taken from this activity's context.
        return new HPushRecordPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }
}
