/*
 * Shows the user's shops in a pull-to-refresh list. From each row the user can toggle two per-shop
 * flags, read a rejection reason, or open the shop in AddShopActivity for editing, and a header
 * view opens the same screen for a new shop. initData builds the adapter over the shared shopBeans
 * list, reads is_main from the stored login data and starts a refresh. The refresh and load-more
 * callbacks ask the presenter for data, and results come back through handleMessage. When
 * AddShopActivity returns, the list reloads.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.ShopBean;
import com.evvatec.rentcar.mvp.presenter.MainShopAdministrationPresenter;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;
import com.evvatec.rentcar.widget.OneBtnClickTipsDialog;
import com.evvatec.rentcar.widget.TitleBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 门店列表数据
 */
public class MainShopAdministrationActivity extends BaseActivity<MainShopAdministrationPresenter> implements IView,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, OnRefreshLoadMoreListener {

    TitleBar mTitleBar;
    RecyclerView car_type_rv;
    SmartRefreshLayout refresh_layout;
    /**
     * Read once in initData. Null or "0" stops every data request, so the list stays empty.
     */
    private String is_main;

    private BaseQuickAdapter<ShopBean, BaseViewHolder> mAdapter;
    /**
     * The adapter holds this same list instance, so it must be changed in place and then notified.
     * Assigning a new list would leave the adapter showing the old one.
     */
    private List<ShopBean> shopBeans = new ArrayList<>();

    /**
     * Held in a field so its own button listener can dismiss it.
     */
    private OneBtnClickTipsDialog oneBtnTipsDialog;

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_main_shop_administration;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initAdapter();
        mTitleBar.setTitleText("店铺管理");
        mTitleBar.setLeftButtonListener(view -> this.killMyself());
        refresh_layout.setOnRefreshLoadMoreListener(this);
        is_main = SharedPreferenceUtil.getToLoginBean().getIs_main();
        // Without is_main the list is never loaded. The listeners stay attached, but
        // pull-to-refresh also returns early.
        if (is_main == null) return;
        refresh_layout.autoRefresh();
    }

    @Override
    public MainShopAdministrationPresenter obtainPresenter() {
        return new MainShopAdministrationPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }


    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdapter = new BaseQuickAdapter<ShopBean, BaseViewHolder>(R.layout.item_shop_list_rv, shopBeans) {

            @Override
            protected void convert(BaseViewHolder baseViewHolder, ShopBean shopBean) {
                // Registering these child ids sends taps on them to onItemChildClick. A tap
                // elsewhere on the row goes to onItemClick.
                baseViewHolder.addOnClickListener(R.id.distribution_on_off_iv);
                baseViewHolder.addOnClickListener(R.id.tvLookReason);
                baseViewHolder.addOnClickListener(R.id.image_is_contract);
                String shop_link_phone = shopBean.getShop_link_phone();
                TextView money_tv = baseViewHolder.getView(R.id.money_tv);
                money_tv.setText(shop_link_phone);
                // Lets any link spans in the phone text respond to taps.
                money_tv.setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) baseViewHolder.getView(R.id.name_tv)).setText(shopBean.getShop_name());
                ((TextView) baseViewHolder.getView(R.id.rent_tv)).setText(shopBean.getShop_link_man());
                ((TextView) baseViewHolder.getView(R.id.tvAddress)).setText(shopBean.getShop_address());
                FrameLayout jj = baseViewHolder.getView(R.id.frQJ);
                TextView state_money_tv = baseViewHolder.getView(R.id.state_money_tv);
                state_money_tv.setText(shopBean.getIs_audit_text());
                TextView tvLookReason = baseViewHolder.getView(R.id.tvLookReason);
                // Views are reused between rows, so both branches are needed to reset visibility.
                // Only is_audit 1 shows the reason link.
                if (shopBean.getIs_audit() == 1) {
                    tvLookReason.setVisibility(View.VISIBLE);
                } else {
                    tvLookReason.setVisibility(View.GONE);
                }

                ImageView image_is_contract = baseViewHolder.getView(R.id.image_is_contract);
                // Both toggles use the same pair of icons: btn_k when the flag is 1, btn_g for any
                // other value.
                if (shopBean.getIs_contract() == 1) {
                    image_is_contract.setImageResource(R.mipmap.btn_k);
                } else {
                    image_is_contract.setImageResource(R.mipmap.btn_g);
                }
                ImageView distribution_on_off_iv = baseViewHolder.getView(R.id.distribution_on_off_iv);
                if (shopBean.getIs_hide() == 1) {
                    distribution_on_off_iv.setImageResource(R.mipmap.btn_k);
                } else {
                    distribution_on_off_iv.setImageResource(R.mipmap.btn_g);
                }
                // The frQJ frame is shown only for shop_type 1.
                if (shopBean.getShop_type() == 1) {
                    jj.setVisibility(View.VISIBLE);
                } else {
                    jj.setVisibility(View.GONE);
                }
                Glide.with(mContext).load(shopBean.getShop_logo()).into((RoundedImageView) baseViewHolder.getView(R.id.icon_iv));
            }
        };
        car_type_rv.setLayoutManager(linearLayoutManager);
        car_type_rv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
    }


    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 2:
                if (shopBeans != null) {
                    shopBeans.clear();
                }
                // Clearing first means each result replaces the list, whether it came from refresh
                // or load-more.
                shopBeans.addAll((List<ShopBean>) message.obj);
                mAdapter.notifyDataSetChanged();
                // Both indicators are finished because either callback may have started the
                // request.
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
                break;
            case 3:
                // A what of 3 starts another refresh, which goes through onRefresh again.
                refresh_layout.autoRefresh();
                break;
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.distribution_on_off_iv://配送开关
                // The new value is the flip of the current one: is_hide 1 sends 0, and 0 (or any
                // other value) sends 1. The row keeps its old icon until the list reloads.
                int is_hide = shopBeans.get(position).getIs_hide();
                mPresenter.toUpdate(Message.obtain(this, "1"), shopBeans.get(position).getId(), is_hide == 1 ? 0 : 1);
                break;
            case R.id.image_is_contract://合同开关
                int is_contract = shopBeans.get(position).getIs_contract();
                // Same flip rule as the delivery toggle, applied to is_contract.
                mPresenter.toContract(Message.obtain(this, "1"), shopBeans.get(position).getId(), is_contract == 1 ? 0 : 1);
                break;
            case R.id.tvLookReason://查看理由
                // The dialog text is the shop's back_message.
                oneBtnTipsDialog = new OneBtnClickTipsDialog(mContext, mActivity, "提示",
                        shopBeans.get(position).getBack_message(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        oneBtnTipsDialog.dismiss();
                    }
                });
                oneBtnTipsDialog.show();
                break;
        }
    }

    /**
     * Wired to add_shop_type_tv by the view binding class. The new-shop screen is opened without
     * extras, which tells it apart from the edit path in onItemClick.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.add_shop_type_tv://添加店铺
                startActivityForResult(new Intent(mContext, AddShopActivity.class), 5);
                break;
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The edit path sets type to true and passes the shop's id and the whole ShopBean, so
        // ShopBean must be storable as an Intent extra.
        Intent intent = new Intent(this, AddShopActivity.class);
        intent.putExtra("type", true);
        intent.putExtra("id", shopBeans.get(position).getId());
        intent.putExtra("data", shopBeans.get(position));
        startActivityForResult(intent, 5);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Sends the same request as onRefresh. Because handleMessage clears the list, loaded data
        // replaces it rather than adding to it.
        if (is_main == null || is_main.equals("0")) return;
        mPresenter.getData(Message.obtain(this, 1 + ""), is_main);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (is_main == null || is_main.equals("0")) return;
        mPresenter.getData(Message.obtain(this, 1 + ""), is_main);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after any return from AddShopActivity, whatever the request or result code, so a
        // cancelled edit also refreshes.
        refresh_layout.autoRefresh();
    }
}
