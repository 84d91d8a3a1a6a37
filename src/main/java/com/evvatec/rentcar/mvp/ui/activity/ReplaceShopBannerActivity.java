/*
 * Lists goods in pages with a search box, and lets the user choose one as the new owner of the
 * item whose id came in the intent. onResume, the keyboard search action and the search button all
 * call autoRefresh, which leads to onRefresh. onRefresh and onLoadMore send page, pageSize and the
 * current search text to the presenter, and handleMessage with what 1 replaces or appends the
 * adapter's rows by page. Tapping a row's button opens a confirm dialog; confirming sends id and
 * that goods id, and a reply with what 10 shows a toast and closes the screen.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.ShopGoodsBean;
import com.evvatec.rentcar.mvp.presenter.ReplaceShopBannerPresenter;
import com.evvatec.rentcar.utils.BaseRecyclerAdapter;
import com.evvatec.rentcar.utils.KtClickListenerKt;
import com.evvatec.rentcar.widget.TipsDialog;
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

public class ReplaceShopBannerActivity extends BaseActivity<ReplaceShopBannerPresenter> implements IView , OnRefreshLoadMoreListener{

    TitleBar mTitleBar;
    SmartRefreshLayout refresh_layout;
    RecyclerView recyclerShop;
    EditText et_search;
    ImageView imageSearch;

    private BaseRecyclerAdapter<ShopGoodsBean.ListDTO> apt;
    private List<ShopGoodsBean.ListDTO> mImgData = new ArrayList<>();
    private int page = 1;
    private int pageSize = 10;
    /**
     * Search text sent with every list request. It is set from et_search only when a search is
     * started, so typing alone does not change the results.
     */
    private String search = "";
    /**
     * Taken from the intent's "id" extra, 0 when the extra is missing, and sent as the first id of
     * the change request.
     */
    private int id = 0;
    /**
     * Holds the latest confirm dialog so that its own click handler can dismiss it.
     */
    private TipsDialog suerDialog;

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen resumes, so any pages appended earlier are
        // discarded.
        refresh_layout.autoRefresh();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_replace_shop_banner;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setTitleText("所属商品");
        mTitleBar.setLeftButtonListener(view -> killMyself());
        id = getIntent().getIntExtra("id", 0);
        initListener();
        initImgRecyclerView();
    }

    private void initListener() {
        refresh_layout.setOnRefreshLoadMoreListener(this);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only editor action id 3 starts a search. Returning false for other actions
                // leaves them to the default handling.
                if (actionId == 3) {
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
    public ReplaceShopBannerPresenter obtainPresenter() {
        return new ReplaceShopBannerPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    private void initImgRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerShop.setLayoutManager(manager);
        apt = new BaseRecyclerAdapter<ShopGoodsBean.ListDTO>(mImgData) {
            @Override
            protected void bindData(BaseViewHolder holder, int position) {
                // data is captured by the click listener below, so each row's button reports the
                // title and id of the item bound to it at that time.
                ShopGoodsBean.ListDTO data = datas.get(position);
                ((TextView) holder.getView(R.id.tvShopTitle)).setText("商品名称：" + data.getTitle());
                ((TextView) holder.getView(R.id.tvShopPrice)).setText("价格：￥" + data.getPrice());
                ((TextView) holder.getView(R.id.tvShopScribingPrice)).setText("划线价格：￥" + data.getHPrice());
                ((TextView) holder.getView(R.id.tvShopType)).setText("商品类型：" + data.getTypeText());
                ((TextView) holder.getView(R.id.tvShopStatus)).setText("商品状态：" + data.getStatusText());
                KtClickListenerKt.singleClick(holder.getView(R.id.tvShopAddCrd), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showChangeBanner(data.getTitle(), data.getId());
                    }
                }, 500L);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_rc_replace_shop_banner_layout;
            }
        };
        recyclerShop.setAdapter(apt);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // The null check guards against a reply arriving after unbind has cleared the
                // bound views.
                if (refresh_layout != null) {
                    // Case 0 only stops both spinners; the list is left as it was.
                    refresh_layout.finishRefresh();
                    refresh_layout.finishLoadMore();
                }
                break;
            case 1:
                ShopGoodsBean obj = (ShopGoodsBean) message.obj;
                // Page 1 swaps in the new rows through refresh; later pages append through
                // addData. For example, 10 rows and then a page 2 of 10 gives 20 rows.
                if (page == 1) {
                    apt.refresh(obj.getList());
                } else {
                    apt.addData(obj.getList());
                }
                if (refresh_layout != null) {
                    refresh_layout.finishRefresh();
                    refresh_layout.finishLoadMore();
                }
                break;
            // Case 10 is the change reply: it shows a toast and closes this screen.
            case 10:
                ToastUtils.show("修改成功");
                killMyself();
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is raised before the request, so the first load-more after a refresh asks for page
        // 2.
        page++;
        mPresenter.getShopList(Message.obtain(this, "1"), page, pageSize, search);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.getShopList(Message.obtain(this, "1"), page, pageSize, search);
    }

    /**
     * bannerId is the tapped goods id. A new dialog is built on every call, and confirming it
     * sends the activity's own id together with bannerId.
     */
    private void showChangeBanner(String name , int bannerId) {
        // Built anew each time so the prompt and target match the tapped item
        suerDialog = new TipsDialog(this, this, "确认将商品归属变更为:  " + name + "?", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suerDialog.dismiss();
                // Inside the anonymous listener, this would be the listener, so the activity is
                // named explicitly as the message target.
                mPresenter.showChangeBanner(Message.obtain(ReplaceShopBannerActivity.this, "1"), id, bannerId);
            }
        });
        suerDialog.show();
    }

    private void hideKey() {
        // Hides the keyboard through the window token of the focused view. If no view has focus,
        // nothing happens.
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        if (imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
