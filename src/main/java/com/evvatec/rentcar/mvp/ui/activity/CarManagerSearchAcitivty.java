/*
 * Searches the car list by keyword and filters, and shows paged results with a local search
 * history. A search sets title and calls autoRefresh on the refresh layout. That leads to
 * onRefresh or onLoadMore, which call startSearch, and the presenter's reply reaches
 * handleMessage, which fills mInfoData. The three panels (history, results, no data) are switched
 * by hand at each step. afterTextChanged always brings back the history panel, so any code that
 * sets the search text must switch the panels after setText. History is read in initData and
 * written back in onDestroy.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.evvatec.rentcar.mvp.model.api.bean.CarListBean;
import com.evvatec.rentcar.mvp.presenter.CarManagerSearchPresenter;
import com.evvatec.rentcar.utils.CallBack;
import com.evvatec.rentcar.utils.PermissionUtils;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;
import com.evvatec.rentcar.widget.CarManagerScreenPopupWindow;
import com.evvatec.rentcar.widget.SureAgreeDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 车辆搜索界面
 */
public class CarManagerSearchAcitivty extends BaseActivity<CarManagerSearchPresenter> implements IView, OnRefreshLoadMoreListener, TextWatcher {

    /**
     * Pull-to-refresh container; autoRefresh on it is how every search is started, since it fires
     * onRefresh.
     */
    SmartRefreshLayout refresh_layout;
    RecyclerView search_rv;
    /**
     * Label showing the chosen search type; the popup opened from sbh_ll changes it together with
     * searchType.
     */
    TextView sbh_tv;
    /**
     * Page number sent to the presenter, starting at 1. onRefresh resets it to 1 and onLoadMore
     * adds one; handleMessage treats page 1 as a fresh list.
     */
    private int searchPage = 1;
    private String searchType = "1";
    /*1是车辆编号 2是设备号 3是车架号 4是车款型号*/
    private String title = "";//搜索关键字
    private String status = "";//1是在线 2是离线
    /**
     * Filter values taken from the launching intent and passed unchanged to the presenter;
     * startLocation also reads them to choose the map extras.
     */
    private String car_status = "";
    private String c_status = "";
    private String safy_status = "";
    /**
     * Adapter for the result list; it is bound to mInfoData, so that list is changed in place and
     * then notifyDataSetChanged is called.
     */
    private BaseQuickAdapter<CarListBean, BaseViewHolder> mInfoAdapter;
    private List<CarListBean> mInfoData = new ArrayList<>();
    private CarManagerScreenPopupWindow mCarManagerScreenPopupWindow;
    RecyclerView recyclerHistory;
    LinearLayout llHistory, llOder, llNoData;
    EditText edSearch;
    /**
     * Taken from the "open" intent extra; when true, initData starts the camera scan at once.
     */
    private boolean open;
    /**
     * Search history shown by apt, newest first; loaded from and saved to SharedPreferenceUtil,
     * and capped at six by the IME search path.
     */
    private List<String> stringList = new ArrayList<>();
    private BaseQuickAdapter<String, BaseViewHolder> apt;

    /**
     * Runs after initData on first start and again when returning from any launched screen, so the
     * list reloads page 1 each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refresh_layout.autoRefresh();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        refresh_layout.setOnRefreshLoadMoreListener(this);
        edSearch.addTextChangedListener(this);

        // These extras may be absent, so each field can become null; the check below uses
        // StringUtils.isEmpty, which covers both null and "".
        car_status = getIntent().getStringExtra("car_status");
        status = getIntent().getStringExtra("status");
        safy_status = getIntent().getStringExtra("safy_status");
        c_status = getIntent().getStringExtra("c_status");
        open = getIntent().getBooleanExtra("open", false);
        // The stored history is added to stringList instead of replacing it, because apt is built
        // over this same list object later in initData.
        List<String> carDataHistory = SharedPreferenceUtil.getCarDataHistory();
        if (carDataHistory != null) {
            this.stringList.addAll(carDataHistory);

        }

        // If the screen was opened with any filter, results show at once instead of the history
        // panel.
        if (!StringUtils.isEmpty(car_status) || !StringUtils.isEmpty(status) || !StringUtils.isEmpty(safy_status) || !StringUtils.isEmpty(c_status)) {
            refresh_layout.autoRefresh();
            llHistory.setVisibility(View.GONE);
            llOder.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
        }
        // Pressing the keyboard search key searches with the current text and records it in
        // history; the imSearch button searches the same way but adds nothing to history.
        edSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                title = edSearch.getText().toString();
                KeyboardUtils.hideSoftInput(edSearch);
                llHistory.setVisibility(View.GONE);
                llOder.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);
                // autoRefresh only schedules the load, so the history update below happens before
                // results arrive.
                refresh_layout.autoRefresh();
                //历史记录最多保留6条
                if (stringList.size() >= 6) {
                    stringList.remove(stringList.size() - 1);
                }
                // If six entries are already stored the oldest (last) one is dropped, even for an
                // empty search, and a non-empty keyword goes to the front. For example, six
                // entries become five, then six again. The same keyword can be stored more than
                // once.
                if (!title.equals("")) {
                    stringList.add(0, title);
                }
                apt.notifyDataSetChanged();
            }
            return true;
        });
        // Called before the adapters are built; the scan result comes back through
        // onActivityResult with request code 6.
        isOpenCamera(open);

        setSearchAdapter();
        initHistoryAdapter();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_car_manager_search_acitivty;
    }

    @Override
    public CarManagerSearchPresenter obtainPresenter() {
        return new CarManagerSearchPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    private SureAgreeDialog dialog;

    /**
     * Shown after the camera permission was refused; confirming clears isAgen and opens the app's
     * settings page so the user can grant it there.
     */
    private void showTool() {
        dialog = new SureAgreeDialog(this, "您拒绝了权限功能将无法使用，您是否需要开启权限", true, new CallBack() {
            @Override
            public void success() {
                isAgen = false;
                PermissionUtils.INSTANCE.goAppInfoSetting();
            }

            @Override
            public void fail(String msg) {

            }
        });
        dialog.show();
        dialog.setBtText(1);

    }

    /**
     * Set when the RxPermissions request comes back refused; while true, the next scan attempt
     * shows the settings dialog instead of asking again.
     */
    private boolean isAgen = false;//是否拒绝了权限
    /**
     * Opens the QR scanner if allowed. It does nothing when open is false, shows the settings
     * dialog after a refusal, and otherwise asks for the camera permission.
     */
    @SuppressLint("CheckResult")
    private void isOpenCamera(boolean open) {
        if (open) {

            if (isAgen) {
                showTool();
                return;
            }
            String[] strings = {Manifest.permission.CAMERA};
            boolean flag = PermissionUtils.INSTANCE.checkAllPermission(strings);
            // The explanation is shown only when the camera permission is not yet granted, and the
            // request below runs in both cases.
            if (!flag) {
                PermissionUtils.INSTANCE.descriptionTool(this, "我们需要您的相机权限，用于打开您的手机相机扫描设备二维码");
            }
            RxPermissions rxPermissions = new RxPermissions(CarManagerSearchAcitivty.this); // where this is an Activity or Fragment instance
            rxPermissions.request(Manifest.permission.CAMERA)
                    .subscribe(granted -> {
                        // When granted, the search box is cleared first; this also brings up the
                        // history panel through afterTextChanged. Then the scanner opens with
                        // request code 6.
                        if (granted) {
                            edSearch.setText("");
                            Intent intent = new Intent(mContext, QrScanActivity.class);
                            intent.putExtra("isScanQR", true);
                            startActivityForResult(intent, 6);
                        }else {
                            isAgen=true;
                        }
                    });
        }

    }

    /**
     * Handles the presenter's reply. Only messages with what == 1 are processed, and obj is cast
     * to a list of CarListBean.
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        if (message.what == 1) {
            // Page 1 means a new search, so old results are dropped and only the refresh animation
            // is stopped here.
            if (searchPage == 1) {
                mInfoData.clear();
                refresh_layout.finishRefresh();
            }
            mInfoData.addAll((List<CarListBean>) message.obj);
            // The no-data panel is shown only when the whole accumulated list is empty, so an
            // empty later page leaves earlier results visible.
            if (mInfoData.size() <= 0) {
                llHistory.setVisibility(View.GONE);
                llOder.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
            }
            mInfoAdapter.notifyDataSetChanged();
            // Load-more is finished on every reply, including page 1, so the footer never stays
            // spinning.
            refresh_layout.finishLoadMore();
        }
    }

    /**
     * Click handler for the screen's own views; it is not set up in this class, so the layout or
     * base class has to route clicks to it.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tvDistribution://分布
                startLocation();
                break;
            case R.id.tvCarCleaner://清空
                // Clears memory only; the empty list is written to storage in onDestroy.
                stringList.clear();
                apt.notifyDataSetChanged();
                break;
            case R.id.imSearch:
                title = edSearch.getText().toString();
                KeyboardUtils.hideSoftInput(edSearch);
                llHistory.setVisibility(View.GONE);
                llOder.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);
                refresh_layout.autoRefresh();
                break;
            case R.id.sbh_ll:
                // A new popup is built on each tap. Picking an entry sets searchType (1 to 4) and
                // the label, and clears the text, which brings back the history panel. Then the
                // popup closes.
                mCarManagerScreenPopupWindow = new CarManagerScreenPopupWindow(this, view1 -> {
                    switch (view1.getId()) {
                        case R.id.clbh_tv:
                            searchType = "1";
                            sbh_tv.setText("车辆编号");
                            edSearch.setText("");
                            break;
                        case R.id.sbh_tv:
                            searchType = "2";
                            sbh_tv.setText("设备号");
                            edSearch.setText("");

                            break;
                        case R.id.cjh_tv:
                            searchType = "3";
                            sbh_tv.setText("车架号");
                            edSearch.setText("");

                            break;
                        case R.id.ckxh_tv:
                            searchType = "4";
                            sbh_tv.setText("车款型号");
                            edSearch.setText("");

                            break;
                    }
                    mCarManagerScreenPopupWindow.dismiss();
                });
                mCarManagerScreenPopupWindow.showAsDropDown(view, -20, 0);
                break;
            case R.id.qr_iv_scan:
                isOpenCamera(true);
                break;
        }
    }

    /**
     * Sends every current criterion and the page to the presenter, with this activity as the reply
     * target. The reply arrives later in handleMessage.
     */
    private void startSearch() {
        mPresenter.carLists(Message.obtain(this, "1"), searchType, title, car_status, status, safy_status, c_status, searchPage);
    }

    private void setSearchAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        search_rv.setLayoutManager(linearLayoutManager);
        // Binds one car row. Each value from the item is written on every bind, so the text always
        // reflects the current item.
        mInfoAdapter = new BaseQuickAdapter<CarListBean, BaseViewHolder>(R.layout.item_car_manager_info_rv, mInfoData) {
            @Override
            protected void convert(BaseViewHolder helper, CarListBean item) {
                helper.setText(R.id.car_num_tv, "车辆编号：" + item.getErcode());
                helper.setText(R.id.car_device_tv, "设备号：" + item.getCode());
                helper.setText(R.id.car_vin_tv, "车架号：" + item.getVin());
                // setGone with false hides the plate line when there is no plate, and true shows
                // it with the text.
                if (StringUtils.isEmpty(item.getLicense_plate())) {
                    helper.setGone(R.id.tv_license_number, false);
                } else {
                    helper.setGone(R.id.tv_license_number, true);
                    helper.setText(R.id.tv_license_number, "车牌号：" + item.getLicense_plate());
                }
                TextView rent_type_tv = helper.getView(R.id.rent_type_tv);
                SuperTextView tvFlagship = helper.getView(R.id.tvFlagship);
                tvFlagship.setCenterString(item.getCar_type_text());
                // A car whose operating status is not 1 shows its disposal state in grey.
                // Otherwise it shows the server's status text, coloured by status.
                if (item.getOperating_status() != 1) {
                    //状态 1:在库 2:处置 3:报废
                    switch (item.getDisposal_status()) {
                        case 1:
                            rent_type_tv.setText("在库");
                            break;
                        case 2:
                            rent_type_tv.setText("处置");
                            break;
                        case 3:
                            rent_type_tv.setText("报废");
                            break;
                        default:
                            rent_type_tv.setText("");
                            break;
                    }
                    rent_type_tv.setTextColor(Color.parseColor("#cccccc"));
                } else {
                    rent_type_tv.setText(item.getStatus_txt());
                    // Values 0 and 1 are grey and 2 is orange; any other value keeps whatever
                    // colour the view already had.
                    switch (item.getStatus()) {
                        case 0://可租
                        case 1://在租 展示时间
                            rent_type_tv.setTextColor(Color.parseColor("#cccccc"));
                            break;
                        case 2://报损
                            rent_type_tv.setTextColor(Color.parseColor("#FBBA5E"));
                            break;
                    }
                }
                //运营状态 1:上架 其他:下架
                SuperTextView superTextView = helper.getView(R.id.tvRunningState);
                superTextView.setCenterString(item.getOperating_status() == 1 ? "上架" : "下架");
                // The check icon reflects item.isCheck(), but nothing here toggles it; clicks on
                // check_iv go to the child click listener, which has no case for it.
                helper.setImageResource(R.id.check_iv, item.isCheck() ? R.mipmap.icon_gou_blue : R.mipmap.icon_circle_grey);
                SuperTextView dq_tv = helper.getView(R.id.dq_tv);
                SuperTextView lx_tv = helper.getView(R.id.lx_tv);
                SuperTextView tvWarning = helper.getView(R.id.tvWarning);
                SuperTextView tvWarningScope = helper.getView(R.id.tvWarningScope);
                SuperTextView tvState = helper.getView(R.id.tvState);
                // Each badge has two states: value 1 gives the first label and any other value
                // gives the second.
                if (item.getCar_status() == 1) {
                    lx_tv.setCenterString("在线");
                } else {
                    lx_tv.setCenterString("离线");
                }
                if (item.getC_status() == 1) {
                    tvState.setCenterString("正常");
                } else {
                    tvState.setCenterString("异常");
                }
                if (item.getIs_mileage_warning() == 1) {
                    tvWarning.setCenterString("里程预警");
                } else {
                    tvWarning.setCenterString("正常");
                }
                if (item.getIs_scope_warning() == 1) {
                    tvWarningScope.setCenterString("围栏预警");
                } else {
                    tvWarningScope.setCenterString("正常");
                }
                //0:未投保 1:保障中  2:保险到期 3:即将到期 4:保险逾期
                switch (item.getPolicy_status()) {
                    // Policy status 0 to 4 maps to a label; any other value leaves the previous
                    // text.
                    case 0:
                        dq_tv.setCenterString("未投保");
                        break;
                    case 1:
                        dq_tv.setCenterString("保障中");
                        break;
                    case 2:
                        dq_tv.setCenterString("保险到期");
                        break;
                    case 3:
                        dq_tv.setCenterString("即将到期");
                        break;
                    case 4:
                        dq_tv.setCenterString("保险逾期");
                        break;
                }
                dq_tv.useShape();
                // Registers the row buttons so their taps go to setOnItemChildClickListener
                // instead of the row click.
                helper.addOnClickListener(R.id.manager_tv)
                        .addOnClickListener(R.id.check_iv)
                        .addOnClickListener(R.id.change_qr_tv)
                        .addOnClickListener(R.id.change_hw_tv)
                        .addOnClickListener(R.id.change_type_tv)
                        .addOnClickListener(R.id.track_tv)
                        .addOnClickListener(R.id.rent_car_record_tv)
                        .addOnClickListener(R.id.car_detail_tv);

            }
        };
        search_rv.setAdapter(mInfoAdapter);
        // Tapping a row opens car details with id, hardware code and order id as strings; request
        // code 6 means a result code of 6 is handled like a scan result.
        mInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, CarDetailActivity.class);
                intent.putExtra("id", "" + mInfoData.get(position).getId());//车辆ID
                intent.putExtra("hardware", "" + mInfoData.get(position).getCode());//车辆硬件码
                intent.putExtra("order_id", "" + mInfoData.get(position).getOrder_id());//车订单ID
                startActivityForResult(intent, 6);
            }
        });
        mInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.car_detail_tv:
                        // An order id of 0 is treated as "not rented", so no order screen is
                        // opened.
                        if (mInfoData.get(position).getOrder_id() == 0) {
                            ToastUtils.show("该车辆暂未出租");
                            return;
                        }
                        Intent intentOrder = new Intent(mContext, OrderDetailActivity.class);
                        intentOrder.putExtra("id", "" + mInfoData.get(position).getOrder_id());
                        startActivity(intentOrder);
                        break;
                    case R.id.change_hw_tv://更换设备
                        Intent change_hw_intent = new Intent(mContext, AddDeviceActivity.class);
                        change_hw_intent.putExtra("car_id", "" + mInfoData.get(position).getId());
                        change_hw_intent.putExtra("er_code", mInfoData.get(position).getErcode());
                        change_hw_intent.putExtra("type", 1);
                        // Device and QR code changes use request code 1, and management uses 2;
                        // onActivityResult ignores both, and the reload comes from onResume
                        // instead.
                        startActivityForResult(change_hw_intent, 1);
                        break;
                    case R.id.change_qr_tv://更换二维码
                        Intent qr_intent = new Intent(mContext, UpdateQrCodeActivity.class);
                        qr_intent.putExtra("id", "" + mInfoData.get(position).getId());
                        qr_intent.putExtra("code", mInfoData.get(position).getErcode());
                        startActivityForResult(qr_intent, 1);
                        break;
                    case R.id.change_type_tv://变更车型
                        Intent type_intent = new Intent(mContext, UpdateCarActivity.class);
                        type_intent.putExtra("id", "" + mInfoData.get(position).getId());
                        type_intent.putExtra("car_num", mInfoData.get(position).getVin());
                        type_intent.putExtra("color", mInfoData.get(position).getColor());
                        type_intent.putExtra("car_type", mInfoData.get(position).getType_name());
                        type_intent.putExtra("car_type_id", "" + mInfoData.get(position).getCar_type_id());
                        startActivity(type_intent);
                        break;
                    case R.id.manager_tv://管理
                        Intent intent = new Intent(mContext, CarControlActivity.class);
                        intent.putExtra("id", "" + mInfoData.get(position).getCode());
                        intent.putExtra("car_id", "" + mInfoData.get(position).getId());
                        startActivityForResult(intent, 2);
                        break;
                    case R.id.rent_car_record_tv://租车记录
                        Intent get_car_record_intent = new Intent(mContext, CarOrderActivity.class);
                        get_car_record_intent.putExtra("id", "" + mInfoData.get(position).getId());
                        startActivity(get_car_record_intent);
                        break;
                    case R.id.track_tv://轨迹
                        // The track screen needs isFrist() to be true; otherwise showInitSDK is
                        // called and nothing opens.
                        if (!SharedPreferenceUtil.isFrist()) {
                            showInitSDK();
                            return;
                        }
                        Intent track_intent = new Intent(mContext, CarTrackActivity.class);
                        track_intent.putExtra("device_code", mInfoData.get(position).getCode());
                        startActivity(track_intent);
                        break;
                }
            }
        });
    }

    /**
     * Builds the history list over stringList, so add, remove and clear on that list appear after
     * notifyDataSetChanged.
     */
    private void initHistoryAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerHistory.setLayoutManager(linearLayoutManager);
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
                        // The position comes from the adapter, which is bound to stringList, so it
                        // indexes the same list.
                        stringList.remove(position);
                        apt.notifyDataSetChanged();
                        break;
                    case R.id.tvTitle:
                        //点击搜索
                        title = stringList.get(position);
                        // setText fires afterTextChanged, which shows the history panel; the
                        // visibility lines after it must stay below it to switch back to results.
                        edSearch.setText(title);
                        KeyboardUtils.hideSoftInput(edSearch);
                        llHistory.setVisibility(View.GONE);
                        llOder.setVisibility(View.VISIBLE);
                        llNoData.setVisibility(View.GONE);
                        refresh_layout.autoRefresh();

                        break;
                }

            }
        });
    }


    /**
     * Requests the next page; handleMessage adds it after the existing rows.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        searchPage++;
        startSearch();
    }

    /**
     * Restarts at page 1, which makes handleMessage clear the old rows when the reply comes.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        searchPage = 1;
        startSearch();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Any text change, typed or set by code, goes back to the history panel. Search paths switch
     * panels only after their setText.
     */
    @Override
    public void afterTextChanged(Editable s) {
        llHistory.setVisibility(View.VISIBLE);
        llOder.setVisibility(View.GONE);
        llNoData.setVisibility(View.GONE);
    }

    /**
     * History is saved only here, so entries added or removed are kept only if the activity is
     * destroyed normally.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SharedPreferenceUtil.saveCarHistory(stringList);
    }

    /**
     * Only request code 6 with result code 6 is handled. The "result" extra becomes the keyword
     * and a search starts, without adding it to history.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 6) {
            if (resultCode == 6) {
                // data is used without a null check, so a result code of 6 has to come with an
                // Intent.
                final String result = data.getStringExtra("result");
                title = result;
                // As with history clicks, setText shows the history panel, so the visibility
                // changes must follow it.
                edSearch.setText(title);
                Log.i("w哦的", "" + title);
                KeyboardUtils.hideSoftInput(edSearch);
                llHistory.setVisibility(View.GONE);
                llOder.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);
                refresh_layout.autoRefresh();
            }
        }
    }

    /**
     * 根据筛选条件跳转车辆分布
     */
    private void startLocation() {
        // The map needs isFrist() to be true; otherwise showInitSDK is called and nothing opens.
        if (!SharedPreferenceUtil.isFrist()) {//未初始化跳登录
            showInitSDK();
        } else {

            // Only the first non-empty filter, checked in the order status, car_status, c_status,
            // safy_status, chooses the extras. If all are empty no screen opens.
            Intent intent = new Intent(mContext, CarLocationActivity.class);
            //1是在线 2是离线
            if (!StringUtils.isEmpty(status)) {
                // "1" sets status, type and onlin to 1; "2" sets stutas 4 and type 2. Any other
                // value opens the map with no extras.
                switch (status) {
                    case "1"://在线
                        intent.putExtra("status", 1);
                        intent.putExtra("type", 1);
                        intent.putExtra("onlin", 1);
                        break;
                    case "2"://离线
                        intent.putExtra("stutas", 4);
                        intent.putExtra("type", 2);
                        break;
                }
                startActivity(intent);
            } else if (!StringUtils.isEmpty(car_status)) {
                // Only "2" adds an extra (type 2); other values open the map with none.
                switch (car_status) {
                    case "2":
                        intent.putExtra("type", 2);
                        break;
                }
                startActivity(intent);
            } else if (!StringUtils.isEmpty(c_status)) {
                switch (c_status) {
                    case "2"://异常
                        intent.putExtra("stutas", 5);
                        intent.putExtra("type", 2);
                        break;
                    case "3"://失联
                        intent.putExtra("stutas", 6);
                        intent.putExtra("type", 2);
                        break;
                }
                // "2" sends stutas 5 and "3" sends stutas 6, both with type 2; other values send
                // no extras.
                startActivity(intent);
            } else if (!StringUtils.isEmpty(safy_status)) {
                switch (safy_status) {
                    case "1":
                        intent.putExtra("stutas", 3);
                        intent.putExtra("type", 2);
                        intent.putExtra("lucky", 2);
                        break;
                    case "2":
                        intent.putExtra("stutas", 3);
                        intent.putExtra("type", 2);
                        intent.putExtra("lucky", 1);
                        break;
                }
                // "1" and "2" both send stutas 3 and type 2 and differ only in lucky: "1" gives 2
                // and "2" gives 1.
                startActivity(intent);
            }

        }
    }
}
