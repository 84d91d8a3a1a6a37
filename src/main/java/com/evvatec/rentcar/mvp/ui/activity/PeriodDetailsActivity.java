/*
 * Shows the installment schedule of one order, identified by the "id" string extra. initData sets
 * up an adapter that starts empty and then requests the details from the presenter. Replies arrive
 * in handleMessage: what 0 carries a PeriodDetaBean whose list replaces the rows, and what 1
 * acknowledges the offline-collection action, shows a toast and requests the details again so the
 * statuses refresh. Tapping the offline-collection view first asks for confirmation in a dialog,
 * and only the dialog's confirm callback calls the presenter, using the same id.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.ItemOrderNper;
import com.evvatec.rentcar.mvp.model.api.bean.PeriodDetaBean;
import com.evvatec.rentcar.mvp.presenter.PeriodDetailsPresenter;
import com.evvatec.rentcar.utils.BaseRecyclerAdapter;
import com.evvatec.rentcar.widget.TipsDialog;
import com.evvatec.rentcar.widget.TitleBar;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 分期详情: 各期应还金额 / 时间 / 状态, 线下收款
 */
public class PeriodDetailsActivity extends BaseActivity<PeriodDetailsPresenter> implements IView {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.period_rv)
    RecyclerView period_rv;
    /**
     * Each details reply replaces all rows at once through refresh.
     */
    private BaseRecyclerAdapter<ItemOrderNper> apt;
    /**
     * Kept as a field so that the confirm callback can dismiss the dialog it belongs to.
     */
    private TipsDialog tipsDialog;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_period_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setTitleText("分期详情");
        mTitleBar.setLeftButtonListener(v -> killMyself());
        apt = new BaseRecyclerAdapter<ItemOrderNper>(new ArrayList<>()) {
            @Override
            protected void bindData(BaseViewHolder holder, int position) {
                // Takes the row bean from the adapter's list at this position and copies four of
                // its text fields into the row.
                ItemOrderNper bean = datas.get(position);
                ((TextView) holder.getView(R.id.tvMonth)).setText(bean.getNumber_text());
                ((TextView) holder.getView(R.id.tvPrice)).setText(bean.getPay_money());
                ((TextView) holder.getView(R.id.tvTime)).setText(bean.getPay_date_time());
                ((TextView) holder.getView(R.id.tvStatus)).setText(bean.getStatus_text());
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_check_view;
            }
        };
        period_rv.setLayoutManager(new LinearLayoutManager(mContext));
        period_rv.setAdapter(apt);
        // getStringExtra returns null when the "id" extra is absent, and that null is then passed
        // on to the presenter.
        mPresenter.getPeriodDetails(Message.obtain(this, ""), getIntent().getStringExtra("id"));
    }

    @Override
    public PeriodDetailsPresenter obtainPresenter() {
        return new PeriodDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // what 0 expects a PeriodDetaBean in obj. what 1 uses no payload, and any other code is
        // ignored.
        switch (message.what) {
            case 0:
                apt.refresh(((PeriodDetaBean) message.obj).getList());
                break;
            case 1:
                ToastUtils.show("操作成功");
                // Reloads after the action so the shown statuses match the server's.
                mPresenter.getPeriodDetails(Message.obtain(this, ""), getIntent().getStringExtra("id"));
                break;
        }
    }

    @OnClick({R.id.tvOfflineCollection})
    public void OnClick(View v) {
        // Every tap builds a new dialog and overwrites the field. The confirm lambda dismisses
        // whichever dialog the field holds at that moment.
        tipsDialog = new TipsDialog(mContext, mActivity, "是否确认已线下收款？", view -> {
            mPresenter.getOfflineCollection(Message.obtain(this, ""), getIntent().getStringExtra("id"));
            tipsDialog.dismiss();
        });
        tipsDialog.show();
    }
}
