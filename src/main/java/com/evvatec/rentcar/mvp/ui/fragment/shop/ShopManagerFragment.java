/*
 * Shows a paged list of managed items in a RecyclerView wrapped by a SmartRefreshLayout, with two
 * buttons per row that open other screens for that row's id. A pull to refresh resets the page to
 * 1, and a load-more raises it; either way the presenter is asked for that page, and its reply
 * returns through handleMessage. There, page 1 results go to the adapter's refresh and later pages
 * to addData. A reload is also started on every resume, and by an EventBus event tagged upSwitch
 * while BaseActivity.name is non-empty.
 */
package com.evvatec.rentcar.mvp.ui.fragment.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.base.BaseFragment;
import com.evvatec.rentcar.mvp.model.api.bean.ShopManageBean;
import com.evvatec.rentcar.mvp.presenter.ShopManagerPresenter;
import com.evvatec.rentcar.mvp.ui.activity.ReplaceShopBannerActivity;
import com.evvatec.rentcar.mvp.ui.activity.ShopManagerConsoleActivity;
import com.evvatec.rentcar.utils.BaseRecyclerAdapter;
import com.evvatec.rentcar.utils.KtClickListenerKt;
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

public class ShopManagerFragment extends BaseFragment<ShopManagerPresenter> implements IView, OnRefreshLoadMoreListener {



    @BindView(R.id.recyclerShopManager)
    RecyclerView recyclerShop;

    @BindView(R.id.refresh_layout_mg)
    SmartRefreshLayout refresh_layout;

    /**
     * Starts empty and is handed to the adapter constructor.
     */
    private List<ShopManageBean.ListDTO> mImgData = new ArrayList<>();
    /**
     * One-based page index; for example, a refresh followed by two load-mores requests pages 1, 2
     * and 3, each of pageSize 10 rows.
     */
    private int page = 1;
    private int pageSize = 10;

    private BaseRecyclerAdapter<ShopManageBean.ListDTO> apt;

    public static ShopManagerFragment newInstance() {

        return new ShopManagerFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fr_shop_manager_layout, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initImgRecyclerView runs first so that apt is set before any reply can reach
        // handleMessage.
        initImgRecyclerView();
        initListener();
    }

    private void initImgRecyclerView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerShop.setLayoutManager(layoutManager);
        this.apt = new BaseRecyclerAdapter<ShopManageBean.ListDTO>(mImgData) {
            @Override
            protected void bindData(BaseViewHolder holder, int position) {
                // data is captured by both click listeners below, so each button acts on the row
                // it was bound with.
                ShopManageBean.ListDTO data = datas.get(position);
                TextView tvShopBelonging = (TextView) holder.getView(R.id.tvShopBelonging);
                tvShopBelonging.setText("所属商品：" + data.getGoods_title());
                TextView tvShopVehicle = (TextView) holder.getView(R.id.tvShopVehicle);
                tvShopVehicle.setText("车辆编号：" + data.getErcode());
                TextView tvShopEquipment = (TextView) holder.getView(R.id.tvShopEquipment);
                tvShopEquipment.setText("设备号：" + data.getHardware_code());
                TextView tvShopType = (TextView) holder.getView(R.id.tvShopType);
                tvShopType.setText("车架号：" + data.getVin());
                TextView tvShopStatus = (TextView) holder.getView(R.id.tvShopStatus);
                tvShopStatus.setText(data.getStatus_text());
                // Opens the console screen for this row, passing the row's id under the extra key
                // id; tv_replace does the same for the banner screen.
                KtClickListenerKt.singleClick(holder.getView(R.id.tvShopChange), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, ShopManagerConsoleActivity.class);
                        intent.putExtra("id", data.getId());
                        startActivity(intent);

                    }
                }, 500L);
                KtClickListenerKt.singleClick(holder.getView(R.id.tv_replace), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, ReplaceShopBannerActivity.class);
                        intent.putExtra("id", data.getId());
                        startActivity(intent);

                    }
                }, 500L);

            }

            @Override
            public int getLayoutId() {
                return R.layout.item_rc_shop_manager_layout;
            }
        };
        recyclerShop.setAdapter(apt);
    }

    private void initListener() {
        refresh_layout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public ShopManagerPresenter obtainPresenter() {
        return new ShopManagerPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showMessage(String message) {
        // A null message fails here rather than inside the toast call.
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading page 1 on every resume lets changes made on the console or banner screens
        // appear when the user comes back.
        refresh_layout.autoRefresh();
    }

    @Override
    public void handleMessage(Message msg) {
        Preconditions.checkNotNull(msg);
        // what 0 only stops the refresh and load-more indicators; what 1 also carries a
        // ShopManageBean in obj.
        switch (msg.what) {
            case 0:
                // The binding's unbind sets refresh_layout to null, so a reply arriving after that
                // skips the indicator calls.
                if (refresh_layout != null) {
                    refresh_layout.finishRefresh();
                    refresh_layout.finishLoadMore();
                }
                break;
            case 1:
                ShopManageBean data = (ShopManageBean) msg.obj;
                // For example, after one load-more page is 2, so the rows go to addData; after a
                // refresh they go to refresh.
                if (page == 1) {
                    apt.refresh(data.getList());
                } else {
                    apt.addData(data.getList());
                }
                if (refresh_layout != null) {
                    refresh_layout.finishRefresh();
                    refresh_layout.finishLoadMore();
                }
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is raised before the request, so the presenter receives the next page number.
        page++;
        // The Message is tied to this fragment, so the reply comes back through handleMessage.
        mPresenter.getManageListData(Message.obtain(this, "1"), page, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.getManageListData(Message.obtain(this, "1"), page, pageSize);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration follows the fragment's lifetime, not its view's, so upSwitch can fire while
        // no view is bound; its null check covers that case.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(tag = "upSwitch")
    public void upSwitch(int updateIndexData) {
        if (BaseActivity.name != null && BaseActivity.name.length() > 0) {
            if (refresh_layout != null) {
                refresh_layout.autoRefresh();
            }

        }
    }


}
