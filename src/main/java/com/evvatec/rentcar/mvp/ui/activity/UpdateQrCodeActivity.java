/*
 * Takes a QR code number, typed or filled in from the camera scanner, and either sends it to the
 * presenter as a bind or a replacement for the "id" extra, or, when a "type" extra is present,
 * returns it to the caller under result code 6. In that "type" mode it also shows a searchable,
 * paged vehicle list, and a confirmed row tap returns that vehicle's code the same way. Presenter
 * replies arrive in handleMessage: what 0 ends the screen, 5 brings a preview image URL, and 6
 * brings a page of vehicles. The page counter is shared: onRefresh sets it to 1 so the next
 * delivery replaces the list, and onLoadMore raises it so the next delivery is appended.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.CarListBean;
import com.evvatec.rentcar.mvp.presenter.UpdateQrCodePresenter;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;
import com.evvatec.rentcar.widget.TipsDialog;
import com.evvatec.rentcar.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class UpdateQrCodeActivity extends BaseActivity<UpdateQrCodePresenter> implements IView, OnRefreshLoadMoreListener {


    @BindView(R.id.manager_title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.image_eq)
    ImageView image_eq;
    @BindView(R.id.qr_et)
    EditText qr_et;
    @BindView(R.id.iv_search)
    ImageView imageSearch;
    private int status = 0;//  status  1为绑定，其他为更换
    /**
     * Fetched once in initData and used by the commit button to hide the keyboard.
     */
    private InputMethodManager imm;
    /**
     * Stays null until the presenter delivers message 5, and the image tap does nothing while it
     * is null.
     */
    private String urlData;
    @BindView(R.id.rl_car)
    RelativeLayout rl_car;

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.info_rv)
    RecyclerView info_rv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    /**
     * Created only by initAdapter, which runs only in "type" mode.
     */
    private BaseQuickAdapter<CarListBean, BaseViewHolder> mInfoAdapter;
    /**
     * The adapter is built on this same list, so it is changed in place and then
     * notifyDataSetChanged is called.
     */
    private List<CarListBean> mInfoData = new ArrayList<>();
    /**
     * One-based page of the vehicle list last requested from the presenter.
     */
    private int page = 1;
    /**
     * Kept in a field so the dialog's own confirm callback can dismiss it.
     */
    TipsDialog tipsDialog;

    /**
     * 这个方法是用来完成一些初始化的操作的

     * @param savedInstanceState 如果之前没有Activity被系统销毁时保存下来的状态，那么savedInstanceState是null
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra gives 0, so the screen then acts as a replacement rather than a bind.
        status = getIntent().getIntExtra("status", 0);
        mTitleBar.setLeftButtonListener(view -> killMyself());
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (status == 1) {
            mTitleBar.setTitleText("绑定二维码");
        } else {
            // The "type" extra switches to vehicle-picking mode, and only this branch sets up the
            // list, the search and the car panel.
            if (getIntent().hasExtra("type")) {
                // Type 2 shows the bind-vehicle title and any other type shows the change-vehicle
                // title; the title text is reused later in the confirm dialog.
                if (getIntent().getIntExtra("type", -1) == 2) {
                    mTitleBar.setTitleText("绑定车辆");
                } else {
                    mTitleBar.setTitleText("更换车辆");
                }
                initAdapter();
                initEvent();
                rl_car.setVisibility(View.VISIBLE);
            } else {
                mTitleBar.setTitleText("更换二维码");
            }
        }
        // The scan button is shown in every mode.
        mTitleBar.getIvRightNext().setVisibility(View.VISIBLE);
        mTitleBar.getIvRightNext().setImageResource(R.mipmap.icon_scan);
        mTitleBar.setRightButtonText("扫码");
        // Created once here and reused by every tap of the scan button.
        RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity or Fragment instance
        // Camera permission is requested on each tap; if granted, the scanner opens with request
        // code 6 and its answer comes back in onActivityResult.
        mTitleBar.getIvRightNext().setOnClickListener(v ->
                rxPermissions.request(Manifest.permission.CAMERA).subscribe(aBoolean -> {
                    if (aBoolean) {
                        Intent intent = new Intent(mContext, QrScanActivity.class);
                        intent.putExtra("isScanQR", true);
                        startActivityForResult(intent, 6);
                    } else {
                        ToastUtils.show("请检查相机权限");
                    }
                }));
        // Prefills the code passed in by the caller, and if it is non-empty asks the presenter for
        // its image, which arrives as message 5.
        qr_et.setText(getIntent().getStringExtra("code"));
        if (!StringUtils.isEmpty(getIntent().getStringExtra("code"))) {
            mPresenter.shopImageEp(Message.obtain(this, "1"), getIntent().getStringExtra("code"));
        }
    }

    private void initEvent() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; returning false lets the editor handle
                // any other action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // autoRefresh leads to onRefresh, which resets to page 1 and uses the current
                    // search text.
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
                // Unlike the keyboard search action, the icon refreshes without hiding the
                // keyboard.
                refresh_layout.autoRefresh();

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // In "type" mode the list reloads every time the screen comes to the front, and this also
        // makes the first load after initData.
        if (getIntent().hasExtra("type"))
            refresh_layout.autoRefresh();
    }

    @Override
    public UpdateQrCodePresenter obtainPresenter() {
        // The presenter is built from the application component taken from this context.
        return new UpdateQrCodePresenter(ArtUtils.obtainAppComponentFromContext(this));

    }

    @Override
    public void showLoading() {
        showProgressDialog("请稍等", this);
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog(this);
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here instead of being shown.
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // Success closes the screen with result code 1 so the caller can refresh.
                ToastUtils.show("操作成功");
                setResult(1);
                killMyself();
                break;
            case 5:
                // obj is the image URL; it is kept for the full-screen viewer and loaded into the
                // preview with Glide.
                urlData = (String) message.obj;
                Glide.with(mContext).load(urlData).into(image_eq);
                break;
            case 6:
                // Page 1 means a refresh, so old rows are cleared before the new ones are added;
                // for example, a refresh shows 10 rows, and a load more at page 2 appends 10 more
                // for 20.
                if (page == 1) {
                    mInfoData.clear();
                    if (refresh_layout != null) {
                        refresh_layout.finishRefresh();
                    }
                }
                mInfoData.addAll((List<CarListBean>) message.obj);
                mInfoAdapter.notifyDataSetChanged();
                if (refresh_layout != null) {
                    // The load-more footer is stopped after every page, both on refresh and on
                    // load more.
                    refresh_layout.finishLoadMore();
                }

                break;
        }
    }

    /**
     * ButterKnife routes both the commit button and the preview image here.
     */
    @OnClick({R.id.commit_tv, R.id.image_eq})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.commit_tv:
                //隐藏键盘
                imm.hideSoftInputFromWindow(qr_et.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                if (qr_et.getText().toString().isEmpty()) {
                    ToastUtils.show("请输入二维码编号");
                    return;
                }
                // In "type" mode the code goes straight back to the caller under result code 6,
                // with no server call.
                if (getIntent().hasExtra("type")) {
                    Intent intent = new Intent();
                    intent.putExtra("code", qr_et.getText().toString());
                    setResult(6, intent);
                    killMyself();
                    return;
                }
                // Status 1 binds the code to the "id" extra and any other status replaces it;
                // success comes back as message 0.
                if (status == 1) {
                    mPresenter.shopErBinDing(Message.obtain(this, "1"), getIntent().getStringExtra("id"), qr_et.getText().toString());
                } else {
                    mPresenter.carErUpdate(Message.obtain(this, "1"), getIntent().getStringExtra("id"), qr_et.getText().toString());
                }
                break;
            case R.id.image_eq:
                if (urlData == null)
                    return;
                // The viewer takes a list of images and a start position, so the single URL is
                // wrapped in a one-item list at position 0.
                ArrayList<String> data = new ArrayList<>();
                data.add(urlData);
                Intent intent = new Intent(mContext, ShowImageEQActivity.class);
                intent.putExtra("position", 0);
                intent.putExtra("images", data);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 6 is the scanner; only result code 6 carries the scanned text in "result", and
        // any other result code is ignored.
        if (requestCode == 6) {
            if (resultCode == 6) {
                // The scanned code replaces the typed one and its image is fetched as in initData.
                qr_et.setText(data.getStringExtra("result"));
                mPresenter.shopImageEp(Message.obtain(this, "1"), data.getStringExtra("result"));
            }
        }

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout id returned here is the screen's content view.
        return R.layout.activity_update_qr_code;
    }

    private void initAdapter() {
        // This activity handles both pull-to-refresh and load-more for the list.
        refresh_layout.setOnRefreshLoadMoreListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        info_rv.setLayoutManager(manager);
        mInfoAdapter = new BaseQuickAdapter<CarListBean, BaseViewHolder>(R.layout.item_car_manager_info_rv, mInfoData) {
            @Override
            protected void convert(BaseViewHolder helper, CarListBean item) {
                helper.setText(R.id.car_num_tv, "车辆编号：" + item.getErcode());
                helper.setText(R.id.car_device_tv, "设备号：" + item.getCode());
                helper.setText(R.id.car_vin_tv, "车架号：" + item.getVin());
                // The licence plate row is hidden when the plate is empty.
                if (StringUtils.isEmpty(item.getLicense_plate())) {
                    helper.setGone(R.id.tv_license_number, false);
                } else {
                    helper.setGone(R.id.tv_license_number, true);
                    helper.setText(R.id.tv_license_number, "车牌号：" + item.getLicense_plate());
                }
                helper.setGone(R.id.tvBD, true);
                helper.setGone(R.id.check_iv, false);
                TextView tvInventory = helper.getView(R.id.rent_type_tv);
                SuperTextView tvFlagship = helper.getView(R.id.tvFlagship);
                tvFlagship.setCenterString(item.getCar_type_text());
                // An item whose operating status is not 1 shows its disposal state in grey: 1 in
                // stock, 2 disposed, 3 scrapped, and blank for any other value.
                if (item.getOperating_status() != 1) {
                    switch (item.getDisposal_status()) {
                        default:
                            tvInventory.setText("");
                            break;
                        case 1:
                            tvInventory.setText("在库");
                            break;
                        case 2:
                            tvInventory.setText("处置");
                            break;
                        case 3:
                            tvInventory.setText("报废");
                            break;
                    }
                    tvInventory.setTextColor(Color.parseColor("#cccccc"));
                } else {

                    // An item with operating status 1 shows the server's status text, grey for
                    // status 0 or 1 and orange for 2.
                    tvInventory.setText(item.getStatus_txt());
                    switch (item.getStatus()) {
                        case 0:
                        case 1:
                            tvInventory.setTextColor(Color.parseColor("#cccccc"));
                            break;
                        case 2:
                            tvInventory.setTextColor(Color.parseColor("#FBBA5E"));
                            break;
                    }
                }
                SuperTextView tvRunningState = helper.getView(R.id.tvRunningState);
                // Operating status 1 reads as on shelf and anything else as off shelf.
                tvRunningState.setCenterString(item.getOperating_status() == 1 ? "上架" : "下架");
                helper.setImageResource(R.id.check_iv, item.isCheck() ? R.mipmap.icon_gou_blue : R.mipmap.icon_circle_grey);
                SuperTextView dq_tv = helper.getView(R.id.dq_tv);
                SuperTextView lx_tv = helper.getView(R.id.lx_tv);
                SuperTextView tvWarning = helper.getView(R.id.tvWarning);
                SuperTextView tvWarningScope = helper.getView(R.id.tvWarningScope);
                SuperTextView tvState = helper.getView(R.id.tvState);

                // Each of the following flags counts as set only when it equals 1; for example, a
                // car_status of 0 or 2 shows offline.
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
                // Maps policy status 0 to 4 onto the uninsured, covered, expired, expiring soon
                // and overdue labels.
                switch (item.getPolicy_status()) {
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

                // These child ids must be registered here for onItemChildClick to receive their
                // clicks.
                helper.addOnClickListener(R.id.manager_tv).addOnClickListener(R.id.check_iv)
                        .addOnClickListener(R.id.change_qr_tv).addOnClickListener(R.id.change_hw_tv)
                        .addOnClickListener(R.id.change_type_tv).addOnClickListener(R.id.track_tv).addOnClickListener(R.id.rent_car_record_tv)
                        .addOnClickListener(R.id.car_detail_tv);
            }
        };

        info_rv.setAdapter(mInfoAdapter);

        // A row tap opens a confirm dialog that asks the current title as a question; confirming
        // returns the row's code under result code 6 and closes the screen.
        mInfoAdapter.setOnItemClickListener((adapter, view, i) -> {
            tipsDialog = new TipsDialog(mContext, this, "是否" + mTitleBar.getTvTitle().getText().toString(), view1 -> {
                if (getIntent().hasExtra("type")) {
                    Intent intent = new Intent();
                    intent.putExtra("code", mInfoData.get(i).getErcode());
                    setResult(6, intent);
                    killMyself();
                }
                tipsDialog.dismiss();
            });
            tipsDialog.show();
        });

        mInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each button opens a related screen for the tapped vehicle, with numeric ids sent
                // as strings.
                switch (view.getId()) {
                    case R.id.manager_tv:
                        Intent managerIntent = new Intent(mContext, CarControlActivity.class);
                        managerIntent.putExtra("id", "" + mInfoData.get(position).getCode());
                        managerIntent.putExtra("car_id", mInfoData.get(position).getId() + "");
                        startActivityForResult(managerIntent, 2);
                        break;
                    // Opens this same activity without a "type" extra, so it runs in QR
                    // replacement mode for that vehicle.
                    case R.id.change_qr_tv:
                        Intent intent = new Intent(mContext, UpdateQrCodeActivity.class);
                        intent.putExtra("id", mInfoData.get(position).getId() + "");
                        intent.putExtra("code", mInfoData.get(position).getErcode());
                        startActivityForResult(intent, 1);
                        break;
                    case R.id.change_hw_tv:// 更换边端
                        Intent hwIntent = new Intent(mContext, AddDeviceActivity.class);
                        hwIntent.putExtra("car_id", mInfoData.get(position).getId() + "");
                        hwIntent.putExtra("er_code", mInfoData.get(position).getErcode());
                        // Type 1 is passed to the device screen for a replacement.
                        hwIntent.putExtra("type", 1);
                        startActivityForResult(hwIntent, 1);
                        break;
                    case R.id.change_type_tv:
                        Intent carTypeIntent = new Intent(mContext, UpdateCarActivity.class);
                        carTypeIntent.putExtra("id", mInfoData.get(position).getId() + "");
                        carTypeIntent.putExtra("car_num", mInfoData.get(position).getVin());
                        carTypeIntent.putExtra("color", mInfoData.get(position).getColor());
                        carTypeIntent.putExtra("car_type", mInfoData.get(position).getType_name());
                        carTypeIntent.putExtra("car_type_id", mInfoData.get(position).getCar_type_id() + "");
                        startActivity(carTypeIntent);
                        break;
                    case R.id.rent_car_record_tv:
                        Intent recordIntent = new Intent(mContext, CarOrderActivity.class);
                        recordIntent.putExtra("id", mInfoData.get(position).getId() + "");
                        startActivity(recordIntent);
                        break;
                    case R.id.car_detail_tv://订单信息
                        // An order id of 0 means the vehicle has no rental, so a notice is shown
                        // and no screen opens.
                        if (mInfoData.get(position).getOrder_id() == 0) {
                            ToastUtils.show("该车辆暂未出租");
                            return;
                        }
                        Intent orderIntent = new Intent(mContext, OrderDetailActivity.class);
                        orderIntent.putExtra("id", mInfoData.get(position).getOrder_id() + "");
                        startActivity(orderIntent);
                        break;
                    case R.id.track_tv:
                        // The track screen opens only when SharedPreferenceUtil.isFrist returns
                        // true; otherwise showInitSDK runs instead.
                        if (!SharedPreferenceUtil.isFrist()) {
                            showInitSDK();
                            return;
                        }
                        Intent trackIntent = new Intent(mContext, CarTrackActivity.class);
                        trackIntent.putExtra("device_code", mInfoData.get(position).getCode());
                        startActivity(trackIntent);
                        break;
                }
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The counter is raised before the request so that a delivered page above 1 is appended in
        // handleMessage.
        page++;
        // Filters by the caller's "type_car" extra and the search text; the other arguments stay
        // fixed for this screen.
        mPresenter.carLists(Message.obtain(this, "1"), getIntent().getStringExtra("type_car"), "2", "", "1", "", et_search.getText().toString(), "", "1", "", page);

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (mPresenter != null) {
            // Resetting to page 1 makes the response replace the list instead of adding to it.
            page = 1;
            mPresenter.carLists(Message.obtain(this, "1"), getIntent().getStringExtra("type_car"), "2", "", "1", "", et_search.getText().toString(), "", "1", "", page);
        }

    }

    //隐藏虚拟键盘
    private void hideKey() {
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hides the keyboard using the window token of the view that currently has focus.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
