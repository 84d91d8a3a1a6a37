/*
 * Lists devices in a paged, searchable, filterable list and acts on them. A refresh (page 1) or
 * load-more (next page) sends the current keyword, status filter and page to the presenter.
 * handleMessage with what 0 replaces or appends rows, and what 3 reloads from page 1. The keyword
 * comes from the search box or a QR scan, the status from a reused filter dialog. Each row opens a
 * detail screen when tapped, and bound rows show a button that sends an unbind request. The list
 * reloads every time the activity resumes.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.Manifest;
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
import android.widget.EditText;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.DeviceManagerBean;
import com.evvatec.rentcar.mvp.presenter.DeviceManagePresenter;
import com.evvatec.rentcar.utils.PermissionUtils;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;
import com.evvatec.rentcar.widget.CallPhoneDialog;
import com.evvatec.rentcar.widget.DeviceScreenDialog;
import com.evvatec.rentcar.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class DeviceManageActivity extends BaseActivity<DeviceManagePresenter> implements IView, OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    TitleBar mTitleBar;
    EditText search_et;
    RecyclerView device_rv;
    SmartRefreshLayout refresh_layout;
    private List<DeviceManagerBean.DataBean> mData = new ArrayList<>();
    private BaseQuickAdapter<DeviceManagerBean.DataBean, BaseViewHolder> mAdapter;
    private int page = 1;
    /**
     * status starts empty and keyword starts null. Both go to hardwareList as they are until the
     * filter dialog or the search box sets them.
     */
    private String status = "",keyword;
    private DeviceScreenDialog deviceScreenDialog;
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_device_manage;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTitleBar.setTitleText("设备管理");
        mTitleBar.setLeftButtonListener(v -> killMyself());
        mTitleBar.getTvRightNext().setTextColor(Color.parseColor("#2FBAFF"));
        mTitleBar.getTvRightNext().setText("添加");
        // The right title button opens AddDeviceActivity. When the user comes back, onResume
        // reloads the list.
        mTitleBar.setRightButtonListener(view -> launchActivity(new Intent(mContext, AddDeviceActivity.class)));
        initRecyclerView();
        refresh_layout.setOnRefreshLoadMoreListener(this);
        search_et.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent event) {
                // A key code equal to either constant copies the search text into keyword and
                // starts a refresh, which goes through onRefresh with page 1. Returning true
                // consumes the key, and any other key is passed on.
                if (i == EditorInfo.IME_ACTION_SEARCH || i == KeyEvent.KEYCODE_ENTER) {
                    keyword = search_et.getText().toString();
                    refresh_layout.autoRefresh();
                    return true;
                }
                return false;
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        device_rv.setLayoutManager(layoutManager);

        mAdapter = new BaseQuickAdapter<DeviceManagerBean.DataBean, BaseViewHolder>(R.layout.item_device_rv,mData) {
            @Override
            protected void convert(BaseViewHolder helper, DeviceManagerBean.DataBean item) {
                helper.setText(R.id.device_num_tv,"设备号："+item.getCode());
                helper.setText(R.id.er_code_tv,"车辆编号："+item.getErcode());
                helper.setText(R.id.bind_status_tv,"绑定状态："+item.getIs_bind_text());
                helper.setText(R.id.type_tv,item.getStatus_text());
                // setGone takes a visibility flag, so the unbind button is shown only when
                // getIs_bind() is 1 and hidden for every other value.
                helper.setGone(R.id.bind_tv,item.getIs_bind() == 1);
                // Registers the button so its taps reach the OnItemChildClickListener set below.
                helper.addOnClickListener(R.id.bind_tv);
                // Bound devices show their bind time, and every other value shows the arrival
                // (add) time.
                if(item.getIs_bind() == 1) {
                    helper.setText(R.id.bind_time_tv,"绑定时间："+item.getBind_time());
                } else {
                    helper.setText(R.id.bind_time_tv,"到货时间："+item.getAdd_time());
                }
                // The listener is replaced each time a row is bound, so a recycled view always
                // opens the item it currently shows. The id is sent as a String, while "status"
                // carries the raw is_bind integer.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("code",item.getCode());
                        bundle.putString("ercode",item.getErcode());
                        bundle.putString("time",item.getBind_time());
                        bundle.putString("statustext",item.getStatus_text());
                        bundle.putInt("status",item.getIs_bind());
                        bundle.putString("upTime",item.getAdd_time());
                        bundle.putString("deviceStatus",item.getIs_bind_text());
                        bundle.putString("id",String.valueOf(item.getId()));
                        startActivity(new Intent(DeviceManageActivity.this,RelieveActivity.class).putExtras(bundle));
                    }
                });
            }
        };
        device_rv.setAdapter(mAdapter);
        // Binding the adapter to the RecyclerView first lets setEmptyView inflate no_data_layout
        // against it. That layout is shown while mData is empty.
        mAdapter.bindToRecyclerView(device_rv);
        mAdapter.setEmptyView(R.layout.no_data_layout);
        // onItemClick is empty. Row taps are handled by the itemView listener set in convert.
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.bind_tv) {
                    // position indexes mData directly, since no header is added.
                    DeviceManagerBean.DataBean dataBean = mData.get(position);
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("id",dataBean.getId());
                    // Only the device id is sent. handleMessage reacts to what 3 by refreshing the
                    // whole list.
                    mPresenter.hardwareRelieve(Message.obtain(DeviceManageActivity.this,"1"),map);
                }
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Ends both the pull-down and load-more indicators, whichever one is running.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
        // A message toast also ends both indicators, so they stop even when no what 0 reply
        // follows.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // A first-page reply clears the old rows, so a refresh replaces the list instead
                // of adding to it.
                if(page == 1) {
                    mData.clear();
                    refresh_layout.finishRefresh();
                }
                // message.obj is cast without a check and must hold DeviceManagerBean.DataBean
                // items.
                mData.addAll((Collection<? extends DeviceManagerBean.DataBean>) message.obj);
                mAdapter.notifyDataSetChanged();
                refresh_layout.finishLoadMore();
                break;
            case 3:
                // Reloads from page 1 through onRefresh, so a changed bind state shows on screen.
                refresh_layout.autoRefresh();;
                break;
        }
    }

    @Override
    public DeviceManagePresenter obtainPresenter() {
        return new DeviceManagePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @OnClick({R.id.qr_iv,R.id.call_phone_tv,R.id.screen_iv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.qr_iv:
                String[] permissions = new String[]{Manifest.permission.CAMERA};
                // If the camera permission is not yet held, an explanation is shown first. The
                // permission request below runs in both cases.
                if (!PermissionUtils.INSTANCE.checkAllPermission(permissions)) {
                    PermissionUtils.INSTANCE.descriptionTool(this, "我们需要您的相机权限，用于打开您的手机相机扫描设备二维码");
                }
                new RxPermissions(this)
                        .request(Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if (granted) {
                                // Request code 6 is the one onActivityResult checks for the scan
                                // result.
                                startActivityForResult(new Intent(mContext,QrScanActivity.class),6);
                            } else {
                                ToastUtils.show("请检查相机权限");
                            }
                        });
                break;
            case R.id.call_phone_tv:
                // The support phone number is read from the shared common settings each time the
                // dialog opens.
                new CallPhoneDialog(mContext,mActivity, SharedPreferenceUtil.getCommonBean().getKefu_tel())
                        .show();
                break;
            case R.id.screen_iv:
                // The dialog is built only once and then reused, so the current status is passed
                // in only at creation. Its confirm callback copies the chosen status, closes the
                // dialog and reloads from page 1.
                if(deviceScreenDialog == null) {
                    deviceScreenDialog = new DeviceScreenDialog(mContext,mActivity,status, view1 -> {
                        status = deviceScreenDialog.getStatus();
                        deviceScreenDialog.dismiss();
                        refresh_layout.autoRefresh();
                    });
                }
                deviceScreenDialog.show();
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page advances before the request. For example, after a refresh (page 1) one load-more
        // asks for page 2 with the same keyword and status.
        page+=1;
        mPresenter.hardwareList(Message.obtain(this,"1"),keyword,status,page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes handleMessage clear the list before it adds the reply.
        page = 1;
        mPresenter.hardwareList(Message.obtain(this,"1"),keyword,status,page);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // initData never starts a refresh itself, so this one loads the first page on launch. It
        // also reloads after returning from the add, detail or scan screens.
        refresh_layout.autoRefresh();
    }

    // Scanned QR code comes back as the search keyword
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The extra is read only when both the request code and the result code are 6. The refresh
        // is delayed by 2000 ms.
        if(requestCode == 6 && resultCode == 6) {
            search_et.setText(data.getStringExtra("result"));
            keyword = search_et.getText().toString();
            refresh_layout.autoRefresh(2000);
        }
    }
}
