/*
 * Shows a job's push records as a paged list, lets the user filter them by status and move a
 * record to a new status. initData reads the job id and builds the adapter, then autoRefresh fires
 * onRefresh, which asks the presenter for page 1. The presenter answers through handleMessage:
 * what 0 carries a page of records and what 1 reports a finished status change, which starts a
 * fresh reload. The fields page and status are the shared state that each list request sends, and
 * mData is the same list the adapter renders.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.EPushRecordBean;
import com.evvatec.rentcar.mvp.model.api.bean.ScreenBean;
import com.evvatec.rentcar.mvp.presenter.EPushRecordPresenter;
import com.evvatec.rentcar.widget.ScreenDialog;
import com.evvatec.rentcar.widget.TipsDialog;
import com.evvatec.rentcar.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

@SuppressLint("NonConstantResourceId")
public class EPushRecordActivity extends BaseActivity<EPushRecordPresenter> implements IView, OnRefreshListener, OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.epush_record_rv)
    RecyclerView epush_record_rv;

    /**
     * Backing list handed to the adapter below, so handleMessage changes it in place and then
     * calls notifyDataSetChanged instead of replacing the adapter's data.
     */
    private List<EPushRecordBean> mData = new ArrayList<>();

    private BaseQuickAdapter<EPushRecordBean,BaseViewHolder> mAdapter;

    /**
     * One-based page index: onRefresh resets it to 1 and onLoadMore increases it, and
     * handleMessage replaces the list only while it is 1, appending otherwise.
     */
    private int page = 1;
    /**
     * Status filter sent with every list request; it starts at 0 and only the filter dialog's
     * callback changes it.
     */
    private int status = 0;
    /**
     * Job id sent with every list request.
     */
    private int job_id = 0;
    /**
     * Holds the most recently created confirmation dialog so that its own click listener can
     * dismiss it through this field.
     */
    private TipsDialog dialog;
    /**
     * Status code of the latest employerPushStatus request, assigned just before each such call.
     */
    private int push_status;
    /**
     * Built on the first filter tap and reused afterwards, so the string array is read once.
     */
    private ScreenDialog screenDialog;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_epush_record;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTitleBar.setTitleText("推送记录");
        mTitleBar.setLeftButtonListener(view -> killMyself());
        mTitleBar.setRightButtonResources(R.mipmap.icon_sx_blue);
        mTitleBar.setRightButtonText("筛选");
        mTitleBar.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showScreenDialog();
            }
        });

        // Taken from the launching Intent's "id" extra, or 0 when the extra is absent.
        job_id = getIntent().getIntExtra("id",0);

        initRecyclerView();

        refreshLayout.setOnRefreshLoadMoreListener(this);
        // autoRefresh reaches onRefresh only through the listener set just above, so that listener
        // must be registered first or the first page is never requested.
        refreshLayout.autoRefresh();

    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        epush_record_rv.setLayoutManager(manager);
        // Binds one record per row; the views shown depend on getStatus(), as the two switches and
        // the check between them decide.
        mAdapter = new BaseQuickAdapter<EPushRecordBean, BaseViewHolder>(R.layout.item_epush_record_rv,mData) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void convert(@NonNull BaseViewHolder helper, EPushRecordBean item) {
                helper.setText(R.id.push_no_tv,"推送编号:"+item.getPush_no());
                helper.setText(R.id.push_name_tv,"推送员工:"+item.getPush_account());
                helper.setText(R.id.status_txt_tv,item.getStatus_txt());
                // Sets the status text color and the time line: -4 to -1 and 1 to 4 share one
                // color and show the limit time; 0, 6 and 10 share another color and clear the
                // time; 5 uses a third color and also clears it.
                switch (item.getStatus()){
                    case -4:
                    case -3:
                    case -2:
                    case -1:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        helper.setTextColor(R.id.status_txt_tv, Color.parseColor("#FBBA5E"));
                        helper.setText(R.id.end_time_tv,"请在"+item.getLimit_time()+"内操作");
                        break;
                    case 10:
                    case 6:
                    case 0:
                        helper.setTextColor(R.id.status_txt_tv,Color.parseColor("#666666"));
                        helper.setGone(R.id.wflx_tv,false);
                        helper.setText(R.id.end_time_tv,"");
                        break;
                    case 5:
                        helper.setGone(R.id.wflx_tv,false);
                        helper.setTextColor(R.id.status_txt_tv,Color.parseColor("#2FBAFF"));
                        helper.setText(R.id.end_time_tv,"");
                        break;
                }

                // Decides whether wflx_tv is shown, overriding the switch above: it is hidden for
                // status 0 or below, 5 and 6, and otherwise shown only when getLink_status() is 1.
                // For example, status 3 with link status 1 shows it, and status 3 with link status
                // 0 hides it.
                if (item.getStatus() <= 0 || item.getStatus() == 5 || item.getStatus() == 6){
                    helper.setGone(R.id.wflx_tv,false);
                }else {
                    helper.setGone(R.id.wflx_tv,item.getLink_status() == 1);
                }

                // Picks the action buttons. Statuses -4 to 0, 6 and 10 hide the whole bottom_ll
                // row. Statuses 1 to 5 show it with one set of buttons: 1 shows qr_tv and je_tv, 2
                // shows lx_tv and qxlx_tv, 3 shows bd_tv and qxbd_tv, 4 shows rz_tv and qxrz_tv,
                // and 5 shows lz_tv only. Each of these cases sets every button, because a
                // recycled holder keeps whatever visibility the previous row left.
                switch (item.getStatus()){
                    case -4:
                    case -3:
                    case -2:
                    case -1:
                    case 6:
                    case 0:
                        helper.setGone(R.id.bottom_ll,false);
                        break;
                    case 1:
                        helper.setGone(R.id.bottom_ll,true);
                        helper.setGone(R.id.qr_tv,true);
                        helper.setGone(R.id.je_tv,true);
                        helper.setGone(R.id.lx_tv,false);
                        helper.setGone(R.id.qxlx_tv,false);
                        helper.setGone(R.id.bd_tv,false);
                        helper.setGone(R.id.qxbd_tv,false);
                        helper.setGone(R.id.rz_tv,false);
                        helper.setGone(R.id.qxrz_tv,false);
                        helper.setGone(R.id.lz_tv,false);
                        break;
                    case 2:
                        helper.setGone(R.id.bottom_ll,true);
                        helper.setGone(R.id.qr_tv,false);
                        helper.setGone(R.id.je_tv,false);
                        helper.setGone(R.id.lx_tv,true);
                        helper.setGone(R.id.qxlx_tv,true);
                        helper.setGone(R.id.bd_tv,false);
                        helper.setGone(R.id.qxbd_tv,false);
                        helper.setGone(R.id.rz_tv,false);
                        helper.setGone(R.id.qxrz_tv,false);
                        helper.setGone(R.id.lz_tv,false);
                        break;
                    case 3:
                        helper.setGone(R.id.bottom_ll,true);
                        helper.setGone(R.id.qr_tv,false);
                        helper.setGone(R.id.je_tv,false);
                        helper.setGone(R.id.lx_tv,false);
                        helper.setGone(R.id.qxlx_tv,false);
                        helper.setGone(R.id.bd_tv,true);
                        helper.setGone(R.id.qxbd_tv,true);
                        helper.setGone(R.id.rz_tv,false);
                        helper.setGone(R.id.qxrz_tv,false);
                        helper.setGone(R.id.lz_tv,false);
                        break;
                    case 4:
                        helper.setGone(R.id.bottom_ll,true);
                        helper.setGone(R.id.qr_tv,false);
                        helper.setGone(R.id.je_tv,false);
                        helper.setGone(R.id.lx_tv,false);
                        helper.setGone(R.id.qxlx_tv,false);
                        helper.setGone(R.id.bd_tv,false);
                        helper.setGone(R.id.qxbd_tv,false);
                        helper.setGone(R.id.rz_tv,true);
                        helper.setGone(R.id.qxrz_tv,true);
                        helper.setGone(R.id.lz_tv,false);
                        break;
                    case 5:
                        helper.setGone(R.id.bottom_ll,true);
                        helper.setGone(R.id.qr_tv,false);
                        helper.setGone(R.id.je_tv,false);
                        helper.setGone(R.id.lx_tv,false);
                        helper.setGone(R.id.qxlx_tv,false);
                        helper.setGone(R.id.bd_tv,false);
                        helper.setGone(R.id.qxbd_tv,false);
                        helper.setGone(R.id.rz_tv,false);
                        helper.setGone(R.id.qxrz_tv,false);
                        helper.setGone(R.id.lz_tv,true);
                        break;
                    case 10:
                        helper.setGone(R.id.bottom_ll,false);
                        break;
                }

                helper.setText(R.id.info_tv,item.getRealname()+" "+item.getSex()+" "+item.getAge());
                helper.setText(R.id.company_name_tv,"推送公司:"+item.getCompany_name());
                helper.setText(R.id.time_tv,"推送时间:"+item.getPush_time());

                // Registers every button, including hidden ones, so that taps reach
                // onItemChildClick with the row's adapter position.
                helper.addOnClickListener(R.id.qr_tv).addOnClickListener(R.id.je_tv)
                        .addOnClickListener(R.id.lx_tv).addOnClickListener(R.id.qxlx_tv)
                        .addOnClickListener(R.id.bd_tv).addOnClickListener(R.id.qxbd_tv)
                        .addOnClickListener(R.id.rz_tv).addOnClickListener(R.id.qxrz_tv)
                        .addOnClickListener(R.id.lz_tv).addOnClickListener(R.id.wflx_tv);
            }
        };
        epush_record_rv.setAdapter(mAdapter);

        // Taps on registered buttons go to onItemChildClick, and taps elsewhere on the row go to
        // onItemClick.
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    private void showScreenDialog() {
        if (screenDialog ==null){
            // Each entry of this array becomes one filter option. Its index is mapped to a status
            // code below, so the order of the array must match that mapping.
            String[] list_task = getResources().getStringArray(R.array.company_push_list);
            List<ScreenBean> list = new ArrayList<>();
            for (int i = 0; i < list_task.length; i++) {
                ScreenBean bean = new ScreenBean();
                bean.setName(list_task[i]);
                // Index-to-status mapping. For example, the second entry (i = 1) filters status
                // 10, the fourth (i = 3) filters -1 and the last (i = 11) filters 6.
                switch (i){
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
            // The callback stores the chosen status and triggers autoRefresh. That runs onRefresh,
            // which resets page to 1, so the filtered results replace the current list.
            screenDialog = new ScreenDialog(this, true, 2, this, list, new ScreenDialog.OnCommitScreenResultListener() {
                @Override
                public void onScreenSingleResultLevel(int type) {
                    status = type;
                    refreshLayout.autoRefresh();
                }
            });
            screenDialog.showDialog();
        }else {
            screenDialog.showDialog();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull throws a NullPointerException on a null message before the toast is shown.
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // what 0 is treated as a page of records, what 1 as a successful status change, and every
        // other code is ignored.
        switch (message.what) {
            case 0:
                // Only the first page clears the old rows and ends the pull-to-refresh animation;
                // later pages are appended to the existing rows.
                if (page == 1){
                    mData.clear();
                    refreshLayout.finishRefresh();
                }

                // Unchecked cast: a what 0 message must carry a List of EPushRecordBean in obj.
                mData.addAll((List<EPushRecordBean>) message.obj);

                mAdapter.notifyDataSetChanged();
                // Called for every page, including the first, so any load-more indicator stops
                // once data arrives.
                refreshLayout.finishLoadMore();
                break;
            case 1:
                ToastUtils.show("操作成功");
                // Reloads from page 1 so that the changed record shows its new status and buttons.
                refreshLayout.autoRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public EPushRecordPresenter obtainPresenter() {
        return new EPushRecordPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset before the request so that the reply is handled as a first page and replaces the
        // list.
        page = 1;
        mPresenter.employerJobs(Message.obtain(this,""),job_id,status,page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; after pages 1 and 2 have loaded, the next scroll asks
        // for page 3.
        page++;
        mPresenter.employerJobs(Message.obtain(this,""),job_id,status,page);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Maps each button to the status code sent for the record's push id: qr_tv 2, je_tv -1,
        // lx_tv 3, qxlx_tv -2, bd_tv 4, qxbd_tv -3, rz_tv 5, qxrz_tv -4 and lz_tv 6. rz_tv, lz_tv
        // and wflx_tv first ask for confirmation.
        switch (view.getId()){
            case R.id.qr_tv:
                push_status = 2;
                mPresenter.employerPushStatus(Message.obtain(this,""),mData.get(position).getPush_id(),push_status);
                break;
            case R.id.je_tv:
                push_status = -1;
                mPresenter.employerPushStatus(Message.obtain(this,""),mData.get(position).getPush_id(),push_status);
                break;
            case R.id.lx_tv:
                push_status = 3;
                mPresenter.employerPushStatus(Message.obtain(this,""),mData.get(position).getPush_id(),push_status);
                break;
            case R.id.qxlx_tv:
                push_status = -2;
                mPresenter.employerPushStatus(Message.obtain(this,""),mData.get(position).getPush_id(),push_status);
                break;
            case R.id.bd_tv:
                push_status = 4;
                mPresenter.employerPushStatus(Message.obtain(this,""),mData.get(position).getPush_id(),push_status);
                break;
            case R.id.qxbd_tv:
                push_status = -3;
                mPresenter.employerPushStatus(Message.obtain(this,""),mData.get(position).getPush_id(),push_status);
                break;
            case R.id.rz_tv:
                // push_status is set and the request sent only when the dialog is confirmed; the
                // row position is captured at tap time.
                dialog = new TipsDialog(mContext,mActivity,"是否确认该操作？", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        push_status = 5;
                        mPresenter.employerPushStatus(Message.obtain(EPushRecordActivity.this,""),mData.get(position).getPush_id(),push_status);
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.qxrz_tv:
                push_status = -4;
                mPresenter.employerPushStatus(Message.obtain(this,""),mData.get(position).getPush_id(),push_status);
                break;
            case R.id.lz_tv:
                // Same confirm-then-send flow as rz_tv, but with status code 6.
                dialog = new TipsDialog(mContext,mActivity,"是否确认该操作？", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        push_status = 6;
                        mPresenter.employerPushStatus(Message.obtain(EPushRecordActivity.this,""),mData.get(position).getPush_id(),push_status);
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.wflx_tv:
                // Confirming calls employerPushLinkStatus with 0 instead of changing the push
                // status, so push_status stays as it was.
                dialog = new TipsDialog(mContext,mActivity,"是否确认无法联系？", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.employerPushLinkStatus(Message.obtain(EPushRecordActivity.this,""),mData.get(position).getPush_id(),0);
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the detail screen with the record's push id in the "id" extra.
        Intent intent = new Intent(mContext,PushRecordDetailActivity.class);
        intent.putExtra("id",mData.get(position).getPush_id());
        startActivity(intent);
    }
}
