/*
 * Shows the shops the logged-in account can pick from and, on a tap, makes that shop the current
 * one, then closes. initData sets up the list and asks the presenter for shops; the presenter
 * answers through handleMessage, which fills the list the adapter reads. A tap writes the chosen
 * id and name into the shared id and name fields, updates the floating view's name and logo, and
 * posts the row position under the "upSwitch" tag before finishing.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.ShopBean;
import com.evvatec.rentcar.mvp.presenter.ShopSwitchPresenter;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;
import com.evvatec.rentcar.widget.TitleBar;
import com.imuxuan.floatingview.FloatingView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

/**
 * 切换当前店铺
 */
public class ShopSwitchActivity extends BaseActivity<ShopSwitchPresenter> implements IView {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.shop_rv)
    RecyclerView shop_rv;
    /**
     * Backing list handed to the adapter by reference, so handleMessage refills it in place and
     * then notifies the adapter rather than replacing it.
     */
    private List<ShopBean> mData = new ArrayList<>();
    private BaseQuickAdapter<ShopBean, BaseViewHolder> mAdapter;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_shop_switch;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setTitleText("切换店铺");
        mTitleBar.setLeftButtonListener(v -> killMyself());
        shop_rv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BaseQuickAdapter<ShopBean, BaseViewHolder>(R.layout.item_ub_line_rv, mData) {
            @Override
            protected void convert(BaseViewHolder helper, ShopBean item) {
                helper.setText(R.id.name_tv, item.getShop_name());
                // A true second argument keeps the check icon visible on every row; only its image
                // changes.
                helper.setGone(R.id.choose_iv, true);
                // A blue tick marks the row whose id equals the current shop id, and a grey circle
                // marks every other row; the synthetic "全部" row has id 0, so it is ticked when id
                // is 0.
                helper.setImageResource(R.id.choose_iv, item.getId() == id ? R.mipmap.icon_gou_blue : R.mipmap.icon_circle_grey);
            }
        };
        shop_rv.setAdapter(mAdapter);
        // The adapter is bound to the RecyclerView before setEmptyView, because inflating the
        // empty layout by resource id needs the bound view as its parent.
        mAdapter.bindToRecyclerView(shop_rv);
        mAdapter.setEmptyView(R.layout.no_data_layout);
        // The position is read from mData, so it counts the "全部" row when that row is present. The
        // same position is posted on the "upSwitch" tag.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ShopBean bean = mData.get(position);
            id = bean.getId();
            name = bean.getShop_name();
            FloatingView.get().setShopName(bean.getShop_name());
            FloatingView.get().setShopLog(bean.getShop_logo());
            EventBus.getDefault().post(position, "upSwitch");
            killMyself();
        });
        // The list request passes the is_main flag of the stored login bean. The reply arrives in
        // handleMessage with what set to 0.
        mPresenter.getShopList(Message.obtain(this, ""), SharedPreferenceUtil.getToLoginBean().getIs_main());
    }

    @Override
    public ShopSwitchPresenter obtainPresenter() {
        return new ShopSwitchPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        if (message.what == 0) {
            mData.clear();
            mData.addAll((List<ShopBean>) message.obj);
            // "全部" (id 0) is prepended only when there are at least two shops. With two shops, for
            // example, the list shows three rows, and the row positions of both real shops shift
            // up by one.
            if (mData.size() > 1) {
                ShopBean all = new ShopBean();
                all.setId(0);
                all.setShop_name("全部");
                mData.add(0, all);
            }
            mAdapter.notifyDataSetChanged();
        }
    }
}
