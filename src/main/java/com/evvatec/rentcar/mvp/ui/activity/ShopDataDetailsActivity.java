/*
 * Shows one product's details. The id from the starting intent goes to the presenter, which
 * answers with message code 1 carrying a ShopDataDetails. binDingView then writes each property as
 * a labelled line. The title bar's right button opens AddItemActivity for the same id.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.ShopDataDetails;
import com.evvatec.rentcar.mvp.presenter.ShopDataDetailsPresenter;
import com.evvatec.rentcar.widget.TitleBar;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class ShopDataDetailsActivity extends BaseActivity<ShopDataDetailsPresenter> implements IView {

    TitleBar mTitleBar;

    TextView tvShopName;
    TextView tvDetailInventory;
    TextView tvBatteryType;
    TextView tvShopType;
    TextView tvShelves;
    TextView tvShopPrice;
    TextView tvShopHPrice;
    TextView tvShopContent;
    TextView tvSalesVolume;

    private int id;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_shop_data_detalis;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // This is -1 when no id extra was passed; that value is still sent to the presenter and to
        // the edit screen.
        id = getIntent().getIntExtra("id", -1);
        mTitleBar.setTitleText("商品详情");
        mTitleBar.setLeftButtonListener(view -> killMyself());
        // The request is sent during setup, and its reply comes back later through handleMessage.
        mPresenter.getData(Message.obtain(this, ""), id);
        mTitleBar.setRightButtonText("编辑");
        mTitleBar.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AddItemActivity.class);
                intent.putExtra("id",id);
                startActivity(intent);

            }
        });
    }

    @Override
    public ShopDataDetailsPresenter obtainPresenter() {
        return new ShopDataDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }


    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            // Only code 1 is handled; its object must be a ShopDataDetails or the cast throws.
            case 1:
                binDingView((ShopDataDetails)message.obj);
                break;
        }
    }

    private void binDingView(ShopDataDetails bean) {

        // Each line joins a label with a value, so a stock of 5 gives "库存：5" and a null value
        // prints as "null". The content line is shown without a label.
        tvShopName.setText("商品名称：" + bean.getTitle());
        tvDetailInventory.setText("库存：" + bean.getStock());
        tvBatteryType.setText("电池类型：" + bean.getBatteryTypeText());
        tvShopType.setText("商品类型：" + bean.getGoodsTypeText());
        tvShelves.setText("商品状态：" + bean.getStatusText());
        tvShopPrice.setText("售价：￥" + bean.getPrice());
        tvShopHPrice.setText("划线价格：￥" + bean.getHPrice());
        tvShopContent.setText(bean.getContent());
        tvSalesVolume.setText("销量：" + bean.getSale());
    }
}
