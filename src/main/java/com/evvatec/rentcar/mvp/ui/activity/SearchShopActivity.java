/*
 * Shows a paged, searchable list of goods items, with actions on each row. A search, fired either
 * by the keyboard's search key or by the icon, stores the query in search and triggers the refresh
 * layout. Its onRefresh resets page to 1 and asks the presenter for that page, while pulling up
 * calls onLoadMore for the next page. The presenter replies through handleMessage, where what 1
 * carries a ShopGoodsBean that replaces the list on page 1 and is appended on later pages. Every
 * onResume triggers a refresh, so coming back from the add, edit or detail screens reloads page 1.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.ShopGoodsBean;
import com.evvatec.rentcar.mvp.presenter.SearchShopPresenter;
import com.evvatec.rentcar.utils.BaseRecyclerAdapter;
import com.evvatec.rentcar.utils.KtClickListenerKt;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;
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

import org.simple.eventbus.EventBus;

public class SearchShopActivity extends BaseActivity<SearchShopPresenter> implements IView, OnRefreshLoadMoreListener {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.recyclerShop)
    RecyclerView recyclerShop;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.imageSearch)
    ImageView imageSearch;


    /**
     * Backed by mImgData. handleMessage calls refresh for page 1 and addData for later pages.
     */
    private BaseRecyclerAdapter<ShopGoodsBean.ListDTO> apt;
    /**
     * Query sent with every list request. It changes only when a search is submitted, so load-more
     * and onResume reloads keep using the last submitted text, and it starts empty.
     */
    private String search = "";
    private List<ShopGoodsBean.ListDTO> mImgData = new ArrayList<>();
    /**
     * One-based page of the last request. onRefresh sets it to 1 and onLoadMore increments it
     * before requesting, and handleMessage reads it to choose between replacing and appending.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh ends in onRefresh, so each return to this screen reloads page 1 with the
        // current query.
        refresh_layout.autoRefresh();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setLeftButtonListener(v -> killMyself());
        mTitleBar.setTitleText("商品");
        initImgRecyclerView();
        initListener();
    }

    private void initImgRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerShop.setLayoutManager(layoutManager);

        apt = new BaseRecyclerAdapter<ShopGoodsBean.ListDTO>(mImgData) {
            @Override
            public int getLayoutId() {
                return R.layout.item_rc_shop_oder_layout;
            }

            @Override
            protected void bindData(BaseViewHolder holder, int position) {
                LinearLayout view = (LinearLayout) holder.getView(R.id.llAddAndManager);

                ShopGoodsBean.ListDTO data = datas.get(position);
                // Only type 2 items show the add and manage row. The else branch hides it again
                // because a recycled holder from a type 2 item would otherwise keep it visible.
                if (data.getType() == 2) {
                    view.setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvShopAddCrd).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // When the static BaseActivity.id is 0 and the stored login bean's
                            // is_main equals "1", a toast is shown instead of opening
                            // AddCarActivity.
                            if (BaseActivity.id == 0 && SharedPreferenceUtil.getToLoginBean().getIs_main().equals("1")) {
                                ToastUtils.show("请先选择店铺");
                            } else {
                                Intent intent = new Intent(mContext, AddCarActivity.class);
                                intent.putExtra("goods_id", data.getId());
                                // Started with request code 1. The list reloads anyway through
                                // onResume once that screen closes.
                                startActivityForResult(intent, 1);
                            }

                        }
                    });
                    KtClickListenerKt.singleClick(holder.getView(R.id.tvShopManager), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Closes this screen and posts an empty string under the
                            // "ChangeManager" tag for any EventBus subscriber.
                            finish();
                            EventBus.getDefault().post("", "ChangeManager");
                        }
                    }, 500);
                } else {
                    view.setVisibility(View.GONE);
                }

                KtClickListenerKt.singleClick(holder.getView(R.id.tvShopChange), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the item id to the presenter, and the outcome comes back to
                        // handleMessage with this activity as the message target.
                        mPresenter.setShopChange(Message.obtain(SearchShopActivity.this, "1"), data.getId());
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

                // A tap anywhere on the row opens the detail screen for the item id. The inner
                // buttons have their own listeners.
                KtClickListenerKt.singleClick(holder.itemView, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(SearchShopActivity.this, ShopDataDetailsActivity.class);
                        intent.putExtra("id", data.getId());
                        startActivity(intent);
                    }
                }, 500);

                ((TextView) holder.getView(R.id.tvShopTitle)).setText("商品名称：" + data.getTitle());
                ((TextView) holder.getView(R.id.tvShopPrice)).setText("价格：￥" + data.getPrice());
                ((TextView) holder.getView(R.id.tvShopScribingPrice)).setText("划线价格：￥" + data.getHPrice());
                ((TextView) holder.getView(R.id.tvShopStock)).setText("库存：" + data.getStock() + "");
                ((TextView) holder.getView(R.id.tvShopSales)).setText("销量：" + data.getSale() + "");
                ((TextView) holder.getView(R.id.tvShopType)).setText("商品类型：" + data.getTypeText());
                ((TextView) holder.getView(R.id.tvShopStatus)).setText("商品状态：" + data.getStatusText());
            }
        };
        recyclerShop.setAdapter(apt);

    }


    private void initListener() {
        refresh_layout.setOnRefreshLoadMoreListener(this);

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed. Returning false for any other action
                // leaves it to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The query is read only when a search is submitted, not on each keystroke.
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
        return R.layout.activity_search_shop;
    }

    @Override
    public SearchShopPresenter obtainPresenter() {
        return new SearchShopPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    /**
     * Message codes: 1 means a page arrived, 0 means the request ended without data, and 10 asks
     * for a reload. Any other code is ignored.
     */
    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 1:
                ShopGoodsBean obj = (ShopGoodsBean) message.obj;
                // Example: after two load-more pulls page is 3, so the result is appended. A new
                // search resets page to 1, so the result replaces the list.
                if (page == 1)
                    apt.refresh(obj.getList());
                else apt.addData(obj.getList());
                // The view bindings set refresh_layout to null on unbind, so a reply arriving
                // after that must not touch it.
                if (refresh_layout != null) {
                    refresh_layout.finishRefresh();
                    // Both spinners are stopped because the same handler serves pull-to-refresh
                    // and load-more.
                    refresh_layout.finishLoadMore();
                }
                break;
            // Only stops the spinners. The list stays as it was.
            case 0:
                if (refresh_layout != null) {
                    refresh_layout.finishRefresh();
                    refresh_layout.finishLoadMore();
                }
                break;
            case 10:
                refresh_layout.autoRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The increment comes before the request, so the presenter receives the new page number.
        // For example, 1 becomes 2.
        page++;
        mPresenter.getShopList(Message.obtain(this, "1"), page, pageSize, search);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.getShopList(Message.obtain(this, "1"), page, pageSize, search);

    }

    /**
     * Hides the soft keyboard using the focused view's window token. If no view has focus or the
     * service is unavailable, it does nothing.
     */
    private void hideKey() {
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        if (imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
