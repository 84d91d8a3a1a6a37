/*
 * Shows the distributor management screen: a commission summary with an on/off switch, and a paged
 * list of distribution users that can be searched and filtered. A refresh resets page to 1 and a
 * load-more advances it; both ask the presenter for commissionUserList with the current keyword,
 * status, page and limit. handleMessage then dispatches replies by message.what to fill the
 * summary, merge list pages, flip the commission switch or confirm deletes and edits. Searching,
 * filtering, returning from the edit screen and a confirmed delete all end in autoRefresh, so the
 * list reloads from page 1.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.CircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.CommissionDataBean;
import com.evvatec.rentcar.mvp.model.api.bean.DistributionUserBean;
import com.evvatec.rentcar.mvp.presenter.DistributionSetPresenter;
import com.evvatec.rentcar.utils.ClipboardUtils;
import com.evvatec.rentcar.widget.CarDistributionDialog;
import com.evvatec.rentcar.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class DistributionSetActivity extends BaseActivity<DistributionSetPresenter> implements IView, OnRefreshLoadMoreListener {
    TitleBar mTitleBar;
    EditText search_et;
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView distribution_set_rv;
    TextView order_num_tv, commission_num_tv, user_count_tv, user_num_tv;
    ImageView distributionOnOffIv;
    private List<DistributionUserBean> mData = new ArrayList<>();
    private BaseQuickAdapter<DistributionUserBean, BaseViewHolder> mAdapter;
    /**
     * Search text and filter choice sent with every list request; both stay empty strings until
     * the user searches or picks a filter.
     */
    private String keyword = "", status = "";
    /**
     * page is 1-based and reset by onRefresh; limit is the page size, which handleMessage also
     * uses to decide whether more pages may exist.
     */
    private int page = 1, limit = 10;
    /**
     * Summary data stored by handleMessage case 0; case 1 and initUI read it, so it must arrive
     * before a commission toggle reply.
     */
    private CommissionDataBean bean;
    /**
     * Filter dialog, built on first use by OnClick and reused after that.
     */
    private CarDistributionDialog dialog;
    private boolean isEdit = false;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_distribution_set;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTitleBar.setLeftButtonListener(v -> killMyself());
        mTitleBar.setTitleText("分销设置");
        initRecyclerView();
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Triggers onRefresh, so the first page is requested as soon as the screen is set up.
        smartRefreshLayout.autoRefresh();
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action starts a query; returning false for other
                // actions leaves them to the default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = search_et.getText().toString();
                    smartRefreshLayout.autoRefresh();
                    return true;
                }
                return false;
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        distribution_set_rv.setLayoutManager(linearLayoutManager);
        mAdapter = new BaseQuickAdapter<DistributionUserBean, BaseViewHolder>(R.layout.item_distribution_set_rv, mData) {
            @Override
            protected void convert(BaseViewHolder helper, DistributionUserBean item) {
                // Binds one user row: avatar, name, phone, commission order count, status text and
                // amount. The switch icon is btn_k for status 1 and btn_g for any other status.
                // Clicks on del_iv, tvEdit and the switch go to the child click listener below.
                Glide.with(mContext).load(item.getHead()).apply(ClipboardUtils.getRequestOptions()).into((CircleImageView) helper.getView(R.id.item_head_iv));
                helper.setText(R.id.item_userName_tv, item.getUsername()).setText(R.id.item_phone_tv, item.getMobile())
                        .setText(R.id.item_order_count_tv, String.valueOf(item.getCommission_order()))
                        .setText(R.id.tvPersonnelStatus, "人员状态：" + item.getStatus_text())
                        .setGone(R.id.del_iv, isEdit).addOnClickListener(R.id.del_iv).addOnClickListener(R.id.tvEdit)
                        .setText(R.id.tvAmount, "分佣金额：￥" + item.getRate())
                        .setImageResource(R.id.item_distribution_on_off_iv, item.getStatus() == 1 ? R.mipmap.btn_k : R.mipmap.btn_g)
                        .addOnClickListener(R.id.item_distribution_on_off_iv);
            }
        };
        distribution_set_rv.setAdapter(mAdapter);
        // Tapping the row itself opens DistributionInfoActivity with the row's bean in the "bean"
        // extra.
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            DistributionUserBean bean = mAdapter.getData().get(i);
            Intent intent = new Intent(mContext, DistributionInfoActivity.class);
            intent.putExtra("bean", bean);
            launchActivity(intent);
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DistributionUserBean bean = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.del_iv:
                        // Sends the row's id as a string; the list reloads only when handleMessage
                        // case 3 confirms the delete.
                        mPresenter.delAdmin(Message.obtain(DistributionSetActivity.this, ""), mData.get(position).getId() + "");
                        break;
                    case R.id.item_distribution_on_off_iv:
                        // Flips status locally before the request: 1 becomes 2 and any other value
                        // becomes 1, so 2 becomes 1. The new value is sent to the presenter, and
                        // the row is redrawn at once without waiting for a reply.
                        if (bean.getStatus() == 1) {
                            bean.setStatus(2);
                        } else {
                            bean.setStatus(1);
                        }
                        mPresenter.editItemCommissionStatus(Message.obtain(DistributionSetActivity.this, ""), bean.getId(), String.valueOf(bean.getStatus()));
                        mAdapter.setData(position, bean);
                        break;
                    case R.id.tvEdit:
                        Intent intent = new Intent(mContext, EditAndAddDistributionActivity.class);
                        intent.putExtra("bean", bean);
                        // Uses request code 1; onActivityResult reloads the list when this screen
                        // returns.
                        startActivityForResult(intent, 1);
                        break;
                }
            }
        });
    }

    /**
     * Click handler wired by the view binding for add_tv, tvLookOder, screen_iv and
     * distribution_explain_tv.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.add_tv:
                startActivityForResult(new Intent(mContext, EditAndAddDistributionActivity.class), 1);
                break;
            case R.id.tvLookOder:
                startActivity(new Intent(mContext, DistributionOderActivity.class));
                break;
            case R.id.screen_iv:
                if (dialog == null) {
                    // The confirm listener copies the dialog's choice into status and reloads from
                    // page 1, so this request and all later ones use that filter.
                    dialog = new CarDistributionDialog(mContext, this, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            status = dialog.getChoose();
                            dialog.dismiss();
                            smartRefreshLayout.autoRefresh();
                        }
                    });
                }
                dialog.show();
                break;
            case R.id.distribution_explain_tv:
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on every return, whatever the request or result code, so adds and edits made in
        // EditAndAddDistributionActivity appear in the list.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public DistributionSetPresenter obtainPresenter() {
        return new DistributionSetPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Dispatch codes: 0 is summary data, 1 is a toggled commission switch, 2 is one page of
        // users, 3 is a finished delete and 4 is a finished edit.
        switch (message.what) {
            case 0:
                bean = (CommissionDataBean) message.obj;
                initUI();
                break;
            case 1:
                // Flips the stored flag between 1 and 0, where any value other than 1 becomes 1,
                // and redraws the switch to match.
                bean.setCommission(bean.getCommission() == 1 ? 0 : 1);
                distributionOnOffIv.setImageResource(bean.getCommission() == 1 ? R.mipmap.btn_k : R.mipmap.btn_g);
                break;
            case 2:
                // Both indicators are finished because this reply may answer either a refresh or a
                // load-more.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                List<DistributionUserBean> list = (List<DistributionUserBean>) message.obj;
                // A first page replaces the list; later pages are appended.
                if (page == 1) {
                    mData.clear();
                }
                mData.addAll(list);
                // the next page number is advanced in onLoadMore
                if (list.size() >= limit) {
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
                // Redraws all rows after the list was replaced or extended.
                mAdapter.notifyDataSetChanged();
                break;
            case 3:
                ToastUtils.show("删除成功");
                smartRefreshLayout.autoRefresh();
                break;
            case 4:
                ToastUtils.show("修改成功");
                break;
        }
    }

    private void initUI() {
        // Fills the summary counters from bean and sets the switch icon with the same 1 to btn_k
        // mapping the rows use.
        order_num_tv.setText(bean.getOrder_num());
        commission_num_tv.setText(String.valueOf(bean.getUser_num()));
        user_count_tv.setText(String.valueOf(bean.getCommission_num()));
        distributionOnOffIv.setImageResource(bean.getCommission() == 1 ? R.mipmap.btn_k : R.mipmap.btn_g);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances page before the request, so the first load-more after a refresh asks for page
        // 2.
        ++page;
        mPresenter.commissionUserList(Message.obtain(this, ""), keyword, status, page, limit);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarts from the first page; handleMessage clears mData when the reply for page 1
        // arrives.
        page = 1;
        mPresenter.commissionUserList(Message.obtain(this, ""), keyword, status, page, limit);
    }
}
