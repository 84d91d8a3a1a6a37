/*
 * Shows one tab of a shop's rental orders as a paged, pull-to-refresh list, and lets the shop act
 * on each order. Refresh and load-more gestures call the presenter's getCarOder with the status
 * and special_type from the fragment arguments and the current page. The presenter answers through
 * handleMessage, which replaces the rows on page 1 or appends them otherwise, then switches
 * between the list and an empty-state layout. Each row shows action buttons chosen by the order's
 * status code. Each action either opens another activity or asks for confirmation in a TipsDialog
 * before calling the presenter. The page field is shared by the gesture callbacks and
 * handleMessage, so each reply is read against the page that was last requested.
 */
package com.evvatec.rentcar.mvp.ui.fragment.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.base.BaseFragment;
import com.evvatec.rentcar.mvp.model.api.bean.ShopOderBean;
import com.evvatec.rentcar.mvp.presenter.ShopOderPresenter;
import com.evvatec.rentcar.mvp.ui.activity.MainActivity;
import com.evvatec.rentcar.mvp.ui.activity.ShopOderDetailsActivity;
import com.evvatec.rentcar.mvp.ui.activity.UpdateQrCodeActivity;
import com.evvatec.rentcar.utils.BaseRecyclerAdapter;
import com.evvatec.rentcar.utils.KtClickListenerKt;
import com.evvatec.rentcar.widget.TipsDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Implements OnRefreshLoadMoreListener itself so the SmartRefreshLayout calls onRefresh and
 * onLoadMore on it directly. IView is the channel the presenter uses to send results back.
 */
public class ShopOderChildFragment extends BaseFragment<ShopOderPresenter> implements IView, OnRefreshLoadMoreListener {

    @BindView(R.id.refresh_layout_child)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.recyclerShopChild)
    RecyclerView recyclerShop;
    /**
     * Query filters read from the arguments in initData and passed unchanged to every getCarOder
     * call; an empty string is passed through as is.
     */
    String status, type, special_type;
    @BindView(R.id.onDataLayout)
    RelativeLayout onDataLayout;
    /**
     * Initial list given to the adapter; later updates go through apt.refresh and apt.addData
     * rather than this field.
     */
    private List<ShopOderBean.ListDTO> mImgData = new ArrayList<>();
    private BaseRecyclerAdapter<ShopOderBean.ListDTO> apt;
    /**
     * Each confirmation dialog is kept in a field because its own button listener must reach it to
     * dismiss it. Every tap builds a new dialog that replaces the previous one in the field.
     */
    private TipsDialog tipsDialog,suerDialog,ForcedReturnDialog,AgreeReturnCarDialog,RefuseReturnCarDialog;
    /**
     * One-based page of the last request. onRefresh resets it to 1 and onLoadMore increments it
     * before requesting; handleMessage reads it to choose between replacing and appending.
     */
    private int page = 1;
    private int pageSize = 10;

    /**
     * The filters travel in the arguments Bundle so they survive the system recreating the
     * fragment. ShopOderFragment passes either a status or a special_type and leaves the other
     * empty.
     */
    public static ShopOderChildFragment newInstance(String status,String special_type) {
        ShopOderChildFragment shop = new ShopOderChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        bundle.putString("special_type", special_type);
        shop.setArguments(bundle);
        return shop;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fr_shop_oder_child_layout, container, false);
    }

    /**
     * The filters must be read before the adapter and refresh listener exist, because onRefresh
     * and onLoadMore send them to the presenter.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        // getString with a default returns "" when the key is missing or maps to null, so the
        // filters handed to the presenter are not null.
        status = getArguments().getString("status", "");
        type = getArguments().getString("type", "");
        special_type = getArguments().getString("special_type", "");

        initImgRecyclerView();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh drives onRefresh, so each resume reloads from page 1, including on return
        // from the activities this fragment starts.
        refresh_layout.autoRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the views are bound, while refresh_layout is still null; the
        // check skips the refresh then and leaves the load to onResume.
        if (refresh_layout != null && isVisibleToUser){
            refresh_layout.autoRefresh();
        }
    }

    @Override
    public void showLoading() {
        showProgressDialog("请稍等",getActivity());
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog(getActivity());
    }

    private void initImgRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);

        recyclerShop.setLayoutManager(linearLayoutManager);
        // bindData runs for each row shown and view holders are reused across rows. It must
        // therefore reset every button's visibility and register new click listeners that refer to
        // this row's order.
        apt = new BaseRecyclerAdapter<ShopOderBean.ListDTO>(mImgData) {

            @Override
            public int getLayoutId() {
                return R.layout.item_rc_shop_oder_child_layout;
            }

            @Override
            protected void bindData(BaseViewHolder holder, int position) {
                // Captured by the click listeners below, so each listener acts on the order this
                // holder showed when it was last bound.
                ShopOderBean.ListDTO data = datas.get(position);
                ((TextView) holder.getView(R.id.tvShopOderStatus)).setText(data.getStatusText());
                ((TextView) holder.getView(R.id.tvShopBelongings)).setText("商品名称："+data.getGoodTitle());
                ((TextView) holder.getView(R.id.tvShopOderDate)).setText("下单时间："+data.getCreate_time());
                ((TextView) holder.getView(R.id.tvCarRentalUser)).setText("租车用户："+data.getNickname());
                ((TextView) holder.getView(R.id.tvContactNumber)).setText("联系电话："+data.getMobile());
                ((TextView) holder.getView(R.id.tvShopOder)).setText("订单号："+data.getOrderNo());
                ((TextView) holder.getView(R.id.tvShopEdit)).setText("￥"+data.getTotalPrice());

                TextView tvShopOderComplete = (TextView) holder.getView(R.id.tvShopOderComplete);
                TextView tvShopOderWithhold = (TextView) holder.getView(R.id.tvShopOderWithhold);
                // The withholding agreement line is filled for every status, unlike the completion
                // line, which is filled only in some branches.
                tvShopOderWithhold.setText("代扣协议："+data.getFlow_status_text());
                // Tapping anywhere on the row opens ShopOderDetailsActivity with the order id as
                // the "id" extra.
                KtClickListenerKt.singleClick(holder.itemView, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), ShopOderDetailsActivity.class);
                        intent.putExtra("id", data.getId());
                        startActivity(intent);
                    }
                }, 500L);

                TextView tvShopDebinding = (TextView) holder.getView(R.id.tvShopDebinding);
                TextView tvShopConfirmPick = (TextView) holder.getView(R.id.tvShopConfirmPick);
                TextView tvShopRefund = (TextView) holder.getView(R.id.tvShopRefund);
                TextView tvShopCancel = (TextView) holder.getView(R.id.tvShopCancel);
                TextView tvForcedReturn = (TextView) holder.getView(R.id.tvForcedReturn);
                TextView tvRefuseReturnCar = (TextView) holder.getView(R.id.tvRefuseReturnCar);
                TextView tvAgreeReturnCar = (TextView) holder.getView(R.id.tvAgreeReturnCar);
                // Every branch sets all eight action views, because a reused holder would
                // otherwise keep the visibility left by the row it showed before. Example: status
                // 1 with goods_type 2 shows only tvShopDebinding; status 1 with any other
                // goods_type shows only tvShopConfirmPick.
                switch (data.getStatus()) {
                    case 0:
                        tvShopOderComplete.setVisibility(View.GONE);
                        tvShopRefund.setVisibility(View.GONE);
                        tvShopDebinding.setVisibility(View.GONE);
                        tvShopConfirmPick.setVisibility(View.GONE);
                        tvShopCancel.setVisibility(View.VISIBLE);
                        tvForcedReturn.setVisibility(View.GONE);
                        tvAgreeReturnCar.setVisibility(View.GONE);
                        tvRefuseReturnCar.setVisibility(View.GONE);
                        break;
                    case 1:
                        tvShopOderComplete.setVisibility(View.GONE);
                        tvShopRefund.setVisibility(View.GONE);
                        tvShopCancel.setVisibility(View.GONE);
                        tvAgreeReturnCar.setVisibility(View.GONE);
                        tvRefuseReturnCar.setVisibility(View.GONE);
                        tvForcedReturn.setVisibility(View.GONE);
                        if (data.getGoods_type() == 2){
                            tvShopDebinding.setVisibility(View.VISIBLE);
                            tvShopConfirmPick.setVisibility(View.GONE);
                        }else {
                            tvShopDebinding.setVisibility(View.GONE);
                            tvShopConfirmPick.setVisibility(View.VISIBLE);
                        }

                        break;
                    // Statuses 2 and 8 are the only branches that show tvShopOderComplete, and
                    // each writes a different time field into it.
                    case 2:
                        tvShopOderComplete.setVisibility(View.VISIBLE);
                        tvShopRefund.setVisibility(View.GONE);
                        tvShopDebinding.setVisibility(View.GONE);
                        tvShopConfirmPick.setVisibility(View.GONE);
                        tvShopCancel.setVisibility(View.GONE);
                        tvAgreeReturnCar.setVisibility(View.GONE);
                        tvRefuseReturnCar.setVisibility(View.GONE);
                        tvForcedReturn.setVisibility(View.GONE);
                        tvShopOderComplete.setText("完成时间：" + data.getComplete_time());
                        break;
                    // Status 3 offers no action, the same as the default branch.
                    case 3:
                        tvShopOderComplete.setVisibility(View.GONE);
                        tvShopRefund.setVisibility(View.GONE);
                        tvShopDebinding.setVisibility(View.GONE);
                        tvShopConfirmPick.setVisibility(View.GONE);
                        tvShopCancel.setVisibility(View.GONE);
                        tvAgreeReturnCar.setVisibility(View.GONE);
                        tvRefuseReturnCar.setVisibility(View.GONE);
                        tvForcedReturn.setVisibility(View.GONE);

                        break;
                    // Statuses 5 and 9 share one layout that offers only the forced-return action.
                    case 5:
                    case 9:
                        tvShopOderComplete.setVisibility(View.GONE);
                        tvShopRefund.setVisibility(View.GONE);
                        tvShopDebinding.setVisibility(View.GONE);
                        tvShopConfirmPick.setVisibility(View.GONE);
                        tvShopCancel.setVisibility(View.GONE);
                        tvAgreeReturnCar.setVisibility(View.GONE);
                        tvRefuseReturnCar.setVisibility(View.GONE);
                        tvForcedReturn.setVisibility(View.VISIBLE);
                        break;
                    // Status 7 offers the agree-return and refuse-return actions together.
                    case 7:
                        tvAgreeReturnCar.setVisibility(View.VISIBLE);
                        tvRefuseReturnCar.setVisibility(View.VISIBLE);

                        tvShopOderComplete.setVisibility(View.GONE);
                        tvShopRefund.setVisibility(View.GONE);
                        tvShopDebinding.setVisibility(View.GONE);
                        tvShopConfirmPick.setVisibility(View.GONE);
                        tvShopCancel.setVisibility(View.GONE);
                        tvForcedReturn.setVisibility(View.GONE);
                        break;
                    case 8:
                        tvShopOderComplete.setVisibility(View.VISIBLE);
                        tvShopRefund.setVisibility(View.GONE);
                        tvShopDebinding.setVisibility(View.GONE);
                        tvShopConfirmPick.setVisibility(View.GONE);
                        tvShopCancel.setVisibility(View.GONE);
                        tvAgreeReturnCar.setVisibility(View.GONE);
                        tvRefuseReturnCar.setVisibility(View.GONE);
                        tvShopOderComplete.setText("跑单时间："+data.getEnd_time());
                        tvForcedReturn.setVisibility(View.GONE);
                        break;
                    // Any other code, including status 4 used by one of the tabs, hides every
                    // action.
                    default:
                        tvShopOderComplete.setVisibility(View.GONE);
                        tvShopRefund.setVisibility(View.GONE);
                        tvShopDebinding.setVisibility(View.GONE);
                        tvShopConfirmPick.setVisibility(View.GONE);
                        tvShopCancel.setVisibility(View.GONE);
                        tvAgreeReturnCar.setVisibility(View.GONE);
                        tvRefuseReturnCar.setVisibility(View.GONE);
                        tvForcedReturn.setVisibility(View.GONE);
                        break;
                }

                // The listeners are registered for all eight buttons on every bind, whether or not
                // the status branch made them visible.
                KtClickListenerKt.singleClick(tvShopDebinding, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // If no shop is selected in the static BaseActivity.id, the row's shop is
                        // looked up in MainActivity.shopBeans and its id and name are copied into
                        // BaseActivity before the QR code screen opens. The loop keeps scanning
                        // after a match. If no entry matches, id stays 0 and name is unchanged.
                        if (BaseActivity.id == 0){
                            for (int i=0;i<MainActivity.shopBeans.size();i++){
                                if (MainActivity.shopBeans.get(i).getId() == data.getShopId()){
                                    BaseActivity.id = MainActivity.shopBeans.get(i).getId();
                                    BaseActivity.name = MainActivity.shopBeans.get(i).getShop_name();
                                }
                            }
                        }
                        Intent intent = new Intent(getActivity(), UpdateQrCodeActivity.class);
                        // The order id goes as a String here, unlike the int id sent to the detail
                        // screen; status is sent as the int 1.
                        intent.putExtra("id", data.getId() + "");
                        intent.putExtra("status", 1);
                        startActivity(intent);

                    }
                }, 500L);
                // Confirming pick-up first asks through suerCleaner and only calls the presenter
                // if the user accepts.
                KtClickListenerKt.singleClick(tvShopConfirmPick, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        suerCleaner(data.getId());
                    }
                }, 500L);
                // A refund request needs both the order id and its shop id, which outCleaner
                // forwards to refundCleaner.
                KtClickListenerKt.singleClick(tvShopRefund, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        outCleaner(data.getId(), data.getShopId());
                    }
                }, 500L);

                KtClickListenerKt.singleClick(tvShopCancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancelling goes straight to the presenter without a confirmation dialog,
                        // unlike the pick-up, refund, forced-return and return-car actions.
                        mPresenter.shopCancel(Message.obtain(ShopOderChildFragment.this, "1"), data.getId());
                    }
                }, 500L);

                // Ending the order is confirmed through suerForcedReturn before the presenter is
                // called.
                KtClickListenerKt.singleClick(tvForcedReturn, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        suerForcedReturn(data.getId());
                    }
                }, 500L);

                // Agree and refuse each get their own confirmation dialog and presenter call.
                KtClickListenerKt.singleClick(tvAgreeReturnCar, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        suerAgreeReturnCar(data.getId());
                    }
                }, 500L);
               KtClickListenerKt.singleClick(tvRefuseReturnCar, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        suerRefuseReturnCar(data.getId());
                    }
                }, 500L);
            }
        };
        recyclerShop.setAdapter(apt);


    }

    private void initListener() {

        // The same listener object handles both pull-to-refresh and load-more, so both share the
        // page field.
        refresh_layout.setOnRefreshLoadMoreListener(this);
    }


    @Override
    public ShopOderPresenter obtainPresenter() {
        return new ShopOderPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }


    /**
     * The passed value is ignored and the list just reloads; ShopOderFragment calls this after
     * switching to this tab. The null check covers calls made before the views are bound.
     */
    @Override
    public void setData(Object data) {

        if (refresh_layout != null) {
            refresh_layout.autoRefresh();
        }
    }


    @Override
    public void showMessage(String message) {
        // checkNotNull throws on a null message instead of showing an empty toast.
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }


    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // what 0 only stops the indicators and updates the empty state. what 1 carries a
        // ShopOderBean in obj. what 10 starts a full reload. Any other value is ignored.
        switch (message.what) {
            case 0:
                if (refresh_layout != null) {
                    refresh_layout.finishRefresh();
                    refresh_layout.finishLoadMore();
                }
                // With no rows, onDataLayout replaces the refresh layout; otherwise the list is
                // shown and the empty layout hidden.
                if (apt.getList().size() == 0) {
                    onDataLayout.setVisibility(View.VISIBLE);
                    refresh_layout.setVisibility(View.GONE);
                } else {
                    onDataLayout.setVisibility(View.GONE);
                    refresh_layout.setVisibility(View.VISIBLE);
                }

                break;
            case 1:
                ShopOderBean activeBeans = (ShopOderBean) message.obj;
                // Example: after a refresh and two load-mores page is 3, so this reply is
                // appended. A new refresh sets page back to 1, so its reply replaces every row.
                if (page == 1) {
                    apt.refresh(activeBeans.getList());
                } else {
                    apt.addData(activeBeans.getList());
                }

                // Both finish calls run because either gesture may have started this request.
                if (refresh_layout != null) {
                    refresh_layout.finishRefresh();
                    refresh_layout.finishLoadMore();
                }
                if (apt.getList().size() == 0) {
                    onDataLayout.setVisibility(View.VISIBLE);
                    refresh_layout.setVisibility(View.GONE);
                } else {
                    onDataLayout.setVisibility(View.GONE);
                    refresh_layout.setVisibility(View.VISIBLE);
                }

                break;
            // Reloads from page 1 through onRefresh.
            case 10:
                refresh_layout.autoRefresh();
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // page is raised before the request, so handleMessage sees a value above 1 and appends the
        // reply instead of replacing the list.
        page += 1;
        mPresenter.getCarOder(Message.obtain(this, "1"), special_type, type, status, page, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting page makes handleMessage replace the whole list with the reply.
        page = 1;
        mPresenter.getCarOder(Message.obtain(this, "1"), special_type, type, status, page, pageSize);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so the upSwitch subscriber lasts
        // for the fragment's whole life, not only while its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives events posted under the "upSwitch" tag. The int payload is ignored, and the list
     * reloads only when BaseActivity.name holds a non-empty shop name.
     */
    @Subscriber(tag = "upSwitch")
    public void upSwitch(int updateIndexData) {
        if (BaseActivity.name!=null&&BaseActivity.name.length()>0){
            if (refresh_layout != null) {
                refresh_layout.autoRefresh();
            }
        }
    }

    /***********************
     * 开启退款功能
     **********************/
    private void outCleaner(int id, int shopId) {
            // The OK listener dismisses this dialog before sending refundCleaner with the order id
            // and its shop id.
            tipsDialog = new TipsDialog(getActivity(), getActivity(), "确定要申请退款吗？", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipsDialog.dismiss();
                    mPresenter.refundCleaner(Message.obtain(ShopOderChildFragment.this, "1"), id,shopId);
                }
            });
        tipsDialog.show();

    }

    /**
     * Asks before confirming pick-up; confirmPick is sent only from the dialog's OK listener.
     */
    private void suerCleaner(int id) {
            suerDialog = new TipsDialog(getActivity(), getActivity(), "是否确认取车？", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    suerDialog.dismiss();
                    mPresenter.confirmPick(Message.obtain(ShopOderChildFragment.this, "1"), id);
                }
            });
        suerDialog.show();

    }

    /**
     * Asks before ending the order; shopForcedReturn is sent only after the user accepts.
     */
    private void suerForcedReturn(int id) {
            ForcedReturnDialog = new TipsDialog(getActivity(), getActivity(), "是否确认结束订单？", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ForcedReturnDialog.dismiss();
                    mPresenter.shopForcedReturn(Message.obtain(ShopOderChildFragment.this, "1"), id);
                }
            });
        ForcedReturnDialog.show();

    }

    /**
     * Asks before accepting the car's return, then calls shopAgreeReturnCar with the order id.
     */
    private void suerAgreeReturnCar(int id) {
            AgreeReturnCarDialog = new TipsDialog(getActivity(), getActivity(), "是否确认同意还车？", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AgreeReturnCarDialog.dismiss();
                    mPresenter.shopAgreeReturnCar(Message.obtain(ShopOderChildFragment.this, "1"), id);
                }
            });
        AgreeReturnCarDialog.show();

    }
    /**
     * Asks before refusing the car's return, then calls shopRefuseReturnCar with the order id.
     */
    private void suerRefuseReturnCar(int id) {
            RefuseReturnCarDialog = new TipsDialog(getActivity(), getActivity(), "是否确认拒绝还车？", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RefuseReturnCarDialog.dismiss();
                    mPresenter.shopRefuseReturnCar(Message.obtain(ShopOderChildFragment.this, "1"), id);
                }
            });
        RefuseReturnCarDialog.show();

    }
}
