/*
 * Lets the user search orders by keyword and narrow them with filters in an end-side drawer, then
 * shows the results as a paged list. Filter state lives in plain string fields (status, type,
 * start and end time) that the drawer's checkboxes overwrite. The payment checkboxes are read only
 * when a request is built. startSearch and the refresh layout's callbacks send those fields with
 * the keyword and page to SearchPresenter. The presenter's answer comes back through
 * handleMessage, which fills the list backing the order adapter. A history of recent keywords is
 * loaded from shared preferences on start, edited in place, and saved again in onDestroy.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.BatteryBean;
import com.evvatec.rentcar.mvp.model.api.bean.OrderListBean;
import com.evvatec.rentcar.mvp.presenter.SearchPresenter;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;
import com.evvatec.rentcar.utils.TimeDateCheckTool;
import com.evvatec.rentcar.utils.TimeUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.json.JSONArray;

/**
 * Acts as the presenter's view, as the refresh layout's listener for pull-to-refresh and
 * load-more, and as the text watcher of the keyword field, so the activity itself receives all
 * three kinds of callbacks.
 */
public class OderSearchActivity extends BaseActivity<SearchPresenter> implements IView, OnRefreshLoadMoreListener, TextWatcher {

    @BindView(R.id.iv_left_return)
    ImageView back;
    @BindView(R.id.llOder)
    LinearLayout llOder;
    @BindView(R.id.recyclerHistory)
    RecyclerView recyclerHistory;
    @BindView(R.id.tvCleaner)
    TextView tvCleaner;
    @BindView(R.id.search_rv)
    RecyclerView search_rv;
    @BindView(R.id.llHistory)
    LinearLayout llHistory;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.tvSure)
    TextView tvSure;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.edSearch)
    EditText edSearch;

    /**
     * The status checkboxes from here through rbYYQ act as one single-choice group: each click
     * handler unchecks the others and writes its own code into oderStatus.
     */
    @BindView(R.id.rbDZF)
    CheckBox rbDZF;
    @BindView(R.id.rbYZF)
    CheckBox rbYZF;
    @BindView(R.id.tbYWC)
    CheckBox tbYWC;
    @BindView(R.id.rbDGH)
    CheckBox rbDGH;
    @BindView(R.id.rbYWY)
    CheckBox rbYWY;
    @BindView(R.id.rbYYQ)
    CheckBox rbYYQ;
    @BindView(R.id.rbYQ)
    CheckBox rbYQ;
    @BindView(R.id.rbFX)
    CheckBox rbFX;
    @BindView(R.id.rbXZ)
    CheckBox rbXZ;
    @BindView(R.id.rbWBD)
    CheckBox rbWBD;
    @BindView(R.id.tvQueryTime)
    TextView tvQueryTime;
    @BindView(R.id.tvToDay)
    CheckBox tvToDay;
    @BindView(R.id.rbQT)
    CheckBox rbQT;
    @BindView(R.id.rbYY)
    CheckBox rbYY;
    @BindView(R.id.rbSY)
    CheckBox rbSY;
    @BindView(R.id.rbLY)
    CheckBox rbLY;
    @BindView(R.id.rbCustom)
    CheckBox rbCustom;
    @BindView(R.id.tvQK)
    TextView tvQK;

    /**
     * Payment checkboxes are independent of each other; any mix may be checked, and each checked
     * box adds one code to the list sent with every request.
     */
    @BindView(R.id.rbZFB)
    CheckBox rbZFB;
    @BindView(R.id.cbWX)
    CheckBox cbWX;
    @BindView(R.id.cbHT)
    CheckBox cbHT;

    /**
     * Type and status codes sent to the presenter; an empty string means no filter. They are
     * filled from the launching intent and then overwritten by the drawer's click handlers.
     */
    String oderType = "";
    String oderStatus = "";

    /**
     * True when the launching intent asked for an immediate search; the first keyboard search
     * clears it and wipes the filters that came with the intent.
     */
    boolean isSearch;

    private BaseQuickAdapter<OrderListBean, BaseViewHolder> mOrderAdapter;
    private BaseQuickAdapter<BatteryBean.DataEntity, BaseViewHolder> mOrderBatteryAdapter;
    /**
     * Backing list of mOrderAdapter, cleared and refilled in handleMessage; the adapter holds this
     * same instance, so it must be changed in place and never reassigned.
     */
    private List<OrderListBean> mOrderData = new ArrayList<>();
    private List<BatteryBean.DataEntity> mOrderBatteryData = new ArrayList<>();
    /**
     * 1-based page number: onRefresh resets it to 1, onLoadMore increments it before asking for
     * the next page.
     */
    private int page = 1;

    private String keyword;
    private BaseQuickAdapter<String, BaseViewHolder> apt;

    /**
     * Keyword history backing apt, newest first. It is filled from shared preferences in initData
     * and written back in onDestroy.
     */
    private List<String> stringList = new ArrayList<>();

    private TimeDateCheckTool timeDateCheckTool;
    /**
     * Date range sent with each request; both empty means no range. The time checkboxes and the
     * date picker callback set them as a pair.
     */
    private String startTime = "", endTime = "";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    /**
     * Wires the screen in a fixed order: intent extras are copied into the filter fields first,
     * because startSearch leads to onRefresh, which reads those fields.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        List<String> oderData = SharedPreferenceUtil.getOderDataHistory();
        if (oderData != null)
            stringList.addAll(oderData);

        // Each extra falls back to an empty string, so the filter fields are never null when
        // handed to the presenter or switched on in initIntentData.
        oderStatus = getIntent().getStringExtra("status") == null ? "" : getIntent().getStringExtra("status");
        startTime = getIntent().getStringExtra("startTime") == null ? "" : getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime") == null ? "" : getIntent().getStringExtra("endTime");
        oderType = getIntent().getStringExtra("type") == null ? "" : getIntent().getStringExtra("type");

        isSearch = getIntent().getBooleanExtra("isSearch", false);
        // An intent-driven search runs at once with the keyword field as it stands, using only the
        // filters taken from the intent.
        if (isSearch) startSearch();

        // Pre-checks two payment boxes, so later requests carry the codes "3" and "2" in their
        // payment list.
        if (getIntent().getBooleanExtra("nonWithholding", false)) {
            rbZFB.setChecked(true);
            cbWX.setChecked(true);
        }

        initRecyclerView();
        initOrderAdapter();
        initHistoryAdapter();
        initRightContent();

        edSearch.addTextChangedListener(this);
        refresh_layout.setOnRefreshLoadMoreListener(this);

        // A search key press on the keyboard runs a search and records the keyword in the history
        // list.
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The filters that came with the intent apply only to the automatic first
                    // search; a manual search after it starts from cleared filters.
                    if (isSearch) {
                        isSearch = false;
                        cleaner();
                    }
                    // startSearch runs before the history update because it is what copies the
                    // field text into keyword.
                    startSearch();
                    // Caps the history at six entries. With six stored, the oldest (last) is
                    // dropped and the new keyword goes to the front, giving six again. An empty
                    // keyword still triggers the removal, leaving five. A repeated keyword is
                    // added again as a new entry.
                    if (stringList.size() >= 6)
                        stringList.remove(stringList.size() - 1);

                    if (!keyword.equals("")) stringList.add(0, keyword);
                    apt.notifyDataSetChanged();
                }
                return true;
            }
        });
        initIntentData();
    }

    /**
     * Builds the history list. A tap on an entry's delete icon removes that entry. A tap on its
     * title reruns the search for that keyword.
     */
    private void initHistoryAdapter() {
        apt = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_recyaler_layout, stringList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tvTitle, item);
                helper.addOnClickListener(R.id.imageDelete);
                helper.addOnClickListener(R.id.tvTitle);
            }
        };
        recyclerHistory.setAdapter(apt);
        apt.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.imageDelete:
                        // Position comes from the adapter and indexes stringList directly, since
                        // apt was built on that same list.
                        stringList.remove(position);
                        apt.notifyDataSetChanged();
                        break;
                    case R.id.tvTitle:
                        keyword = stringList.get(position);
                        // Setting the text fires onTextChanged, which shows the history pane; the
                        // visibility changes below must follow it so the order list ends up
                        // visible.
                        edSearch.setText(keyword);
                        KeyboardUtils.hideSoftInput(search_et);
                        llHistory.setVisibility(View.GONE);
                        llOder.setVisibility(View.VISIBLE);
                        llNoData.setVisibility(View.GONE);
                        // autoRefresh leads to onRefresh, so the search restarts from page 1 with
                        // the keyword just taken from history.
                        refresh_layout.autoRefresh();
                        break;
                }
            }
        });
    }

    /**
     * Binds each order row. Action buttons are hidden or relabelled by status, and a row tap opens
     * one of two detail screens depending on the order type.
     */
    private void initOrderAdapter() {
        mOrderAdapter = new BaseQuickAdapter<OrderListBean, BaseViewHolder>(R.layout.item_order_rv, mOrderData) {
            @Override
            protected void convert(BaseViewHolder helper, OrderListBean item) {
                helper.setText(R.id.order_num_tv, item.getOrder_no());
                helper.setText(R.id.money_tv, "¥" + item.getTotal_price());
                helper.setText(R.id.type_name_tv, "车型：" + item.getType_name());
                helper.setText(R.id.phone_tv, "用户电话：" + item.getUser_mobile());
                helper.setText(R.id.order_time_tv, "下单时间：" + item.getOrder_time());
                helper.setText(R.id.pay_time_tv, "支付时间：" + item.getPay_time());
                helper.setText(R.id.pay_type_tv, "支付方式：" + item.getPay_type_text_he());
                helper.setGone(R.id.signing_status_tv, false);
                helper.setText(R.id.car_num_tv, "车辆编号：" + item.getErcode());
                helper.setText(R.id.finish_time_tv, "完成时间：" + item.getEnd_time());
                helper.setText(R.id.generate_type_tv, "租赁合同：" + item.getRent_contract_status_text());
                helper.setText(R.id.deduction_type_tv, "代扣协议：" + item.getFlow_status_text());
                helper.setGone(R.id.bottom_ll, false);
                helper.setGone(R.id.Completed_ll, false);
                helper.setGone(R.id.hc_ll, false);
                SuperTextView hcheTv = helper.getView(R.id.hche_tv);
                SuperTextView returnTv = helper.getView(R.id.return_tv);

                // The extra time line appears only when getWy_time returns a non-empty value;
                // otherwise it is removed from the layout.
                if (!StringUtils.isEmpty(item.getWy_time())) {
                    helper.setGone(R.id.contract_time_tv, true);
                    helper.setText(R.id.contract_time_tv, "违约时间：" + item.getWy_time());
                } else {
                    helper.setGone(R.id.contract_time_tv, false);
                }
                // Status 1 and 9 relabel the main action button. Status 7 shows the return button
                // and relabels the main one. Any other status hides the return button.
                switch (item.getStatus()) {
                    case 1:
                        hcheTv.setCenterString("结束订单");
                        break;
                    case 7:
                        returnTv.setVisibility(View.VISIBLE);
                        hcheTv.setCenterString("确认归还");
                        break;
                    case 9:
                        hcheTv.setCenterString("结束订单");
                        break;
                    default:
                        returnTv.setVisibility(View.GONE);
                        break;
                }
                // Applies the SuperTextView shape settings after the centre text has been set.
                hcheTv.useShape();

                // Registers child clicks so the adapter reports them, but no item-child listener
                // is set on mOrderAdapter, so these taps reach no handler here.
                helper.addOnClickListener(R.id.refuse_tv)
                        .addOnClickListener(R.id.refuse_cleaner)
                        .addOnClickListener(R.id.hche_tv)
                        .addOnClickListener(R.id.agree_tv)
                        .addOnClickListener(R.id.lose_car_tv)
                        .addOnClickListener(R.id.return_tv)
                        .addOnClickListener(R.id.Completed_tv)
                        .addOnClickListener(R.id.signing_status_tv);

                // The failure label shows only when status is 9 and getIs_normal() is 1 together;
                // either one alone keeps it hidden.
                helper.setGone(R.id.order_fail_tv, item.getStatus() == 9 && item.getIs_normal() == 1);
            }
        };
        search_rv.setAdapter(mOrderAdapter);
        mOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Order type 1 opens OrderDetailActivity and every other type opens
                // BatteryOrderDetailActivity. Both get the id as a string extra and request code
                // 1.
                if (mOrderData.get(position).getOrder_type() == 1) {
                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    intent.putExtra("id", "" + mOrderData.get(position).getId());
                    startActivityForResult(intent, 1);
                } else {
                    Intent intent = new Intent(mContext, BatteryOrderDetailActivity.class);
                    intent.putExtra("id", "" + mOrderData.get(position).getId());
                    startActivityForResult(intent, 1);
                }
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        search_rv.setLayoutManager(manager);
        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        recyclerHistory.setLayoutManager(manager1);
    }

    @Override
    public SearchPresenter obtainPresenter() {
        return new SearchPresenter(ArtUtils.obtainAppComponentFromContext(this));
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

    /**
     * Receives presenter results. what 0 carries a list of orders and what 1 a list of battery
     * entries, and each is merged into its backing list the same way.
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            // 订单搜索
            case 0:
                // On page 1 the old rows are dropped before appending, so a refresh replaces the
                // list. Later pages append. Example: page 1 brings 10 rows, page 2 brings 5,
                // giving 15.
                if (page == 1) {
                    mOrderData.clear();
                    if (refresh_layout != null)
                        refresh_layout.finishRefresh();
                }
                mOrderData.addAll((List<OrderListBean>) message.obj);
                // The no-data pane appears only when the merged list is empty. An empty later page
                // after non-empty earlier pages leaves the rows and the list pane in place.
                if (mOrderData.size() <= 0) {
                    llHistory.setVisibility(View.GONE);
                    llOder.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
                mOrderAdapter.notifyDataSetChanged();
                // Ends any load-more animation whichever gesture started the request; a refresh is
                // ended only on page 1 above.
                refresh_layout.finishLoadMore();
                break;

            case 1:
                if (page == 1) {
                    mOrderBatteryData.clear();
                    if (refresh_layout != null)
                        refresh_layout.finishRefresh();
                }
                mOrderBatteryData.addAll((List<BatteryBean.DataEntity>) message.obj);
                if (mOrderBatteryData.size() <= 0) {
                    llHistory.setVisibility(View.GONE);
                    llOder.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
                mOrderBatteryAdapter.notifyDataSetChanged();
                refresh_layout.finishLoadMore();
                break;
            default:
                break;
        }
    }

    /**
     * Handles the two back controls, clearing the whole history list and opening the filter
     * drawer.
     */
    @OnClick({R.id.back, R.id.tvCleaner, R.id.iv_left_return, R.id.search})
    public void OnClick(View view) {
        switch (view.getId()) {
            // 返回
            case R.id.iv_left_return:
                killMyself();
                break;
            // 清除历史记录
            case R.id.tvCleaner:
                // Only the in-memory list is cleared here; shared preferences are overwritten with
                // it in onDestroy.
                stringList.clear();
                apt.notifyDataSetChanged();
                break;
            case R.id.back:
                finish();
                break;
            // 条件筛选
            case R.id.search:
                drawerLayout.openDrawer(Gravity.END);
                break;
            default:
                break;
        }
    }


    /**
     * Fetches the next page with the current filters. Payment codes are rebuilt from the
     * checkboxes on every call, so a box changed in the drawer applies at once.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        List<String> payList = new ArrayList<>();

        if (rbZFB.isChecked()) payList.add("3");
        if (cbWX.isChecked()) payList.add("2");
        if (cbHT.isChecked()) payList.add("7");

        mPresenter.getOrderList(Message.obtain(this, ""
                        + 1), oderStatus,
                keyword,
                page,
                oderType, startTime, endTime, payList);
    }

    /**
     * Restarts paging at 1 with the current keyword and filters; handleMessage then replaces the
     * list, because page is 1.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        List<String> payList = new ArrayList<>();

        if (rbZFB.isChecked()) payList.add("3");
        if (cbWX.isChecked()) payList.add("2");
        if (cbHT.isChecked()) payList.add("7");

        JSONArray name = new JSONArray(payList);
        String json = name.toString();

        mPresenter.getOrderList(Message.obtain(this, ""
                        + 1), oderStatus,
                keyword,
                page,
                oderType, startTime, endTime, payList);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Any edit to the keyword field switches back to the history pane, hiding both the results and
     * the no-data pane until a search runs.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        llHistory.setVisibility(View.VISIBLE);
        llOder.setVisibility(View.GONE);
        llNoData.setVisibility(View.GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Persists the history list as it stands when the activity is destroyed, including any
        // deletions or clearing done here.
        SharedPreferenceUtil.saveOderHistory(stringList);
    }


    /**
     * Wires the filter drawer. Three single-choice groups, for time, type and status, each write
     * one field. Confirm runs a search, cancel closes the drawer and clear resets every group.
     */
    private void initRightContent() {
        if (timeDateCheckTool == null) {
            timeDateCheckTool = new TimeDateCheckTool(this);
        }
        // Checking the custom box opens the date picker. The range is set only by the picker's
        // callback. Unchecking it empties both ends.
        rbCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvToDay.setChecked(false);
                rbQT.setChecked(false);
                rbYY.setChecked(false);
                rbSY.setChecked(false);
                rbLY.setChecked(false);

                if (rbCustom.isChecked()) {
                    timeDateCheckTool.show();
                } else {
                    startTime = "";
                    endTime = "";
                }
            }
        });
        timeDateCheckTool.setItemListener(new TimeDateCheckTool.CheckListener() {
            @Override
            public void clickItemPutData(String sDate, String eDate, boolean isCleaner) {
                // The picker reports either a chosen pair of dates or a request to clear; both
                // update the range fields and the label together.
                if (isCleaner) {
                    startTime = "";
                    endTime = "";
                    tvQueryTime.setText("查询时间");
                } else {
                    startTime = sDate;
                    endTime = eDate;

                    tvQueryTime.setText("查询时间  ("
                            + startTime + "  至  "
                            + endTime + ")");
                }
            }
        });
        // Today sets start and end to the same short date, so the range covers a single day.
        tvToDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbCustom.setChecked(false);
                rbQT.setChecked(false);
                rbYY.setChecked(false);
                rbSY.setChecked(false);
                rbLY.setChecked(false);

                if (tvToDay.isChecked()) {
                    String s = TimeUtils.INSTANCE.getDateShort();
                    startTime = s;
                    endTime = s;
                    tvQueryTime.setText("查询时间  ("
                            + startTime + "  至  "
                            + endTime + ")");
                } else {
                    startTime = "";
                    endTime = "";
                }
            }
        });
        // The next four handlers end the range at today and start it at a past date: 7 days back
        // here, then 1, 3 and 6 months back.
        rbQT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbCustom.setChecked(false);
                tvToDay.setChecked(false);
                rbYY.setChecked(false);
                rbSY.setChecked(false);
                rbLY.setChecked(false);
                if (rbQT.isChecked()) {
                    startTime = TimeUtils.INSTANCE.getDateDay(7);
                    endTime = TimeUtils.INSTANCE.getDateShort();

                    tvQueryTime.setText("查询时间  ("
                            + startTime + "  至  "
                            + endTime + ")");
                } else {
                    startTime = "";
                    endTime = "";
                }
            }
        });
        rbYY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbCustom.setChecked(false);
                tvToDay.setChecked(false);
                rbQT.setChecked(false);
                rbSY.setChecked(false);
                rbLY.setChecked(false);
                if (rbYY.isChecked()) {
                    startTime = TimeUtils.INSTANCE.getDateMonth(1);
                    endTime = TimeUtils.INSTANCE.getDateShort();

                    tvQueryTime.setText("查询时间  ("
                            + startTime + "  至  "
                            + endTime + ")");
                } else {
                    startTime = "";
                    endTime = "";
                }
            }
        });
        rbSY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbCustom.setChecked(false);
                tvToDay.setChecked(false);
                rbQT.setChecked(false);
                rbYY.setChecked(false);
                rbLY.setChecked(false);
                if (rbSY.isChecked()) {
                    startTime = TimeUtils.INSTANCE.getDateMonth(3);
                    endTime = TimeUtils.INSTANCE.getDateShort();

                    tvQueryTime.setText("查询时间  ("
                            + startTime + "  至  "
                            + endTime + ")");
                } else {
                    startTime = "";
                    endTime = "";
                }
            }
        });
        rbLY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbCustom.setChecked(false);
                tvToDay.setChecked(false);
                rbQT.setChecked(false);
                rbYY.setChecked(false);
                rbSY.setChecked(false);
                if (rbLY.isChecked()) {
                    startTime = TimeUtils.INSTANCE.getDateMonth(6);
                    endTime = TimeUtils.INSTANCE.getDateShort();

                    tvQueryTime.setText("查询时间  ("
                            + startTime + "  至  "
                            + endTime + ")");
                } else {
                    startTime = "";
                    endTime = "";
                }
            }
        });
        // Type group: rbYQ, rbFX, rbXZ and rbWBD write "1" to "4" into oderType, and unchecking a
        // box clears the filter.
        rbYQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbWBD.setChecked(false);
                rbFX.setChecked(false);
                rbXZ.setChecked(false);
                if (rbYQ.isChecked()) {
                    oderType = "1";
                } else {
                    oderType = "";
                }
            }
        });
        rbFX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbWBD.setChecked(false);
                rbYQ.setChecked(false);
                rbXZ.setChecked(false);
                if (rbFX.isChecked()) {
                    oderType = "2";
                } else {
                    oderType = "";
                }
            }
        });
        rbXZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbWBD.setChecked(false);
                rbYQ.setChecked(false);
                rbFX.setChecked(false);
                if (rbXZ.isChecked()) {
                    oderType = "3";
                } else {
                    oderType = "";
                }
            }
        });
        rbWBD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbYQ.setChecked(false);
                rbFX.setChecked(false);
                rbXZ.setChecked(false);
                if (rbWBD.isChecked()) {
                    oderType = "4";
                } else {
                    oderType = "";
                }
            }
        });

        // Status group: rbDZF, rbYZF, tbYWC, rbDGH, rbYWY and rbYYQ write "0", "1", "2", "7", "8"
        // and "9" into oderStatus, and unchecking a box clears the filter.
        rbDZF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbDGH.setChecked(false);
                rbYWY.setChecked(false);
                rbYYQ.setChecked(false);
                rbYZF.setChecked(false);
                tbYWC.setChecked(false);
                if (rbDZF.isChecked()) {
                    oderStatus = "0";
                } else {
                    oderStatus = "";
                }
            }
        });
        rbYZF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbDGH.setChecked(false);
                rbYWY.setChecked(false);
                rbYYQ.setChecked(false);
                rbDZF.setChecked(false);
                tbYWC.setChecked(false);
                if (rbYZF.isChecked()) {
                    oderStatus = "1";
                } else {
                    oderStatus = "";
                }
            }
        });
        tbYWC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbDGH.setChecked(false);
                rbYWY.setChecked(false);
                rbYYQ.setChecked(false);
                rbDZF.setChecked(false);
                rbYZF.setChecked(false);
                if (tbYWC.isChecked()) {
                    oderStatus = "2";
                } else {
                    oderStatus = "";
                }
            }
        });
        rbDGH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbYWY.setChecked(false);
                rbYYQ.setChecked(false);
                rbDZF.setChecked(false);
                rbYZF.setChecked(false);
                tbYWC.setChecked(false);
                if (rbDGH.isChecked()) {
                    oderStatus = "7";
                } else {
                    oderStatus = "";
                }
            }
        });
        rbYWY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbDGH.setChecked(false);
                rbYYQ.setChecked(false);
                rbDZF.setChecked(false);
                rbYZF.setChecked(false);
                tbYWC.setChecked(false);
                if (rbYWY.isChecked()) {
                    oderStatus = "8";
                } else {
                    oderStatus = "";
                }
            }
        });
        rbYYQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbDGH.setChecked(false);
                rbYWY.setChecked(false);
                rbDZF.setChecked(false);
                rbYZF.setChecked(false);
                tbYWC.setChecked(false);
                if (rbYYQ.isChecked()) {
                    oderStatus = "9";
                } else {
                    oderStatus = "";
                }
            }
        });

        // Confirm closes the drawer and searches with the edited filters; the cancel button below
        // only closes the drawer, and the filters stay set for the next search.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                startSearch();
            }
        });
        tvEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
            }
        });
        tvQK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cleaner();
            }
        });
    }

    /**
     * Resets the time, type and status filters and their checkboxes. Payment checkboxes and the
     * query-time label are left as they are.
     */
    private void cleaner() {
        oderStatus = "";
        oderType = "";
        startTime = "";
        endTime = "";

        rbDZF.setChecked(false);
        rbYZF.setChecked(false);
        tbYWC.setChecked(false);
        rbDGH.setChecked(false);
        rbYWY.setChecked(false);
        rbYYQ.setChecked(false);
        rbYQ.setChecked(false);
        rbFX.setChecked(false);
        rbXZ.setChecked(false);
        rbWBD.setChecked(false);
        tvToDay.setChecked(false);
        rbQT.setChecked(false);
        rbYY.setChecked(false);
        rbSY.setChecked(false);
        rbLY.setChecked(false);
        rbCustom.setChecked(false);
    }

    /**
     * Common entry to a search. It reads the keyword from the field, hides the keyboard, shows the
     * results pane and triggers a refresh, which leads to onRefresh.
     */
    private void startSearch() {
        keyword = edSearch.getText().toString();
        KeyboardUtils.hideSoftInput(search_et);
        llHistory.setVisibility(View.GONE);
        llOder.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);
        refresh_layout.autoRefresh();
    }


    /**
     * Reflects filters received by intent in the drawer. setChecked does not fire the
     * OnClickListeners, so the fields keep their intent values. Status codes other than 0, 1 and 2
     * and type codes other than 2 and 3 still filter, but no box is checked for them.
     */
    private void initIntentData() {
        switch (oderStatus) {
            case "0":
                rbDZF.setChecked(true);
                break;
            case "1":
                rbYZF.setChecked(true);
                break;
            case "2":
                tbYWC.setChecked(true);
                break;
        }

        switch (oderType) {
            case "2":
                rbFX.setChecked(true);
                break;
            case "3":
                rbXZ.setChecked(true);
                break;
        }


        // A range from the intent is shown as custom, since its origin is unknown; it needs both
        // ends, so a lone start or end date leaves the box and label unchanged.
        if (!StringUtils.isEmpty(startTime)
                && !StringUtils.isEmpty(endTime)) {
            rbCustom.setChecked(true);
            tvQueryTime.setText("查询时间  ("
                    + startTime + "  至  "
                    + endTime + ")");
        }

    }
}
