/*
 * Shows the commission orders for one coupon id and type in a vertical list, and opens an order's
 * detail screen when a row is tapped. newInstance packs the coupon id and type into the fragment
 * arguments. initData reads them back, builds the adapter over the shared mData list and asks the
 * presenter for the orders. The reply arrives through handleMessage, which swaps the contents of
 * mData in place and notifies the adapter, so the adapter and the click handler both read the same
 * list.
 */
package com.evvatec.rentcar.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.mvp.model.api.bean.CommissionOrderBean;
import com.evvatec.rentcar.mvp.model.api.bean.CommissionOrderListBean;
import com.evvatec.rentcar.mvp.presenter.CustomerOrderPresenter;
import com.evvatec.rentcar.mvp.ui.activity.OrderDetailActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import butterknife.BindView;
import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class CustomerOrderFragment extends BaseFragment<CustomerOrderPresenter> implements IView {


    @BindView(R.id.customer_rv)
    RecyclerView customer_rv;
    private BaseQuickAdapter<CommissionOrderListBean, BaseViewHolder> mAdapter;
    /**
     * Backing list handed to the adapter by reference. It must be changed in place rather than
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<CommissionOrderListBean> mData = new ArrayList<>();
    private String commission_coupon_id;
    private int type;

    /**
     * The values go into the arguments Bundle rather than constructor fields, so they survive the
     * system recreating the fragment. initData reads them back under the same keys.
     */
    public static CustomerOrderFragment newInstance(String commission_coupon_id, int type) {
        CustomerOrderFragment fragment = new CustomerOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("commission_coupon_id", commission_coupon_id);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_customer_order, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getArguments() returns a Bundle here only when the fragment was built through
        // newInstance.
        commission_coupon_id = getArguments().getString("commission_coupon_id");
        type = getArguments().getInt("type");
        initRecyclerView();
        // Message.obtain ties the request to this fragment, so the result is delivered to
        // handleMessage.
        mPresenter.commissionOrder(Message.obtain(this, ""), commission_coupon_id, type);

    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        customer_rv.setLayoutManager(manager);
        mAdapter = new BaseQuickAdapter<CommissionOrderListBean, BaseViewHolder>(R.layout.item_customer_order_rv, mData) {
            @Override
            protected void convert(BaseViewHolder helper, CommissionOrderListBean item) {
                helper.setText(R.id.order_num_tv, item.getOrder_no());
                helper.setText(R.id.type_name_tv, "车款型号:" + item.getType_name());
                helper.setText(R.id.money_tv, "¥" + item.getTotal_price());
                // Rent type "day" picks 天 and any other value picks 月. For example, num 3 with
                // rent type "day" gives 租赁时长：3天. getRent_type() must not be null here.
                helper.setText(R.id.time_tv, "租赁时长：" + item.getNum() + (item.getRent_type().equals("day") ? "天" : "月"));
                helper.setText(R.id.order_time_tv, "下单时间：" + item.getOrder_time());
            }
        };
        customer_rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                // Concatenating "" turns the order id into a String, so the detail screen receives
                // a String extra.
                intent.putExtra("id", mData.get(position).getOrder_id() + "");
                intent.putExtra("type", 0);
                startActivityForResult(intent, 1);
            }
        });
    }


    @Override
    public CustomerOrderPresenter obtainPresenter() {
        return new CustomerOrderPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);

        // Only what 0 is handled. It replaces the whole list with the list inside the
        // CommissionOrderBean, since this screen has no paging; other codes are ignored.
        switch (message.what) {
            case 0:
                mData.clear();
                mData.addAll(((CommissionOrderBean) message.obj).getList());
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    //将时间戳转为时间格式
    public static String getDateToString(long milSecond, String pattern) {
        // A new SimpleDateFormat is built on each call with the default locale and time zone. For
        // example, 0 with "yyyy-MM-dd" gives 1970-01-01 in UTC, but the previous day in zones west
        // of UTC.
        Date date = new Date(milSecond);
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

}
