/*
 * Shows a paged, filterable list of cars of one car type, with a banner of that type's cover
 * images, and lets the user tick cars that have a bound device and send them to a batch payment
 * screen. Each resume starts a pull-to-refresh and asks the presenter for car types. The refresh
 * and load-more callbacks call carLists with the current filter fields and page number. The
 * presenter answers through handleMessage: what 1 carries a page of cars and what 0 the car types.
 * Selection lives in each CarListBean's check flag, and the select-all icon and batch-pay button
 * are recoloured after every change to it.
 */
package com.evvatec.rentcar.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.base.BaseFragment;
import com.evvatec.rentcar.mvp.model.api.bean.CarListBean;
import com.evvatec.rentcar.mvp.model.api.bean.CarTypeBean;
import com.evvatec.rentcar.mvp.presenter.CarListPresenter;
import com.evvatec.rentcar.mvp.ui.activity.AddDeviceActivity;
import com.evvatec.rentcar.mvp.ui.activity.CarControlActivity;
import com.evvatec.rentcar.mvp.ui.activity.CarDetailActivity;
import com.evvatec.rentcar.mvp.ui.activity.CarOrderActivity;
import com.evvatec.rentcar.mvp.ui.activity.CarTrackActivity;
import com.evvatec.rentcar.mvp.ui.activity.OrderDetailActivity;
import com.evvatec.rentcar.mvp.ui.activity.PayAllActivity;
import com.evvatec.rentcar.mvp.ui.activity.ShowImageActivity;
import com.evvatec.rentcar.mvp.ui.activity.UpdateCarActivity;
import com.evvatec.rentcar.mvp.ui.activity.UpdateQrCodeActivity;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;
import com.evvatec.rentcar.widget.BannerImageLoader;
import com.evvatec.rentcar.widget.CarScreenDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Filter strings, the page counter and the two data lists are shared by the refresh callbacks,
 * handleMessage and the click handlers, all of which run on the main thread.
 */
public class CarListFragment extends BaseFragment<CarListPresenter> implements IView, OnRefreshLoadMoreListener {

    @BindView(R.id.img_rv)
    RecyclerView img_rv;
    @BindView(R.id.info_rv)
    RecyclerView info_rv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.tvAllNumber)
    TextView tvAllNumber;
    @BindView(R.id.all_check_iv)
    ImageView all_check_iv;
    @BindView(R.id.all_pay_tv)
    SuperTextView all_pay_tv;

    /**
     * Both adapters hold the very list objects below, so those lists are only cleared and refilled
     * in place, never reassigned, or the adapters would keep showing stale data.
     */
    private BaseQuickAdapter<String, BaseViewHolder> mImgAdapter;
    private BaseQuickAdapter<CarListBean, BaseViewHolder> mInfoAdapter;
    private List<String> mImgData = new ArrayList<>();
    private List<CarListBean> mInfoData = new ArrayList<>();
    /**
     * One-based page number: onRefresh resets it to 1 and onLoadMore raises it before requesting,
     * and handleMessage clears the list only when it is 1.
     */
    private int page = 1;
    private String searchType = "hardware";
    /**
     * Filter values start empty and are filled from CarScreenDialog when its confirm button is
     * pressed; each is passed unchanged to carLists.
     */
    private String is_rent = "";
    private String is_online = "";
    private String status = "";
    private String safy_status = "";
    /**
     * Sent as the type argument of every carLists call; nothing in the fragment changes it.
     */
    private String type = "hardware";
    /**
     * Cleared on every refresh, so a refresh never carries a title filter.
     */
    private String title = "";
    public String operating_status = "";
    public String disposal_status = "";
    /**
     * Car type id given through setData; it is the first carLists filter and the key matched
     * against each CarTypeBean id in handleMessage case 0.
     */
    public String type_car = "";
    @BindView(R.id.banner)
    Banner banner;
    private CarScreenDialog mCarScreenDialog;
    /**
     * Car types from the latest carTypes response, replaced whole on each one.
     */
    private List<CarTypeBean> mLeftData = new ArrayList<>();

    /**
     * Stores the id in the arguments bundle under the key "id"; the car type used for filtering
     * arrives separately through setData.
     */
    public static CarListFragment newInstance(String id) {
        CarListFragment fragment = new CarListFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_car_list, container, false);
    }

    @Override
    public void setData(Object data) {
        // The cast throws ClassCastException unless the caller passes a String.
        type_car = (String) data;
        Log.i("你好ddddddd", type_car + "");
    }

    /**
     * The adapters are created before the listener is attached, so a refresh callback always finds
     * mInfoAdapter ready.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initImgRecyclerView();
        initInfoRecyclerView();
        refresh_layout.setOnRefreshLoadMoreListener(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Closing any refresh left open before calling autoRefresh makes each resume start a fresh
        // page-1 load.
        refresh_layout.finishRefresh();
        refresh_layout.autoRefresh();
        // The reply is a CarTypeBean list, handled in handleMessage case 0, which picks the covers
        // for type_car and rebuilds the banner.
        mPresenter.carTypes(Message.obtain(this, "1"));
        Log.i("dsadasdas", type_car + "");


    }


    private void initImgRecyclerView() {
        // Two-column grid; each item is an image path that convert appends to a fixed base address
        // before loading it with Glide.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        img_rv.setLayoutManager(manager);
        mImgAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_car_manager_top_img_rv, mImgData) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                RoundedImageView img_iv = helper.getView(R.id.img_iv);
                Glide.with(mContext).load("https://images.example/" + item)
                        .into(img_iv);
            }
        };
        img_rv.setAdapter(mImgAdapter);
    }

    /**
     * Configures and starts the banner with the given images; the null check skips the work when
     * the view is no longer bound.
     */
    private void updateBanner(List<String> imgs) {

        if (banner != null) {
            banner.setImageLoader(new BannerImageLoader());
            //设置图片集合
            banner.setImages(imgs);
            //设置banner动画效果
            banner.setBannerAnimation(Transformer.DepthPage);
            //设置自动轮播
            banner.isAutoPlay(true);
            //设置轮播时间
            banner.setDelayTime(4000);
            //设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(6);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    Intent intent = new Intent(mContext, ShowImageActivity.class);
                    intent.putExtra("position", position);
                    // The cast compiles for any List and works at runtime because the caller
                    // passes mImgData, an ArrayList.
                    intent.putExtra("images", (Serializable) imgs);
                    startActivity(intent);
                }
            });
            //banner设置方法全部调用完毕时最后调用
            banner.start();


        }
    }

    /**
     * Vertical list of car cards; convert fills one card from a CarListBean, and clicks on the
     * card or its buttons open the related screens.
     */
    private void initInfoRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        info_rv.setLayoutManager(manager);
        mInfoAdapter = new BaseQuickAdapter<CarListBean, BaseViewHolder>(R.layout.item_car_manager_info_rv, mInfoData) {
            @Override
            protected void convert(BaseViewHolder helper, CarListBean item) {
                helper.setText(R.id.car_num_tv, "车辆编号：" + item.getErcode());
                helper.setText(R.id.car_device_tv, "设备号：" + item.getCode());
                helper.setText(R.id.car_vin_tv, "车架号：" + item.getVin());
                // Cars without a licence plate hide the plate row; the else branch shows it again,
                // since a recycled card may have been hidden for an earlier car.
                if (StringUtils.isEmpty(item.getLicense_plate())) {
                    helper.setGone(R.id.tv_license_number, false);
                } else {
                    helper.setText(R.id.tv_license_number, "车牌号：" + item.getLicense_plate());
                    helper.setGone(R.id.tv_license_number, true);
                }

                TextView status_tv = helper.getView(R.id.rent_type_tv);
                SuperTextView tvFlagship = helper.getView(R.id.tvFlagship);
                tvFlagship.setCenterString(item.getCar_type_text());

                //1在库，2处置，3报废
                if (item.getOperating_status() != 1) {
                    switch (item.getDisposal_status()) {
                        case 1:
                            status_tv.setText("在库");
                            break;
                        case 2:
                            status_tv.setText("处置");
                            break;
                        case 3:
                            status_tv.setText("报废");
                            break;
                        default:
                            status_tv.setText("");
                            break;
                    }
                    status_tv.setTextColor(Color.parseColor("#cccccc"));
                } else {
                    status_tv.setText(item.getStatus_txt());
                    // For on-shelf cars the colour follows status: 0 and 1 grey, 2 orange.
                    switch (item.getStatus()) {
                        case 0:
                        case 1:
                            status_tv.setTextColor(Color.parseColor("#cccccc"));
                            break;
                        case 2:
                            status_tv.setTextColor(Color.parseColor("#FBBA5E"));
                            break;
                    }
                }

                SuperTextView tvRunningState = helper.getView(R.id.tvRunningState);
                // operating_status 1 is labelled on shelf; every other value is labelled off
                // shelf, matching the test above.
                String shelves = "上架";
                if (item.getOperating_status() != 1) {
                    shelves = "下架";
                }
                tvRunningState.setCenterString(shelves);
                ImageView check_iv = helper.getView(R.id.check_iv);
                // The tick icon mirrors the bean's check flag, so toggling the flag and notifying
                // the adapter is enough to redraw it.
                check_iv.setImageResource(item.isCheck() ? R.mipmap.icon_gou_blue : R.mipmap.icon_circle_grey);
                SuperTextView dq_tv = helper.getView(R.id.dq_tv);
                SuperTextView lx_tv = helper.getView(R.id.lx_tv);
                SuperTextView tvWarning = helper.getView(R.id.tvWarning);
                SuperTextView tvWarningScope = helper.getView(R.id.tvWarningScope);
                SuperTextView tvState = helper.getView(R.id.tvState);
                // Each of the next four labels is a two-way choice: only the value 1 selects the
                // first text, and any other value gives the second.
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

                //  0:无保险，1:保险中，2:保险到期，3:即将到期，4:保险逾期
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
                // useShape applies the shape settings made on this view so its background is
                // redrawn after the text changes.
                dq_tv.useShape();
                // Every id registered here must have a matching case in onItemChildClick below, or
                // its tap does nothing.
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
        info_rv.setAdapter(mInfoAdapter);
        // Opens the car detail screen with ids sent as strings; request code 6 lets
        // onActivityResult refresh the list when that screen returns result 6.
        mInfoAdapter.setOnItemClickListener((adapter, view, i) -> {
            Intent intent = new Intent(mContext, CarDetailActivity.class);
            intent.putExtra("id", mInfoData.get(i).getId() + "");
            intent.putExtra("hardware", mInfoData.get(i).getCode() + "");
            intent.putExtra("order_id", mInfoData.get(i).getOrder_id() + "");
            startActivityForResult(intent, 6);
        });
        mInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.manager_tv:
                        // Request code 2 has no branch in onActivityResult, so coming back from
                        // the control screen does not refresh the list.
                        Intent intent = new Intent(mContext, CarControlActivity.class);
                        intent.putExtra("id", mInfoData.get(position).getCode() + "");
                        intent.putExtra("car_id", mInfoData.get(position).getId() + "");
                        startActivityForResult(intent, 2);
                        break;
                    case R.id.check_iv:

                        // Cars with an empty device code cannot be ticked; the toast says the car
                        // has no device bound and cannot be renewed.
                        if (mInfoData.get(position).getCode().isEmpty()) {
                            ToastUtils.show("该车辆未绑定设备,无法进行续费操作");
                            return;
                        }
                        //判断是否选择了车辆
                        boolean isCheck = true;
                        boolean isSelect = false;
                        // Toggles this car, then rescans every row: isCheck stays true only if all
                        // rows are ticked, and isSelect turns true if any is. Example: three rows
                        // with one already ticked, tick a second: isCheck false, isSelect true, so
                        // the select-all icon stays grey and the pay button turns blue.
                        mInfoData.get(position).setCheck(!mInfoData.get(position).isCheck());
                        mInfoAdapter.notifyDataSetChanged();
                        for (int i = 0; i < mInfoData.size(); i++) {
                            if (!mInfoData.get(i).isCheck()) {
                                isCheck = false;//只要存在一个未选择，全选按钮就会不被选中
                            }
                            if (mInfoData.get(i).isCheck()) {
                                isSelect = true;
                            }

                        }
                        all_check_iv.setImageResource(isCheck ? R.mipmap.icon_gou_blue : R.mipmap.icon_circle_grey);
                        if (isSelect) {
                            all_pay_tv.setCenterTextColor(Color.parseColor("#2FBAFF"));
                            all_pay_tv.setShapeStrokeColor(Color.parseColor("#2FBAFF"));
                        } else {
                            all_pay_tv.setCenterTextColor(Color.parseColor("#cccccc"));
                            all_pay_tv.setShapeStrokeColor(Color.parseColor("#cccccc"));
                        }
                        all_pay_tv.useShape();
                        break;
                    case R.id.change_qr_tv://更换二维码
                        Intent qr_intent = new Intent(mContext, UpdateQrCodeActivity.class);
                        qr_intent.putExtra("id", mInfoData.get(position).getId() + "");
                        qr_intent.putExtra("code", mInfoData.get(position).getErcode());
                        // The QR code and device screens both use request code 1, and a result of
                        // 1 from either refreshes the list.
                        startActivityForResult(qr_intent, 1);
                        break;
                    case R.id.change_hw_tv://绑定设备
                        Intent bind_code_intent = new Intent(mContext, AddDeviceActivity.class);
                        bind_code_intent.putExtra("car_id", mInfoData.get(position).getId() + "");
                        bind_code_intent.putExtra("er_code", mInfoData.get(position).getErcode());
                        bind_code_intent.putExtra("type", 1);
                        startActivityForResult(bind_code_intent, 1);
                        break;
                    case R.id.change_type_tv://修改车辆
                        Intent update_intent = new Intent(mContext, UpdateCarActivity.class);
                        update_intent.putExtra("id", mInfoData.get(position).getId() + "");
                        update_intent.putExtra("car_num", mInfoData.get(position).getVin());
                        update_intent.putExtra("color", mInfoData.get(position).getColor());
                        update_intent.putExtra("car_type", mInfoData.get(position).getType_name());
                        update_intent.putExtra("car_type_id", mInfoData.get(position).getCar_type_id() + "");
                        // Started without a result code, so the list is only reloaded by an
                        // updateCar event or the next resume.
                        startActivity(update_intent);
                        break;
                    case R.id.track_tv://轨迹
                        // The track screen opens only when SharedPreferenceUtil.isFrist() is true;
                        // otherwise showInitSDK is called and nothing is opened.
                        if (!SharedPreferenceUtil.isFrist()) {
                            showInitSDK();
                            return;
                        }

                        Intent track_intent = new Intent(mContext, CarTrackActivity.class);
                        track_intent.putExtra("device_code", mInfoData.get(position).getCode());
                        startActivity(track_intent);
                        break;
                    case R.id.rent_car_record_tv://出租记录
                        Intent record_intent = new Intent(mContext, CarOrderActivity.class);
                        record_intent.putExtra("id", mInfoData.get(position).getId() + "");
                        startActivity(record_intent);
                        break;
                    case R.id.car_detail_tv://订单详情
                        // An order_id of 0 means the car is not rented out, and a toast says so
                        // instead of opening the order screen.
                        if (mInfoData.get(position).getOrder_id() == 0) {
                            ToastUtils.show("该车辆暂未出租");
                        } else {
                            Intent order_detail_intent = new Intent(mContext, OrderDetailActivity.class);
                            order_detail_intent.putExtra("id", mInfoData.get(position).getOrder_id() + "");
                            startActivity(order_detail_intent);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public CarListPresenter obtainPresenter() {
        return new CarListPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        if (refresh_layout == null) {
            return;
        }
        refresh_layout.finishLoadMore();
        refresh_layout.finishRefresh();
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here before any toast; after the toast the indicators are closed
        // so a failed request does not leave a spinner running.
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
        if (refresh_layout == null) {
            return;
        }
        refresh_layout.finishLoadMore();
        refresh_layout.finishRefresh();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 1:
                // A null view means the view is gone, so the response is dropped.
                if (tvAllNumber == null) return;
                // Page 1 replaces the list and later pages append. Example: refresh loads 10 cars,
                // load more adds 10 more, so the list holds 20 while arg1 keeps the server's
                // total.
                if (page == 1) {
                    mInfoData.clear();
                    if (refresh_layout != null) {
                        refresh_layout.finishRefresh();
                    }
                }
                tvAllNumber.setText("全部(" + message.arg1 + ")");
                mInfoData.addAll((List<CarListBean>) message.obj);
                mInfoAdapter.notifyDataSetChanged();
                if (refresh_layout != null) {
                    refresh_layout.finishLoadMore();
                }
                //判断全选按钮是否弹起
                boolean isCheck = true;
                boolean isSelect = false;
                for (int i = 0; i < mInfoData.size(); i++) {
                    if (!mInfoData.get(i).isCheck()) {
                        isCheck = false;//只要存在一个未选择，全选按钮就会不被选中
                    }
                    if (mInfoData.get(i).isCheck()) {
                        isSelect = true;
                    }

                }

                // With no cars the loop never runs and isCheck would stay true, so it is forced
                // false to keep the select-all icon grey.
                if (mInfoData.size() == 0) {
                    isCheck = false;
                }
                // all_check_iv and all_pay_tv are bound together, so one null check guards both.
                if (all_check_iv != null) {
                    all_check_iv.setImageResource(isCheck ? R.mipmap.icon_gou_blue : R.mipmap.icon_circle_grey);

                    if (isSelect) {
                        all_pay_tv.setCenterTextColor(Color.parseColor("#2FBAFF"));
                        all_pay_tv.setShapeStrokeColor(Color.parseColor("#2FBAFF"));
                    } else {
                        all_pay_tv.setCenterTextColor(Color.parseColor("#cccccc"));
                        all_pay_tv.setShapeStrokeColor(Color.parseColor("#cccccc"));
                    }
                    all_pay_tv.useShape();
                }
                break;
            case 0:
                // Case 0: keeps the new car types and copies into mImgData the covers of the type
                // whose id equals type_car; if several match the last wins, and if none match
                // mImgData keeps its earlier covers.
                mLeftData.clear();
                mLeftData.addAll((List<CarTypeBean>) message.obj);
                for (int i = 0; i < mLeftData.size(); i++) {
                    if (type_car.equals(mLeftData.get(i).getId() + "")) {
                        mImgData.clear();
                        mImgData.addAll(mLeftData.get(i).getCover());
                    }
                }
                updateBanner(mImgData);
                break;
        }
    }


    /**
     * Handles the filter icon, the select-all row and the batch-pay button.
     */
    @OnClick({R.id.screen_iv, R.id.all_check_ll, R.id.all_pay_tv})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.screen_iv:
                // The dialog is built once and reused, so its selections carry over; its confirm
                // button copies six filter values and calls autoRefresh, which reloads from page 1
                // with them.
                if (mCarScreenDialog == null) {
                    mCarScreenDialog = new CarScreenDialog(mContext, getActivity(), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mCarScreenDialog.dismiss();
                            is_rent = mCarScreenDialog.getRentStatus();
                            is_online = mCarScreenDialog.getOnlineStatus();
                            status = mCarScreenDialog.getCarStatus();
                            safy_status = mCarScreenDialog.getSafyStatus();
                            operating_status = mCarScreenDialog.getOperate();
                            disposal_status = mCarScreenDialog.getManagement();
                            refresh_layout.autoRefresh();
                        }
                    });
                }
                mCarScreenDialog.show();
                break;
            case R.id.all_check_ll:
                //判断全选按钮是否选中,只要有一个没选中则全选按钮选中状态，
                //都选中了或都不选中则全选按钮反选
                boolean isCheckAll = false;
                for (int i = 0; i < mInfoData.size(); i++) {
                    if (!mInfoData.get(i).isCheck() && !mInfoData.get(i).getCode().isEmpty()) {
                        isCheckAll = true;
                    }
                }

                for (int i = 0; i < mInfoData.size(); i++) {
                    if (mInfoData.get(i).getCode().isEmpty()) {
                        continue;
                    }
                    mInfoData.get(i).setCheck(isCheckAll);
                }
                all_check_iv.setImageResource(isCheckAll ? R.mipmap.icon_gou_blue : R.mipmap.icon_circle_grey);
                mInfoAdapter.notifyDataSetChanged();
                if (isCheckAll) {
                    all_pay_tv.setCenterTextColor(Color.parseColor("#2FBAFF"));
                    all_pay_tv.setShapeStrokeColor(Color.parseColor("#2FBAFF"));
                } else {
                    all_pay_tv.setCenterTextColor(Color.parseColor("#cccccc"));
                    all_pay_tv.setShapeStrokeColor(Color.parseColor("#cccccc"));
                }
                all_pay_tv.useShape();
                break;
            case R.id.all_pay_tv:
                // Gathers the ticked cars; with none ticked the button does nothing, otherwise the
                // ArrayList goes to the payment screen as a Serializable extra.
                List<CarListBean> list = new ArrayList<>();
                for (int i = 0; i < mInfoData.size(); i++) {
                    if (mInfoData.get(i).isCheck()) {
                        list.add(mInfoData.get(i));
                    }
                }
                if (list.size() == 0) {
                    return;
                }
                Intent intent = new Intent(mContext, PayAllActivity.class);
                intent.putExtra("data", (Serializable) list);
                startActivity(intent);
                break;
        }
    }

    @Subscriber(tag = "updateCar")
    public void updateCar(String string) {
        if (refresh_layout == null) return;
        refresh_layout.autoRefresh();
    }

    @Subscriber(tag = "upSwitch")
    public void upSwitch(int updateIndexData) {
        if (BaseActivity.name != null) {
            BaseActivity.name.length();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        Log.i("你好", type_car + "");
        mPresenter.carLists(Message.obtain(this, "1"), type_car, is_rent, is_online, status, type, title, safy_status, operating_status, disposal_status, page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (mPresenter != null) {
            page = 1;
            title = "";
            Log.i("你好", type_car + "");
            mPresenter.carLists(Message.obtain(this, "1"), type_car, is_rent, is_online, status, type, title, safy_status, operating_status, disposal_status, page);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 6 && resultCode == 6) {
            refresh_layout.autoRefresh();
        } else if (requestCode == 1 && resultCode == 1) {//更换二维码或设备号
            refresh_layout.autoRefresh();
        }
    }
}
