/*
 * Shows a paged, searchable list of ShopManageBean entries. Each row shows the entry's text fields
 * and status, plus two buttons that open ShopManagerConsoleActivity and ReplaceShopBannerActivity
 * with the entry's id. The search key or icon stores the query and triggers the refresh layout,
 * onRefresh requests page 1, and onLoadMore requests the next page through the presenter.
 * handleMessage receives the reply: what 1 replaces or appends rows depending on page, and what 0
 * rolls a failed load-more back by one page. onResume triggers a refresh each time the screen is
 * shown.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.ShopManageBean;
import com.evvatec.rentcar.mvp.presenter.SearchShopManagerPresenter;
import com.evvatec.rentcar.utils.BaseRecyclerAdapter;
import com.evvatec.rentcar.utils.KtClickListenerKt;
import com.evvatec.rentcar.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class SearchShopManagerActivity extends BaseActivity<SearchShopManagerPresenter> implements IView, OnRefreshLoadMoreListener {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.refresh_layout_mg)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.recyclerShopManager)
    RecyclerView recyclerShop;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.imageSearch)
    ImageView imageSearch;

    /**
     * Backed by mImgData. handleMessage replaces its rows on page 1 and appends them on later
     * pages.
     */
    private BaseRecyclerAdapter<ShopManageBean.ListDTO> apt;
    private List<ShopManageBean.ListDTO> mImgData = new ArrayList<>();

    /**
     * One-based page of the latest request. onRefresh resets it, onLoadMore increments it, and
     * handleMessage may decrement it after a failure.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Last submitted query, reused by load-more and onResume reloads until the next search.
     */
    private String search="";

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setLeftButtonListener(v -> killMyself());
        mTitleBar.setTitleText("商品管理");
        initImgRecyclerView();
        initListener();
    }

    @Override
    public SearchShopManagerPresenter obtainPresenter() {
        return new SearchShopManagerPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    private void initImgRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerShop.setLayoutManager(layoutManager);
        apt = new BaseRecyclerAdapter<ShopManageBean.ListDTO>(mImgData) {
            @Override
            public int getLayoutId() {
                return R.layout.item_rc_shop_manager_layout;
            }

            @Override
            protected void bindData(BaseViewHolder holder, int position) {
                ShopManageBean.ListDTO data = datas.get(position);
                ((TextView) holder.getView(R.id.tvShopBelonging)).setText("所属商品：" + data.getGoods_title());
                ((TextView) holder.getView(R.id.tvShopVehicle)).setText("车辆编号：" + data.getErcode());
                ((TextView) holder.getView(R.id.tvShopEquipment)).setText("设备号：" + data.getHardware_code());
                ((TextView) holder.getView(R.id.tvShopType)).setText("车架号：" + data.getVin());
                ((TextView) holder.getView(R.id.tvShopStatus)).setText(data.getStatus_text());

                // Both buttons pass the same entry id, only to different screens.
                KtClickListenerKt.singleClick(holder.getView(R.id.tvShopChange), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ShopManagerConsoleActivity.class);
                        intent.putExtra("id",data.getId());
                        startActivity(intent);
                    }
                }, 500);
                KtClickListenerKt.singleClick(holder.getView(R.id.tv_replace), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ReplaceShopBannerActivity.class);
                        intent.putExtra("id",data.getId());
                        startActivity(intent);
                    }
                }, 500);
            }

        };
        recyclerShop.setAdapter(apt);
    }

    private void initListener() {
        refresh_layout.setOnRefreshLoadMoreListener(this);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Other actions return false and
                // keep their default behavior.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search = et_search.getText().toString();
                    refresh_layout.autoRefresh();
                    hideKey();
                    return true;
                }
                return false;
            }
        });
        imageSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search = et_search.getText().toString();
                refresh_layout.autoRefresh();
                hideKey();
            }
        });
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_search_shop_manager;
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh leads to onRefresh, so every return to this screen reloads page 1 with the
        // current query.
        refresh_layout.autoRefresh();
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Codes: 1 is a loaded page, 0 is a request that ended without a page, and anything else
        // is ignored.
        switch (message.what) {
            case 1:
                ShopManageBean obj = (ShopManageBean) message.obj;
                // page equal to 1 means a fresh search or refresh, so the rows are replaced.
                // Higher pages are appended.
                if (page == 1)
                    apt.refresh(obj.getList());
                else apt.addData(obj.getList());
                // refresh_layout is null after unbind, so a late reply must not touch it.
                if (refresh_layout != null) {
                    refresh_layout.finishRefresh();
                    refresh_layout.finishLoadMore();
                }
                break;
            case 0:
                // Undoes onLoadMore's increment when no ShopManageBean came back, so the next pull
                // asks for the same page again. Example: page 2 becomes 3 on load-more, the
                // request fails, and page returns to 2. The page > 1 test keeps it from ever going
                // below 1.
                if (!(message.obj instanceof ShopManageBean) && page > 1) page--;
                if (refresh_layout != null) {
                    refresh_layout.finishRefresh();
                    refresh_layout.finishLoadMore();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the call, so the presenter receives the page being requested.
        page++;
        mPresenter.getManageListData(Message.obtain(this, "1"),page, pageSize, search);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.getManageListData(Message.obtain(this, "1"),page, pageSize, search);
    }

    /**
     * Closes the soft keyboard through the focused view's window token. It does nothing when no
     * view has focus or the service lookup returns null.
     */
    private void hideKey() {
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        if (imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
