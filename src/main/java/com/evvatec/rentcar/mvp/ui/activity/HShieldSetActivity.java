/*
 * Shows a screening settings screen: a title bar, a swipe list and an add entry that opens
 * HSearchCompanyActivity. Each list row gets a red delete menu on its right side when swiped.
 * mData starts empty and nothing here adds to it, so the list shows no rows. Tapping a menu item
 * only closes that menu and reads which menu and which position were tapped. Messages sent to this
 * view have no handling cases.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.presenter.HShieldSetPresenter;
import com.evvatec.rentcar.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class HShieldSetActivity extends BaseActivity<HShieldSetPresenter> implements IView
{
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.shield_rv)
    SwipeRecyclerView shield_rv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * The adapter shares mData by reference; its contents decide how many rows and menus exist.
     */
    private BaseQuickAdapter<Integer, BaseViewHolder> mAdapter;
    private List<Integer> mData = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState)
    {
        // The back button closes this screen.
        mTitleBar.setLeftButtonListener(v->killMyself());
        mTitleBar.setTitleText("屏蔽设置");

        initRecyclerView();
    }

    private void initRecyclerView()
    {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        shield_rv.setLayoutManager(layoutManager);
        // convert sets nothing, so a row would show its item layout as designed.
        mAdapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.item_shield_rv, mData)
        {
            @Override
            protected void convert(BaseViewHolder helper, Integer item)
            {

            }
        };
        // The swipe library expects the menu creator and item-menu listener before setAdapter, so
        // keep this order.
        shield_rv.setSwipeMenuCreator(mSwipeMenuCreator);
        shield_rv.setOnItemMenuClickListener(mItemMenuClickListener);
        shield_rv.setAdapter(mAdapter);
    }

    /**
     * Called when rows are created, once per view type, to build that row's menus; all rows get
     * the same single right-side item.
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
            deleteItem.setTextColor(Color.parseColor("#ffffff"));
            deleteItem.setText("删除");
            deleteItem.setTextSize(17);
            deleteItem.setBackgroundColor(Color.parseColor("#ff0000"));
            // Width is passed as 60 dp through dip2px, and height matches the row.
            deleteItem.setWidth(dip2px(mContext,60));
            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);// 在Item右侧添加一个菜单。
        }
    };

    OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // Closes the swiped row's menu before reading which side and which menu item were
            // tapped.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
        }
    };

    @Override
    public int initView(@Nullable Bundle savedInstanceState)
    {
        return R.layout.activity_hshield_set;
    }

    @Override
    public HShieldSetPresenter obtainPresenter()
    {
        return new HShieldSetPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading()
    {

    }

    @Override
    public void hideLoading()
    {

    }

    @Override
    public void showMessage(@NonNull String message)
    {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(@NonNull Message message)
    {
        Preconditions.checkNotNull(message);
        // No cases are defined, so every message has no effect.
        switch (message.what)
        {

        }
    }

    @OnClick({R.id.add_shield_ll})
    public void OnClick(View v)
    {
        switch (v.getId())
        {
            case R.id.add_shield_ll:
                // The add entry opens the company search screen on top of this one.
                startActivity(new Intent(mContext,HSearchCompanyActivity.class));
                break;
        }

    }

}
