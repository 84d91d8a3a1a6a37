/*
 * Shows a paged list of battery types for the current shop and lets the user toggle each type's
 * status, open its detail screen, or add new types. Pull-to-refresh and load-more both call the
 * presenter's batteryTypes with the page counter. Results come back through handleMessage with
 * what 0, which replaces the list on page 1 and appends on later pages. The whole response is kept
 * in type, and the add button reads it. Shop switching goes through the title popup, which stores
 * the chosen shop in BaseActivity's static id and name and posts an upSwitch event that this
 * screen uses to retitle and reload.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.imuxuan.floatingview.FloatingView;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.BatteryType;
import com.evvatec.rentcar.mvp.model.api.bean.ShopBean;
import com.evvatec.rentcar.mvp.presenter.BatteryManagementPresenter;
import com.evvatec.rentcar.utils.MyPopupWindow;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;
import com.evvatec.rentcar.widget.TipsDialog;
import com.evvatec.rentcar.widget.TitleBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 描述：电池管理
 */
public class BatteryManagementActivity extends BaseActivity<BatteryManagementPresenter> implements IView,
        OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.car_type_rv)
    RecyclerView car_type_rv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.add_car_type_tv)
    TextView add_car_type_tv;
    MyPopupWindow myPopupWindow;
    private List<BatteryType.ListEntity> mData = new ArrayList<>();
    private BaseQuickAdapter<BatteryType.ListEntity, BaseViewHolder> mAdapter;
    /**
     * One-based page index; onRefresh resets it to 1 and onLoadMore increments it before each
     * request, so handleMessage treats page 1 as a replacement.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Passed to setGone for every row, so each row's choose_iv is visible only while this is true.
     */
    private boolean isEdit = false;
    /**
     * Latest batteryTypes response, null until the first one arrives; its battery type list is
     * what the add button forwards to the chooser.
     */
    private BatteryType type;
    private TipsDialog tipsDialog;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_battery_management;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy so the upSwitch subscriber receives shop
        // changes while the screen exists.
        EventBus.getDefault().register(this);
        mTitleBar.setTitleText("电池管理");
        mTitleBar.setLeftButtonListener(v -> {
            killMyself();
        });
        mTitleBar.setRightButtonText("添加");
        mTitleBar.getTvRightNext().setTextColor(Color.parseColor("#2FBAFF"));
        initRecyclerView();
        refresh_layout.setOnRefreshLoadMoreListener(this);
        // autoRefresh triggers onRefresh, which requests page 1.
        refresh_layout.autoRefresh();

        // For a main account (is_main "1") with at least one shop, the title shows the selected
        // shop name instead of the fixed title.
        if (MainActivity.shopBeans != null && MainActivity.shopBeans.size() >= 1
                && SharedPreferenceUtil.getToLoginBean().getIs_main().equals("1")) {
            mTitleBar.setTitleText(name);
        }
        mTitleBar.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A main account whose shared id is still 0 has not picked a shop yet, so adding
                // is blocked.
                if (id == 0 && SharedPreferenceUtil.getToLoginBean().getIs_main().equals("1")) {
                    ToastUtils.show("请先选择店铺");
                    return;
                }
                if (type == null || type.getBatteryTypeList().size() == 0) {
                    ToastUtils.show("没有可添加电池类型");
                    return;
                }
                Bundle bundle = new Bundle();
                // The available battery types go to ChooseBatteryTypeActivity as a Serializable
                // under the key "data".
                bundle.putSerializable("data", (Serializable) type.getBatteryTypeList());
                startActivity(new Intent(BatteryManagementActivity.this, ChooseBatteryTypeActivity.class).putExtras(bundle));
            }
        });
        mTitleBar.setTitleTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup opens when the shop list exists and either has entries or the account
                // is not a main account.
                if (MainActivity.shopBeans != null && (MainActivity.shopBeans.size() >= 1
                        || !SharedPreferenceUtil.getToLoginBean().getIs_main().equals("1"))) {
                    // Built on the first tap and reused on later taps.
                    if (myPopupWindow == null) {
                        myPopupWindow = new MyPopupWindow(mTitleBar, MainActivity.shopBeans, BatteryManagementActivity.this);
                    }
                    myPopupWindow.show();
                    myPopupWindow.setOnItem(new MyPopupWindow.OnItem() {
                        @Override
                        public void item(String s, int id, int position) {
                            mTitleBar.setTitleText(s);
                            ShopBean bean = MainActivity.shopBeans.get(position);
                            FloatingView.get().setShopName(bean.getShop_name());
                            FloatingView.get().setShopLog(bean.getShop_logo());
                            // The chosen shop is written to the fields shared through BaseActivity
                            // before posting, so subscribers read the new id and name.
                            BaseActivity.id = bean.getId();
                            name = bean.getShop_name();
                            // Every upSwitch subscriber receives the position, including this
                            // activity, which then retitles and reloads.
                            EventBus.getDefault().post(position, "upSwitch");//通知每个页面
                        }
                    });
                }
            }
        });
    }


    private void initRecyclerView() {
        LinearLayoutManager man = new LinearLayoutManager(mContext);
        man.setOrientation(RecyclerView.VERTICAL);
        car_type_rv.setLayoutManager(man);
        // The adapter renders mData directly, so handleMessage mutates that same list and then
        // calls notifyDataSetChanged.
        mAdapter = new BaseQuickAdapter<BatteryType.ListEntity, BaseViewHolder>(R.layout.item_battery_type_rv, mData) {
            @Override
            protected void convert(BaseViewHolder holder, BatteryType.ListEntity item) {
                holder.setText(R.id.name_tv, item.getName() + "");
                holder.setText(R.id.rent_tv, "店铺名称：" + item.getShop_name());
                holder.setText(R.id.money_day_tv, "¥：" + item.getDay_price());
                holder.setText(R.id.money_month_tv, "¥：" + item.getMonth_price());
                Glide.with(mContext).load(item.getLogo()).into(((RoundedImageView) holder.getView(R.id.icon_iv)));
                // Clicks on these child ids are routed to onItemChildClick with the row position.
                holder.addOnClickListener(R.id.edit_tv).addOnClickListener(R.id.delete_tv).addOnClickListener(R.id.choose_iv);
                holder.setGone(R.id.choose_iv, isEdit);
                // Status 2 shows the btn_g image; any other status shows btn_k.
                holder.setImageResource(R.id.distribution_on_off_iv, item.getStatus() == 2 ? R.mipmap.btn_g : R.mipmap.btn_k);
                holder.addOnClickListener(R.id.distribution_on_off_iv);
                holder.addOnClickListener(R.id.tv_batteryEdit);
            }
        };
        car_type_rv.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(car_type_rv);
        // Shown in place of rows while mData is empty.
        mAdapter.setEmptyView(R.layout.no_data_layout);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public BatteryManagementPresenter obtainPresenter() {
        return new BatteryManagementPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // what 0 carries a page of battery types; what 1 signals that a status change request
        // finished.
        switch (message.what) {
            case 0:
                // Page 1 means a refresh, so old rows are dropped before appending; later pages
                // only end the load-more animation and append.
                if (page == 1) {
                    mData.clear();
                    if (refresh_layout != null) {
                        refresh_layout.finishRefresh();
                    }
                } else {
                    if (refresh_layout != null) {
                        refresh_layout.finishLoadMore();
                    }
                }
                // Example: a refresh returning 10 rows followed by a load-more (page 2) returning
                // 4 leaves 14 rows in mData, while type holds the page-2 response.
                type = (BatteryType) message.obj;
                mData.addAll(type.getList());
                mAdapter.notifyDataSetChanged();
                break;
            case 1://修改单个电池状态
                // Reloads from page 1 so the toggled row shows its new status.
                refresh_layout.autoRefresh();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen returns to the foreground, such as after adding or editing
        // in another activity.
        refresh_layout.autoRefresh();
    }

    @OnClick({R.id.add_car_type_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.add_car_type_tv:
                launchActivity(new Intent(mContext, EditAddCarTypeActivity.class));
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request, so the first load-more after a refresh asks for page 2.
        ++page;
        mPresenter.batteryTypes(Message.obtain(this, "1"), page, limit);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.batteryTypes(Message.obtain(this, "1"), page, limit);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.choose_iv:
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.delete_tv:
                tipsDialog.show();
                break;
            case R.id.distribution_on_off_iv:
                HashMap<String, Object> map = new HashMap<>();
                // Flips the status: 2 becomes 1 and any other value becomes 2; the row's current
                // prices and id are sent with it unchanged.
                map.put("status", mData.get(position).getStatus() == 2 ? 1 : 2);
                map.put("month_price", mData.get(position).getMonth_price());
                map.put("day_price", mData.get(position).getDay_price());
                map.put("id", mData.get(position).getId());
                mPresenter.handle(Message.obtain(this, "1"), map);//修改单个电池状态
                break;
            case R.id.tv_batteryEdit:
                Intent intent = new Intent(mContext, BatteryDetailsActivity.class);
                // The detail screen receives the row's id and current status as extras.
                intent.putExtra("id", mData.get(position).getId());
                intent.putExtra("status", mData.get(position).getStatus());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Subscriber(tag = "upSwitch")
    public void upSwitch(int updateIndexData) {
        // Acts only while the title bar is bound and the shared shop name is non-empty.
        if (mTitleBar != null && name != null && name.length() > 0) {
            mTitleBar.setTitleText(name);
            refresh_layout.autoRefresh();
        }
    }
}
