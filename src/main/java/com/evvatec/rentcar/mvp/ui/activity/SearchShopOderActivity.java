/*
 * Shows a paged, searchable list of goods orders loaded through SearchShopOderPresenter, with
 * action buttons on each row that depend on the order's status. The filters special_type, type,
 * startTime and endTime come from the launching Intent, while the search text is taken only when
 * the user submits it. Each load goes through SmartRefreshLayout: onRefresh resets page to 1,
 * onLoadMore increments it, and both call getCarOder. handleMessage then replaces or appends the
 * adapter data depending on page. Most row actions open a confirmation TipsDialog whose confirm
 * click calls the matching presenter method, and onResume refreshes the list so changes made on
 * other screens show up.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.ShopOderBean;
import com.evvatec.rentcar.mvp.presenter.SearchShopOderPresenter;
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

public class SearchShopOderActivity extends BaseActivity<SearchShopOderPresenter> implements IView, OnRefreshLoadMoreListener {
    /**
     * These five view fields are filled by SearchShopOderActivity_ViewBinding and set back to null
     * when it unbinds.
     */
    TitleBar mTitleBar;
    SmartRefreshLayout refresh_layout;
    RecyclerView recyclerShop;
    EditText et_search;
    ImageView imageSearch;
    /**
     * The adapter is backed by mImgData; handleMessage changes its contents through refresh and
     * addData.
     */
    private BaseRecyclerAdapter<ShopOderBean.ListDTO> apt;
    private TipsDialog tipsDialog;
    /**
     * Each dialog is kept in a field so its own confirm listener can dismiss it. Every action call
     * builds a new instance that replaces the previous one.
     */
    private TipsDialog suerDialog;
    private TipsDialog RefuseReturnCarDialog;
    private TipsDialog AgreeReturnCarDialog;
    private TipsDialog ForcedReturnDialog;
    /**
     * Starts empty, so the first refresh sends no search text. It changes only when the user
     * submits a search.
     */
    private String search = "";
    private List<ShopOderBean.ListDTO> mImgData = new ArrayList<>();
    /**
     * page counts from 1 and is sent with every request; pageSize stays at 10.
     */
    private int page = 1, pageSize = 10;
    /**
     * Read from Intent extras in initData and passed unchanged to every getCarOder call; a missing
     * extra is passed as null.
     */
    String special_type, type;
    private String startTime, endTime;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search_shop_oder;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        mTitleBar.setLeftButtonListener(v -> killMyself());
        mTitleBar.setTitleText("商品订单");

        // The extras are read only here, so every later page request reuses the same filters.
        special_type = getIntent().getStringExtra("special_type");
        type = getIntent().getStringExtra("type");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        // The adapter must exist before handleMessage receives the first result, which is
        // requested by the autoRefresh in onResume.
        initImgRecyclerView();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh calls onRefresh through the listener set in initListener, so page 1 is
        // reloaded on first display and on every return from the details, QR-code or dialog-driven
        // screens.
        refresh_layout.autoRefresh();
    }

    @Override
    public void showLoading() {
        showProgressDialog("请稍等", this);
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog(this);
    }

    private void initImgRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerShop.setLayoutManager(linearLayoutManager);
        apt = new BaseRecyclerAdapter<ShopOderBean.ListDTO>(mImgData) {
            @Override
            public int getLayoutId() {
                return R.layout.item_rc_shop_oder_child_layout;
            }

            @Override
            protected void bindData(BaseViewHolder holder, int position) {
                // datas is the adapter's backing list, the same one as mImgData.
                ShopOderBean.ListDTO data = datas.get(position);
                TextView tvShopOderStatus = (TextView) holder.getView(R.id.tvShopOderStatus);
                tvShopOderStatus.setText(data.getStatusText());
                TextView tvShopBelongings = (TextView) holder.getView(R.id.tvShopBelongings);
                tvShopBelongings.setText("商品名称：" + data.getGoodTitle());
                TextView tvShopOderDate = (TextView) holder.getView(R.id.tvShopOderDate);
                tvShopOderDate.setText("下单时间：" + data.getCreate_time());
                TextView tvCarRentalUser = (TextView) holder.getView(R.id.tvCarRentalUser);
                tvCarRentalUser.setText("租车用户：" + data.getNickname());
                TextView tvContactNumber = (TextView) holder.getView(R.id.tvContactNumber);
                tvContactNumber.setText("联系电话：" + data.getMobile());
                TextView tvShopOder = (TextView) holder.getView(R.id.tvShopOder);
                tvShopOder.setText("订单号：" + data.getOrderNo());
                TextView tvShopEdit = (TextView) holder.getView(R.id.tvShopEdit);
                tvShopEdit.setText("￥" + data.getTotalPrice());
                TextView tvShopOderWithhold = (TextView) holder.getView(R.id.tvShopOderWithhold);
                TextView tvShopOderComplete = (TextView) holder.getView(R.id.tvShopOderComplete);
                tvShopOderWithhold.setText("代扣协议：" + data.getFlow_status_text());
                // Tapping the whole row opens the order details and passes the order id as an int
                // extra.
                KtClickListenerKt.singleClick(holder.itemView, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent1 = new Intent(SearchShopOderActivity.this, ShopOderDetailsActivity.class);
                        intent1.putExtra("id", data.getId());
                        startActivity(intent1);
                    }
                }, 500);
                TextView tvShopDebinding = (TextView) holder.getView(R.id.tvShopDebinding);
                TextView tvShopConfirmPick = (TextView) holder.getView(R.id.tvShopConfirmPick);
                TextView tvShopRefund = (TextView) holder.getView(R.id.tvShopRefund);
                TextView tvShopCancel = (TextView) holder.getView(R.id.tvShopCancel);
                TextView tvForcedReturn = (TextView) holder.getView(R.id.tvForcedReturn);
                TextView tvRefuseReturnCar = (TextView) holder.getView(R.id.tvRefuseReturnCar);
                TextView tvAgreeReturnCar = (TextView) holder.getView(R.id.tvAgreeReturnCar);


                // Every branch sets the visibility of all eight action views because rows are
                // reused. A new status case must do the same, or buttons left over from an earlier
                // row stay visible. For example, status 7 shows only the agree and refuse buttons,
                // and any unlisted status hides all of them.
                switch (data.getStatus()) {
                    case 0://取消订单

                        tvShopOderComplete.setVisibility(View.GONE);
                        tvShopRefund.setVisibility(View.GONE);
                        tvShopDebinding.setVisibility(View.GONE);
                        tvShopConfirmPick.setVisibility(View.GONE);
                        tvShopCancel.setVisibility(View.VISIBLE);
                        tvForcedReturn.setVisibility(View.GONE);
                        tvAgreeReturnCar.setVisibility(View.GONE);
                        tvRefuseReturnCar.setVisibility(View.GONE);

                        break;

                    case 1://解绑 或 确认取车
                        tvShopOderComplete.setVisibility(View.GONE);
                        tvShopRefund.setVisibility(View.GONE);
                        tvShopCancel.setVisibility(View.GONE);
                        tvAgreeReturnCar.setVisibility(View.GONE);
                        tvRefuseReturnCar.setVisibility(View.GONE);
                        tvForcedReturn.setVisibility(View.GONE);


                        // Status 1 shows exactly one of two buttons: goods_type 2 gets the unbind
                        // button, and any other type gets the confirm-pickup button.
                        if (data.getGoods_type() == 2) {
                            tvShopDebinding.setVisibility(View.VISIBLE);//解绑  ->跳转扫描二维码界面
                            tvShopConfirmPick.setVisibility(View.GONE);

                        } else {
                            tvShopDebinding.setVisibility(View.GONE);
                            tvShopConfirmPick.setVisibility(View.VISIBLE);//确定取车
                        }
                        break;

                    case 2:
                        tvShopOderComplete.setVisibility(View.VISIBLE);//完成时间

                        tvShopRefund.setVisibility(View.GONE);
                        tvShopDebinding.setVisibility(View.GONE);
                        tvShopConfirmPick.setVisibility(View.GONE);
                        tvShopCancel.setVisibility(View.GONE);
                        tvForcedReturn.setVisibility(View.GONE);
                        tvAgreeReturnCar.setVisibility(View.GONE);
                        tvRefuseReturnCar.setVisibility(View.GONE);

                        // The text of tvShopOderComplete is set only in the branches that show it
                        // (statuses 2 and 8), so a hidden view may still hold older text.
                        tvShopOderComplete.setText("完成时间：" + data.getComplete_time());
                        break;
                    case 3:
                        tvShopOderComplete.setVisibility(View.GONE);
                        tvShopRefund.setVisibility(View.GONE);
                        tvShopDebinding.setVisibility(View.GONE);
                        tvShopConfirmPick.setVisibility(View.GONE);
                        tvShopCancel.setVisibility(View.GONE);
                        tvForcedReturn.setVisibility(View.GONE);
                        tvAgreeReturnCar.setVisibility(View.GONE);
                        tvRefuseReturnCar.setVisibility(View.GONE);
                        break;

                    // Status 5 falls through to status 9, so both show only the forced-end button.
                    case 5:

                    case 9:

                        tvShopOderComplete.setVisibility(View.GONE);
                        tvShopRefund.setVisibility(View.GONE);
                        tvShopDebinding.setVisibility(View.GONE);
                        tvShopConfirmPick.setVisibility(View.GONE);
                        tvShopCancel.setVisibility(View.GONE);
                        tvForcedReturn.setVisibility(View.VISIBLE);//强制结束
                        tvAgreeReturnCar.setVisibility(View.GONE);
                        tvRefuseReturnCar.setVisibility(View.GONE);
                        break;
                    case 7://同意或拒绝还车
                        tvAgreeReturnCar.setVisibility(View.VISIBLE);
                        tvRefuseReturnCar.setVisibility(View.VISIBLE);

                        tvShopOderComplete.setVisibility(View.GONE);
                        tvShopRefund.setVisibility(View.GONE);
                        tvShopDebinding.setVisibility(View.GONE);
                        tvShopConfirmPick.setVisibility(View.GONE);
                        tvShopCancel.setVisibility(View.GONE);
                        tvForcedReturn.setVisibility(View.GONE);
                        break;
                    case 8://跑单时间
                        tvShopOderComplete.setVisibility(View.VISIBLE);
                        tvShopRefund.setVisibility(View.GONE);
                        tvShopDebinding.setVisibility(View.GONE);//解绑  ->跳转扫描二维码界面
                        tvShopConfirmPick.setVisibility(View.GONE);//确定取车
                        tvShopCancel.setVisibility(View.GONE);
                        tvAgreeReturnCar.setVisibility(View.GONE);
                        tvRefuseReturnCar.setVisibility(View.GONE);
                        // Status 8 reuses tvShopOderComplete, filled with end_time and its own
                        // label instead of the completion time.
                        tvShopOderComplete.setText("跑单时间：" + data.getEnd_time());
                        tvForcedReturn.setVisibility(View.GONE);
                        break;

                    default:
                        tvAgreeReturnCar.setVisibility(View.GONE);
                        tvRefuseReturnCar.setVisibility(View.GONE);

                        tvShopOderComplete.setVisibility(View.GONE);
                        tvShopRefund.setVisibility(View.GONE);
                        tvShopDebinding.setVisibility(View.GONE);
                        tvShopConfirmPick.setVisibility(View.GONE);
                        tvShopCancel.setVisibility(View.GONE);
                        tvForcedReturn.setVisibility(View.GONE);
                        break;

                }

                KtClickListenerKt.singleClick(tvShopDebinding, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // If no shop is selected yet (BaseActivity.id is 0), the order's shop is
                        // looked up in MainActivity.shopBeans by shopId and its id and name are
                        // stored in the static BaseActivity fields. If no shop matches, those
                        // fields keep their old values, and the QR screen still opens.
                        if (BaseActivity.id == 0) {
                            for (int i = 0; i < MainActivity.shopBeans.size(); i++) {
                                if (MainActivity.shopBeans.get(i).getId() == data.getShopId()) {
                                    BaseActivity.id = MainActivity.shopBeans.get(i).getId();
                                    BaseActivity.name = MainActivity.shopBeans.get(i).getShop_name();
                                }
                            }
                        }
                        Intent intent = new Intent(SearchShopOderActivity.this, UpdateQrCodeActivity.class);
                        // The id is sent here as a String, unlike the int extra used for the
                        // details screen, together with status 1.
                        intent.putExtra("id", data.getId() + "");
                        intent.putExtra("status", 1);
                        startActivity(intent);
                    }
                }, 500);


                KtClickListenerKt.singleClick(tvShopConfirmPick, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        suerCleaner(data.getId());
                    }
                }, 500);


                KtClickListenerKt.singleClick(tvShopRefund, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The order's shopId is passed as the second argument, which refundCleaner
                        // receives as typeI.
                        outCleaner(data.getId(), data.getShopId());
                    }
                }, 500);


                KtClickListenerKt.singleClick(tvShopCancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancel calls the presenter directly, with no confirmation dialog, unlike
                        // the other actions.
                        mPresenter.shopCancel(Message.obtain(SearchShopOderActivity.this, "1"), data.getId());
                    }
                }, 500);

                KtClickListenerKt.singleClick(tvForcedReturn, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        suerForcedReturn(data.getId());
                    }
                }, 500);

                KtClickListenerKt.singleClick(tvAgreeReturnCar, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        suerAgreeReturnCar(data.getId());
                    }
                }, 500);

                KtClickListenerKt.singleClick(tvRefuseReturnCar, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        suerRefuseReturnCar(data.getId());
                    }
                }, 500);


            }
        };

        recyclerShop.setAdapter(apt);
    }

    //监听
    private void initListener() {
        // The activity handles both pull-to-refresh and load-more through onRefresh and
        // onLoadMore.
        refresh_layout.setOnRefreshLoadMoreListener(this);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled. Returning true consumes it, while
                // any other action returns false so the default editor handling still runs.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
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
            public void onClick(View view) {
                // The search icon does the same as the keyboard search action: it saves the text,
                // reloads from page 1 and hides the keyboard.
                search = et_search.getText().toString();
                refresh_layout.autoRefresh();
                hideKey();
            }
        });
    }

    @Override
    public SearchShopOderPresenter obtainPresenter() {
        return new SearchShopOderPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);

        // what 1 carries a ShopOderBean page, what 0 only stops the loading indicators, and what
        // 10 asks for a full reload.
        switch (message.what) {
            case 1:
                ShopOderBean bean = (ShopOderBean) message.obj;
                // On page 1 the list is replaced; on later pages the results are appended. For
                // example, after two load-mores page is 3 and the results are appended, and the
                // next refresh sets page back to 1 and replaces the list.
                if (page == 1) {
                    apt.refresh(bean.getList());
                } else {
                    apt.addData(bean.getList());
                }
                // refresh_layout is null after the view binding's unbind, so a result that arrives
                // late skips the indicator calls.
                if (refresh_layout != null){
                    refresh_layout.finishRefresh();
                    refresh_layout.finishLoadMore();
                }
                break;
            case 0:
                if (refresh_layout != null){
                    refresh_layout.finishRefresh();
                    refresh_layout.finishLoadMore();
                }
                break;
            case 10:
                // Reloads from page 1 through onRefresh.
                refresh_layout.autoRefresh();
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page goes up before the request is sent, so from page 1 this asks for page 2 with 10
        // items.
        page++;
        mPresenter.getCarOder(Message.obtain(SearchShopOderActivity.this, "1"), special_type, type, "", page, pageSize, search, startTime, endTime);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 is what makes handleMessage replace the list instead of appending to it.
        page = 1;
        mPresenter.getCarOder(Message.obtain(SearchShopOderActivity.this, "1"), special_type, type, "", page, pageSize, search, startTime, endTime);
    }

    private void outCleaner(int id, int typeI) {
        // The confirm listener dismisses the dialog first and then sends the refund request for
        // this order.
        tipsDialog = new TipsDialog(this, this, "确定要申请退款吗？", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipsDialog.dismiss();
                mPresenter.refundCleaner(Message.obtain(SearchShopOderActivity.this, "1"), id, typeI);
            }
        });
        tipsDialog.show();
    }

    private void suerCleaner(int id) {
        // Confirming calls confirmPick for the order whose row button was tapped; the id is
        // captured when the dialog is built.
        suerDialog = new TipsDialog(this, this, "是否确认取车？", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suerDialog.dismiss();
                mPresenter.confirmPick(Message.obtain(SearchShopOderActivity.this, "1"), id);

            }
        });
        suerDialog.show();
    }

    private void suerForcedReturn(int id) {
        // Confirming ends the order through shopForcedReturn; this is reachable only from rows
        // with status 5 or 9.
        ForcedReturnDialog = new TipsDialog(this, this, "是否确认结束订单？", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ForcedReturnDialog.dismiss();
                mPresenter.shopForcedReturn(Message.obtain(SearchShopOderActivity.this, "1"), id);
            }
        });
        ForcedReturnDialog.show();
    }

    private void suerAgreeReturnCar(int id) {
        // Confirming calls shopAgreeReturnCar; this is reachable only from rows with status 7.
        AgreeReturnCarDialog = new TipsDialog(this, this, "是否确认同意还车？", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AgreeReturnCarDialog.dismiss();
                mPresenter.shopAgreeReturnCar(Message.obtain(SearchShopOderActivity.this, "1"), id);
            }
        });
        AgreeReturnCarDialog.show();
    }

    private void suerRefuseReturnCar(int id) {
        // Confirming calls shopRefuseReturnCar; this is reachable only from status 7 rows,
        // alongside the agree dialog.
        RefuseReturnCarDialog = new TipsDialog(this, this, "是否确认拒绝还车？", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RefuseReturnCarDialog.dismiss();
                mPresenter.shopRefuseReturnCar(Message.obtain(SearchShopOderActivity.this, "1"), id);
            }
        });
        RefuseReturnCarDialog.show();
    }

    private void hideKey() {
        InputMethodManager inputManager = (InputMethodManager)
                getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden using the window token of the focused view. If nothing has focus,
        // or the service is unavailable, nothing happens.
        View focus = getCurrentFocus();
        if (inputManager != null && focus != null) {
            inputManager.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
