/*
 * Shows a paged, pull-to-refresh list of shop goods that the presenter fetches and an anonymous
 * adapter renders row by row. A refresh resets page to 1 and a load-more raises it, and both send
 * getShopList with a Message bound to this fragment, whose replies are handled in handleMessage.
 * Every resume, and every "upSwitch" event while a shop name is set, calls autoRefresh, so the
 * list reloads from page 1. Rows open the add-car, edit and details screens, and call
 * setShopChange on the presenter; type-2 rows also post "ChangeManager" so the hosting
 * ShopFragment moves to its third page.
 */
package com.evvatec.rentcar.mvp.ui.fragment.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.base.BaseFragment;
import com.evvatec.rentcar.mvp.model.api.bean.ShopGoodsBean;
import com.evvatec.rentcar.mvp.presenter.ShopChildPresenter;
import com.evvatec.rentcar.mvp.ui.activity.AddCarActivity;
import com.evvatec.rentcar.mvp.ui.activity.AddItemActivity;
import com.evvatec.rentcar.mvp.ui.activity.ShopDataDetailsActivity;
import com.evvatec.rentcar.utils.BaseRecyclerAdapter;
import com.evvatec.rentcar.utils.KtClickListenerKt;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;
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

public class ShopChildFragment extends BaseFragment<ShopChildPresenter> implements IView, OnRefreshLoadMoreListener {
    /**
     * Assigned by ShopChildFragment_ViewBinding and set back to null by its unbind, which is why
     * handleMessage and upSwitch check refresh_layout for null.
     */
    RecyclerView recyclerShop;
    SmartRefreshLayout refresh_layout;

    /**
     * Backing list given to the adapter at construction; bindData reads rows through the adapter's
     * datas.
     */
    private List<ShopGoodsBean.ListDTO> mImgData = new ArrayList<>();
    private BaseRecyclerAdapter<ShopGoodsBean.ListDTO> apt;
    /**
     * 1-based page index: onRefresh resets it to 1 and onLoadMore raises it before asking.
     * handleMessage compares it with 1 to choose replace or append, so after two load-mores it is
     * 3 and the reply is appended.
     */
    private int page = 1;
    private int pageSize = 10;

    public static ShopChildFragment newInstance() {
        ShopChildFragment fragment = new ShopChildFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fr_shop_child_layout, container, false);
    }

    /**
     * Reached on first display and on return from the add, edit or details screens, so those
     * returns reload page 1.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Shows the refresh header and reaches onRefresh through the listener registered in
        // initListener.
        refresh_layout.autoRefresh();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initImgRecyclerView();
        initListener();
    }

    @Override
    public ShopChildPresenter obtainPresenter() {
        return new ShopChildPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    private void initImgRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerShop.setLayoutManager(manager);

        apt = new BaseRecyclerAdapter<ShopGoodsBean.ListDTO>(mImgData) {
            @Override
            public int getLayoutId() {
                return R.layout.item_rc_shop_oder_layout;
            }

            @Override
            protected void bindData(@NonNull BaseViewHolder holder, int position) {

                // Rows are recycled, so the panel must be hidden again in the else branch;
                // otherwise a reused view from a type-2 row would keep it visible.
                LinearLayout view = (LinearLayout) holder.getView(R.id.llAddAndManager);
                ShopGoodsBean.ListDTO data = datas.get(position);
                if (data.getType() == 2) {
                    view.setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvShopAddCrd).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // a main account has to pick a shop first
                            if (BaseActivity.id == 0) {
                                if (SharedPreferenceUtil.getToLoginBean().getIs_main().equals("1")) {
                                    ToastUtils.show("请先选择店铺");
                                    return;
                                }
                            }
                            Intent intent = new Intent(mContext, AddCarActivity.class);
                            // Passes the goods id so the added car is tied to this item; started
                            // with request code 1.
                            intent.putExtra("goods_id", data.getId());
                            startActivityForResult(intent, 1);
                        }
                    });
                    KtClickListenerKt.singleClick(holder.getView(R.id.tvShopManager), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Posts an empty string under "ChangeManager", which
                            // ShopFragment.upSwitchs receives to switch its pager to the third
                            // page.
                            EventBus.getDefault().post("", "ChangeManager");
                        }
                    }, 500);
                } else {
                    view.setVisibility(View.GONE);
                }
                KtClickListenerKt.singleClick(holder.getView(R.id.tvShopChange), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The presenter's reply to this change comes back through handleMessage,
                        // since the Message is bound to this fragment.
                        mPresenter.setShopChange(Message.obtain(ShopChildFragment.this, "1"), data.getId());
                    }
                }, 500);

                KtClickListenerKt.singleClick(holder.getView(R.id.tvShopEdit), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, AddItemActivity.class);
                        intent.putExtra("id", data.getId());
                        startActivity(intent);
                    }
                }, 500);

                KtClickListenerKt.singleClick(holder.itemView, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ShopDataDetailsActivity.class);
                        intent.putExtra("id", data.getId());
                        startActivity(intent);
                    }
                }, 500);

                ((TextView) holder.getView(R.id.tvShopTitle)).setText("商品名称：" + data.getTitle());
                ((TextView) holder.getView(R.id.tvShopPrice)).setText("价格：￥" + data.getPrice());
                ((TextView) holder.getView(R.id.tvShopScribingPrice)).setText("划线价格：￥" + data.getHPrice());
                ((TextView) holder.getView(R.id.tvShopStock)).setText("库存：" + data.getStock());
                ((TextView) holder.getView(R.id.tvShopSales)).setText("销量：" + data.getSale());
                ((TextView) holder.getView(R.id.tvShopType)).setText("商品类型：" + data.getTypeText());
                ((TextView) holder.getView(R.id.tvShopStatus)).setText("商品状态：" + data.getStatusText());
            }
        };
        recyclerShop.setAdapter(apt);
    }

    private void initListener() {
        // One listener object serves both gestures, so onRefresh and onLoadMore share page and
        // pageSize.
        refresh_layout.setOnRefreshLoadMoreListener(this);
    }


    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Codes handled: 0 ends the indicators, 1 delivers a page of goods, 10 starts a fresh
        // reload; any other code is ignored.
        switch (message.what) {
            case 0:
                if (refresh_layout != null) {
                    // Both calls are made because the same code ends whichever of refresh or
                    // load-more was running.
                    refresh_layout.finishRefresh();
                    refresh_layout.finishLoadMore();
                }
                break;
            case 1:
                // message.obj must be a ShopGoodsBean here or the cast throws.
                ShopGoodsBean goods = (ShopGoodsBean) message.obj;
                // Example: after onRefresh page is 1 and refresh replaces all rows; after one
                // load-more page is 2 and addData appends after the existing rows.
                if (page == 1) {
                    apt.refresh(goods.getList());
                } else {
                    apt.addData(goods.getList());
                }
                if (refresh_layout != null) {
                    refresh_layout.finishRefresh();
                    refresh_layout.finishLoadMore();
                }
                break;
            case 10:
                // Unlike the other cases this one has no null check on refresh_layout.
                refresh_layout.autoRefresh();
                break;
        }
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request so the presenter gets the next page, e.g. from 1 to 2 on the
        // first scroll to the bottom.
        page++;
        mPresenter.getShopList(Message.obtain(this, "1"), page, pageSize);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.getShopList(Message.obtain(this, "1"), page, pageSize);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and removed in onDestroy, so events can arrive while the view is
        // unbound and the layout field is null.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Posted by ShopFragment after a shop is picked; the index argument is ignored and only a
     * non-empty BaseActivity.name leads to a reload.
     */
    @Subscriber(tag = "upSwitch")
    public void upSwitch(int updateIndexData) {
        if (BaseActivity.name != null && BaseActivity.name.length() > 0) {
            if (refresh_layout != null) refresh_layout.autoRefresh();
        }
    }
}
