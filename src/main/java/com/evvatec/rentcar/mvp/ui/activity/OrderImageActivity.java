/*
 * Shows the image names passed in the launching intent as a three-column grid, loading each
 * through Glide from a fixed base URL. Tapping an image opens ShowImageActivity at the tapped
 * position with the same list. initData reads the list before initRecyclerView builds the adapter
 * over it, and the adapter and the click handler share that one list instance.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.presenter.OrderImagePresenter;
import com.evvatec.rentcar.widget.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class OrderImageActivity extends BaseActivity<OrderImagePresenter> implements IView {


    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.img_rv)
    RecyclerView img_rv;

    /**
     * Replaced in initData by the list from the intent extra "imgs"; the adapter is built
     * afterwards, so it holds whichever instance is here at that time.
     */
    List<String> imgs = new ArrayList<>();


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_order_image;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTitleBar.setLeftButtonListener(view -> killMyself());
        mTitleBar.setTitleText("车辆留底照片");

        imgs = getIntent().getStringArrayListExtra("imgs");


        initRecyclerView();
    }

    private void initRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        img_rv.setLayoutManager(layoutManager);
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_comment_img_rv, imgs) {
            @Override
            protected void convert(BaseViewHolder helper, String s) {
                // Each item is a relative name joined to the fixed prefix, so an item "a.jpg"
                // loads from the prefix followed by "a.jpg"; the list itself keeps only the names.
                Glide.with(mContext).load("https://images.example/" + s).into((ImageView) helper.getView(R.id.img_iv));
            }
        };
        img_rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ShowImageActivity.class);
                intent.putExtra("position", position);
                // The cast holds because the list comes from getStringArrayListExtra, an
                // ArrayList; ShowImageActivity gets the bare names, not the prefixed URLs, and
                // position selects the starting image.
                intent.putExtra("images", (Serializable) imgs);
                startActivity(intent);
            }
        });
        adapter.bindToRecyclerView(img_rv);
        // The layout-id form of setEmptyView inflates against the bound RecyclerView, so
        // bindToRecyclerView must come first; the empty view shows when the list has no items.
        adapter.setEmptyView(R.layout.no_data_layout);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:

                break;
        }
    }

    @Override
    public OrderImagePresenter obtainPresenter() {
        return new OrderImagePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }


}
