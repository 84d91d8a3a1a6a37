/*
 * Shows a vertical list of offline vehicles fetched through AbnormalCarPresenter. initData sets up
 * the title bar and adapter, then asks the presenter for the list with a Message addressed to this
 * view. Results come back through handleMessage: what 0 replaces the contents of the shared mData
 * list and redraws the adapter, and what 1 asks for the list again. Each row has a cancel button,
 * which sends the row's hardware id to offlineHandle, and a call button, which opens a dialog for
 * the row's user mobile.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.OffLineCarBean;
import com.evvatec.rentcar.mvp.presenter.AbnormalCarPresenter;
import com.evvatec.rentcar.widget.CallPhoneDialog;
import com.evvatec.rentcar.widget.TitleBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import static me.jessyan.art.utils.Preconditions.checkNotNull;

public class AbnormalCarActivity extends BaseActivity<AbnormalCarPresenter> implements IView, OnRefreshLoadMoreListener {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.abnormal_car_rv)
    RecyclerView abnormal_car_rv;
    private BaseQuickAdapter<OffLineCarBean, BaseViewHolder> mAdapter;
    /**
     * The adapter reads this same list object, so handleMessage clears and refills it in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<OffLineCarBean> mData = new ArrayList<>();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_abnormal_car;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTitleBar.setTitleText("异常车辆");
        mTitleBar.setLeftButtonListener(v -> killMyself()); //标题栏返回键监听
        // The adapter must exist before the request goes out, because the reply in handleMessage
        // calls mAdapter.notifyDataSetChanged.
        initRecyclerView();
        mPresenter.offlineList(Message.obtain(this, ""));
    }

    private void initRecyclerView() {
        onProvideReferrer();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        abnormal_car_rv.setLayoutManager(manager);
        // convert fills one row from one OffLineCarBean and registers the two row buttons so
        // clicks reach the child click listener set below.
        mAdapter = new BaseQuickAdapter<OffLineCarBean, BaseViewHolder>(R.layout.item_abnormal_car_rv, mData) {
            @Override
            protected void convert(BaseViewHolder helper, OffLineCarBean item) {
                helper.setText(R.id.er_code_tv,item.getErcode());
                helper.setText(R.id.hardware_tv,"设备号:"+item.getHardware());
                // Only the exact string "1" shows the rented label; any other value shows the
                // not-rented label.
                helper.setText(R.id.is_rent_tv,item.getIs_rent().equals("1")?"已出租":"未出租");
                String status = "";
                // Status codes "0" to "4" each pick a label; any other code leaves status as the
                // empty string, so the status view is blanked.
                switch (item.getStatus()){
                    case "0":status = "未投保";break;
                    case "1":status = "处理中";break;
                    case "2":status = "保障中";break;
                    case "3":status = "即将到期";break;
                    case "4":status = "已到期";break;
                }
                helper.setText(R.id.status_tv,status);
                // 添加监听
                helper.addOnClickListener(R.id.tv_cancel)
                        .addOnClickListener(R.id.tv_call);
            }
        };
        abnormal_car_rv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mData directly, which holds because the adapter draws its rows
                // from that list.
                switch (view.getId()) {
                    case R.id.tv_cancel: // 撤销
                        // The reply to this request is expected to arrive in handleMessage; what 1
                        // there reloads the list so the cancelled vehicle's new state is shown.
                        mPresenter.offlineHandle(Message.obtain(AbnormalCarActivity.this,""),
                                mData.get(position).getHardware_id());
                        break;
                    case R.id.tv_call: // 拨打电话
                        new CallPhoneDialog(mContext,mActivity,
                                mData.get(position).getUser_mobile()).show();
                        break;
                }
            }
        });
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        checkNotNull(message);
        switch (message.what) {
            case 0:
                mData.clear();
                // Unchecked cast: for what 0 the presenter must put a List of OffLineCarBean in
                // obj, or this throws ClassCastException.
                mData.addAll((List<OffLineCarBean>) message.obj);
                mAdapter.notifyDataSetChanged();
                break;
            case 1:
                // Sends the same request as initData, so the whole list is fetched and replaced
                // again.
                mPresenter.offlineList(Message.obtain(this,""));
                break;
        }


    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public AbnormalCarPresenter obtainPresenter() {
        // The presenter gets its dependencies from the application component reached through this
        // activity's context.
        return new AbnormalCarPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }
}
