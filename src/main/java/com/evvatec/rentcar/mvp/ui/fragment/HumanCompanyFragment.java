/*
 * Lists companies from the presenter in a pull-to-refresh, load-more RecyclerView, filtered by a
 * search keyword and a status chosen in a screening dialog. Every fetch goes through getData with
 * the current keyword, has, page and limit. The refresh paths (search action, pull and dialog
 * choice) reset page to 1 first. The reply comes back in handleMessage with what 0, which ends the
 * indicators, replaces or appends to mData, and advances page only when a full page arrived. Row
 * buttons open record screens for that row's employer_id.
 */
package com.evvatec.rentcar.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.mvp.model.api.bean.PersonCompanyBean;
import com.evvatec.rentcar.mvp.model.api.bean.PersonCompanyDataBean;
import com.evvatec.rentcar.mvp.model.api.bean.ScreenBean;
import com.evvatec.rentcar.mvp.presenter.HumanConpanyPresenter;
import com.evvatec.rentcar.mvp.ui.activity.HPushRecordActivity;
import com.evvatec.rentcar.mvp.ui.activity.HRequirementStationActivity;
import com.evvatec.rentcar.mvp.ui.activity.HSettlementRecordActivity;
import com.evvatec.rentcar.widget.ScreenDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 人员公司
 */
public class HumanCompanyFragment extends BaseFragment<HumanConpanyPresenter> implements IView, OnRefreshLoadMoreListener {

    private BaseQuickAdapter<PersonCompanyBean, BaseViewHolder> mAdapter;
    private List<PersonCompanyBean> mData = new ArrayList<>();
    /**
     * An empty string sends no keyword. It is updated only when the search IME action fires, not
     * while the user types.
     */
    private String keyword = "";
    /**
     * This status filter is sent with every request; -1 is both the starting value and the value
     * of the dialog's first option.
     */
    private int has = -1;
    /**
     * page is the next page to request, and limit is both the page size sent and the threshold for
     * deciding whether more pages exist.
     */
    private int page = 1, limit = 10;
    /**
     * Holds the last response; onLoadMore checks its list size to tell whether the final page has
     * already been reached.
     */
    private PersonCompanyDataBean bean;
    /**
     * Built on the first filter tap and reused on later taps.
     */
    private ScreenDialog screenDialog;

    @BindView(R.id.search_content_edt)
    EditText search_content_edt;
    @BindView(R.id.num_tv)
    TextView num_tv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.human_company_rv)
    RecyclerView human_company_rv;

    public static HumanCompanyFragment newInstance() {
        HumanCompanyFragment fragment = new HumanCompanyFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_human_conpany, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRecyclerView();
        //搜索监听
        search_content_edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action is consumed; returning false for other actions lets the
                // editor handle them normally.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = search_content_edt.getText().toString();
                    refreshData();
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * 重新加载数据
     */
    private void refreshData() {
        //刷新
        page = 1;
        // page must be reset before getData, because getData sends the current page and
        // handleMessage clears mData only when page is 1.
        getData();
    }

    private void initRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        human_company_rv.setLayoutManager(layoutManager);
        // The adapter shares the mData list, so handleMessage changes it in place and calls
        // notifyDataSetChanged rather than replacing it.
        mAdapter = new BaseQuickAdapter<PersonCompanyBean, BaseViewHolder>(R.layout.item_human_company_rv, mData) {
            @Override
            protected void convert(BaseViewHolder helper, PersonCompanyBean item) {
                helper.setText(R.id.company_name_tv, item.getCompany_name());
                // Appending "" turns the number into text, so the CharSequence overload of setText
                // is used instead of the one that reads an int as a string resource id.
                helper.setText(R.id.need_num_tv, item.getNeed_num() + "");
                helper.setText(R.id.employer_no_tv, "企业编号：" + item.getEmployer_no());
                helper.setText(R.id.pushing_tv, "已推送：" + item.getPushing());
                helper.setText(R.id.report_total_tv, "已报告：" + item.getReport_total());
                helper.setText(R.id.job_total_tv, "已入职：" + item.getJob_total());
                // Registers the three buttons so that their taps reach the
                // OnItemChildClickListener below, together with the row position.
                helper.addOnClickListener(R.id.settlement_record_tv)
                        .addOnClickListener(R.id.push_record_tv)
                        .addOnClickListener(R.id.requirement_station_tv);
            }
        };

        human_company_rv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mData directly, and each branch passes the row's employer_id
                // under the employer_id extra.
                switch (view.getId()) {
                    case R.id.settlement_record_tv://结算记录
                        Intent intent = new Intent(mContext, HSettlementRecordActivity.class);
                        intent.putExtra("employer_id", mData.get(position).getEmployer_id());
                        startActivity(intent);
                        break;
                    case R.id.push_record_tv://推送记录
                        Intent intent1 = new Intent(mContext, HPushRecordActivity.class);
                        intent1.putExtra("employer_id", mData.get(position).getEmployer_id());
                        startActivity(intent1);
                        break;
                    case R.id.requirement_station_tv://需求岗位
                        Intent intent2 = new Intent(mContext, HRequirementStationActivity.class);
                        intent2.putExtra("employer_id", mData.get(position).getEmployer_id());
                        startActivity(intent2);
                        break;
                }
            }
        });

        // autoRefresh shows the refresh state and, through onRefresh, loads the first page; no
        // separate initial fetch is made.
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    private void getData() {
        // Message.obtain binds the reply to this view, and the presenter's result returns through
        // handleMessage.
        mPresenter.getPersonList(Message.obtain(this, ""), keyword, has, page, limit);
    }


    @Override
    public void setData(Object data) {

    }

    @Override
    public HumanConpanyPresenter obtainPresenter() {
        return new HumanConpanyPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        if (message.what == 0) {//列表数据获取
            // Both indicators are finished, whichever one started the request.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            bean = (PersonCompanyDataBean) message.obj;
            num_tv.setText(bean.getTotal());
            // page 1 means a refresh, so old rows are dropped; on later pages rows are appended.
            if (page == 1) {
                mData.clear();
            }
            // page advances only after a full page. With limit 10, receiving 10 rows on page 1
            // moves to page 2, while receiving 7 keeps page at 1 and makes onLoadMore stop.
            if (this.bean.getList().size() >= limit) {
                page++;
            }
            mData.addAll(this.bean.getList());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick({R.id.screen_company_iv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.screen_company_iv://筛选
                showScreenDialog();
                break;
        }
    }

    /**
     * 筛选显示
     */
    private void showScreenDialog() {
        // Options come from the company_list array, and positions 0, 1 and 2 map to status -1, 1
        // and 0. Any further entries get no status set here.
        if (screenDialog == null) {
            String[] mRradioArray = getResources().getStringArray(R.array.company_list);
            List<ScreenBean> mData = new ArrayList<>();
            for (int i = 0; i < mRradioArray.length; i++) {
                ScreenBean bean = new ScreenBean();
                bean.setName(mRradioArray[i]);
                switch (i) {
                    case 0:
                        bean.setStatus(-1);
                        break;
                    case 1:
                        bean.setStatus(1);
                        break;
                    case 2:
                        bean.setStatus(0);
                        break;
                }
                mData.add(bean);
            }
            screenDialog = new ScreenDialog(getContext(), true, 2, getActivity(), mData, new ScreenDialog.OnCommitScreenResultListener() {
                @Override
                public void onScreenSingleResultLevel(int selectId) {
                    // The chosen value becomes has, and autoRefresh reloads from page 1 through
                    // onRefresh.
                    has = selectId;
                    refreshLayout.autoRefresh();
                }
            });
        }
        screenDialog.showDialog();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Ends load-more at once when the last response was shorter than limit, because
        // handleMessage did not advance page and a fetch would repeat the same page. Before any
        // response arrives, bean is null and the fetch proceeds.
        if (bean != null && bean.getList().size() < limit) {
            refreshLayout.finishLoadMore();
            return;
        }
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshData();
    }
}
