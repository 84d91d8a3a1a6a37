/*
 * Shows one car's details and lets the user act on that car. initData asks CarDetailPresenter for
 * the car whose id comes from the "id" intent extra. Presenter replies come back through
 * handleMessage, which keeps the CarInfoBean in mCarInfoBean and calls initUI to fill every label
 * and set which rows are shown. OnClick and the dialogs it opens read mCarInfoBean to start other
 * screens or call presenter actions, so they rely on a load having finished first.
 * onActivityResult reloads the car, or handles a picked location by calling the presenter's fance
 * methods.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.AddressBean;
import com.evvatec.rentcar.mvp.model.api.bean.CarInfoBean;
import com.evvatec.rentcar.mvp.presenter.CarDetailPresenter;
import com.evvatec.rentcar.utils.AbnormalBack;
import com.evvatec.rentcar.utils.Back;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;
import com.evvatec.rentcar.widget.DisposalStatusDialog;
import com.evvatec.rentcar.widget.HandleDialog;
import com.evvatec.rentcar.widget.TipsDialog;
import com.evvatec.rentcar.widget.TitleBar;
import com.evvatec.rentcar.widget.VehicleStatusDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * Screen controller bound to CarDetailPresenter. The view fields below are injected by ButterKnife
 * from activity_car_detail, so they are only usable after the layout is bound.
 */
public class CarDetailActivity extends BaseActivity<CarDetailPresenter> implements IView {
    @BindView(R.id.tv_c_status)
    TextView tvC_status;
    @BindView(R.id.tv_d_car_status)
    TextView tvDCarStatus;
    @BindView(R.id.tv_d_mileage_warning)
    TextView tvDMileage_warning;
    @BindView(R.id.tv_d_scope_warning)
    TextView tvDScope_warning;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.update_qr_tv)
    TextView qr_code_tv;
    @BindView(R.id.vin_tv)
    TextView vin_tv;
    @BindView(R.id.color_tv)
    TextView color_tv;
    @BindView(R.id.type_name_tv)
    TextView type_name_tv;
    @BindView(R.id.wbd_tv)
    TextView wbd_tv;
    @BindView(R.id.bd_type_tv)
    TextView bd_type_tv;
    @BindView(R.id.device_tv)
    TextView device_tv;
    @BindView(R.id.bd_num_tv)
    TextView bd_num_tv;
    @BindView(R.id.xf_tv)
    SuperTextView xf_tv;
    @BindView(R.id.begin_time_tv)
    TextView begin_time_tv;
    @BindView(R.id.end_time_tv)
    TextView end_time_tv;
    @BindView(R.id.money_month_tv)
    TextView money_month_tv;
    @BindView(R.id.money_day_tv)
    TextView money_day_tv;
    @BindView(R.id.money_tv)
    TextView money_tv;
    @BindView(R.id.bind_device_tv)
    SuperTextView bind_device_tv;
    @BindView(R.id.car_warning_tv)
    TextView car_warning_tv;
    @BindView(R.id.car_warning_ll)
    LinearLayout car_warning_ll;
    @BindView(R.id.car_control_ll)
    LinearLayout car_control_ll;
    @BindView(R.id.bx_record_tv)
    SuperTextView bx_record_tv;
    @BindView(R.id.center_location_ll)
    LinearLayout center_location_ll;
    @BindView(R.id.address_tv)
    TextView address_tv;
    @BindView(R.id.device_car_type_tv)
    TextView device_car_type_tv;
    @BindView(R.id.tv_z_u_l)
    TextView tvZUL;
    @BindView(R.id.tv_z_u_p)
    TextView tvZUP;
    @BindView(R.id.tvLicensePlate)
    TextView tvLicensePlate;
    @BindView(R.id.tvRemarks)
    TextView tvRemarks;
    @BindView(R.id.tvShelves)
    TextView tvShelves;
    @BindView(R.id.tvOperationStatus)
    TextView tvOperationStatus;
    @BindView(R.id.type_tv)
    TextView type_tv;
    @BindView(R.id.tvReporting)
    SuperTextView tvReporting;
    @BindView(R.id.llGJ)
    LinearLayout llGJ;
    @BindView(R.id.tvEdShelves)
    SuperTextView tvEdShelves;
    @BindView(R.id.tvEdOperationStatus)
    SuperTextView tvEdOperationStatus;
    /**
     * Read from the "order_id" intent extra in initData and only passed on to EditWarningActivity.
     */
    private String order_id;
    /**
     * Location picked on the request-102 screen. It is kept so that handleMessage case 2 can reuse
     * it for fanceCreate after the delete step.
     */
    AddressBean addressBean;
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_car_detail;
    }

    /**
     * The title bar's right button deletes the car after confirmation. The load request is sent
     * last, after the title bar is set up.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setLeftButtonListener(view -> {
            killMyself();
        });
        mTitleBar.setTitleText("车辆详情");
        mTitleBar.setRightButtonText("车辆删除");
        mTitleBar.getTvRightNext().setTextColor(Color.parseColor("#666666"));
        mTitleBar.getTvRightNext().setOnClickListener(view -> {
            // A new dialog is built on each tap and stored in mTipsDialog, because the confirm
            // lambda dismisses it through that field.
            mTipsDialog = new TipsDialog(mContext, mActivity, "确认删除该车辆么？", view1 -> {
                mTipsDialog.dismiss();
                // The delete uses the same "id" extra as the load, not mCarInfoBean, so it works
                // even before the details arrive.
                mPresenter.carDel(Message.obtain(this, "1"),getIntent().getStringExtra("id"));
            });
            mTipsDialog.show();
        });
        order_id = getIntent().getStringExtra("order_id");
        // Message.obtain binds the request to this view, so the reply is delivered to
        // handleMessage, where what 1 carries the CarInfoBean.
        mPresenter.carInfo(Message.obtain(this, "1"),getIntent().getStringExtra("id"));

    }

    private TipsDialog mTipsDialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is used by the startActivityForResult calls in OnClick. A child screen
        // that returns result code 1 causes a full reload.
        if (requestCode == 1 && resultCode == 1) {
            mPresenter.carInfo(Message.obtain(this, "1"),getIntent().getStringExtra("id"));
        }else if (requestCode == 102) {
            // -1 is Activity.RESULT_OK. Any other result, such as a cancel, leaves the car
            // unchanged.
            if (resultCode==-1){
                addressBean = (AddressBean) data.getSerializableExtra("bean");
                // If Instruct_no is 0, fanceCreate is sent at once. Otherwise fanceDel is sent
                // first, and handleMessage case 2 then sends fanceCreate with the stored
                // addressBean.
                if(mCarInfoBean.getInstruct_no()==0){
                    mPresenter.fanceCreate(Message.obtain(this, "1"),"" + mCarInfoBean.getId(),"" + addressBean.getLon(),"" + addressBean.getLat(),String.valueOf(addressBean.getRadius()));
                }else{
                    mPresenter.fanceDel(Message.obtain(this, ""),"" + mCarInfoBean.getId());
                }
            }

        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * checkNotNull throws on a null message instead of showing an empty toast.
     */
    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    private CarInfoBean mCarInfoBean;

    /**
     * Dispatches presenter replies by message.what. Codes other than 0 to 4 are ignored.
     */
    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                ToastUtils.show("删除成功");
                // Result code 6 is handed to the calling screen before this one closes.
                setResult(6);
                killMyself();
                break;
            case 1:
                // The reply object is cast without a check, so what 1 must always carry a
                // CarInfoBean.
                mCarInfoBean = (CarInfoBean) message.obj;
                initUI();
                break;
            case 2:
                // Second step of the two-step update started in onActivityResult. It needs
                // addressBean and mCarInfoBean to be set already.
                mPresenter.fanceCreate(Message.obtain(this, "1"),"" + mCarInfoBean.getId(),"" + addressBean.getLon(),"" + addressBean.getLat(),String.valueOf(addressBean.getRadius()));
                break;
            case 3:
                ToastUtils.show("保存成功");
                break;
            case 4:
                // After a change, the car is fetched again so every label matches the server
                // state.
                mPresenter.carInfo(Message.obtain(this, "1"),getIntent().getStringExtra("id"));
                ToastUtils.show("操作成功");
                break;
        }
    }

    /**
     * Rebuilds every label from mCarInfoBean. It runs after each load, so every optional row is
     * set to both VISIBLE and GONE on its branches and never keeps a stale state.
     */
    private void initUI() {
        qr_code_tv.setText(mCarInfoBean.getErcode());
        vin_tv.setText("车架号：" + mCarInfoBean.getVin());
        color_tv.setText("车辆颜色：" + mCarInfoBean.getColor());
        type_name_tv.setText("所属车型：" + mCarInfoBean.getType_name());
        money_month_tv.setText("月租价格：" + mCarInfoBean.getMoney_month() + "/月");
        money_day_tv.setText("天租价格：" + mCarInfoBean.getMoney_day() + "/天");
        money_tv.setText("押金：" + mCarInfoBean.getMoney() + "元");

        // StringUtils.isEmpty treats null and "" alike, so a missing plate hides the row.
        if (!StringUtils.isEmpty(mCarInfoBean.getLicense_plate())) {
            tvLicensePlate.setVisibility(View.VISIBLE);
            tvLicensePlate.setText("车牌号：" + mCarInfoBean.getLicense_plate());
        } else {
            tvLicensePlate.setVisibility(View.GONE);
        }
        if (StringUtils.isEmpty(mCarInfoBean.getHardware_name())) {
            device_car_type_tv.setVisibility(View.GONE);
        } else {
            device_car_type_tv.setVisibility(View.VISIBLE);
            device_car_type_tv.setText("设备类型：" + mCarInfoBean.getHardware_name());
        }
        // Only the value 1 means online or warning. Any other value, including 0 or unknown codes,
        // shows the normal or offline text.
        tvDCarStatus.setText(mCarInfoBean.getCar_status() == 1 ? "设备状态：在线" : "设备状态：离线");
        tvDMileage_warning.setText(mCarInfoBean.getIs_mileage_warning() == 1 ? "里程预警：预警" : "里程预警：正常");
        tvDScope_warning.setText(mCarInfoBean.getIs_scope_warning() == 1 ? "围栏预警：预警" : "围栏预警：正常");
        tvC_status.setText("车辆状态：" + mCarInfoBean.getC_status_text());
        String disposalStatus = "";
        // Codes outside 1 to 3 leave disposalStatus as "", so the label shows only its prefix.
        switch (mCarInfoBean.getDisposal_status()) {
            case 1:
                disposalStatus = "在库";
                break;
            case 2:
                disposalStatus = "处置";
                break;
            case 3:
                disposalStatus = "报废";
                break;
        }
        tvZUL.setText("租赁人：" + (StringUtils.isEmpty(mCarInfoBean.getOrder_user_nickname()) ? "暂无" : mCarInfoBean.getOrder_user_nickname()));
        tvZUP.setText("联系方式：" + (StringUtils.isEmpty(mCarInfoBean.getOrder_user_mobile()) ? "暂无" : mCarInfoBean.getOrder_user_mobile()));
        tvOperationStatus.setText("处置状态：" + disposalStatus);
        // Operating status 1 is shown as listed ("上架"). Every other value is shown as unlisted.
        String shelvesStatus = mCarInfoBean.getOperating_status() == 1 ? "上架" : "下架";
        tvShelves.setText("运营状态：" + shelvesStatus);
        // While listed, the badge shows the server's status text. Otherwise it shows the disposal
        // text worked out above.
        if (mCarInfoBean.getOperating_status() == 1) {
            type_tv.setText(mCarInfoBean.getStatus_txt());
        } else {
            type_tv.setText(disposalStatus);
        }
        // The button offers the opposite of the current state, and tvEdShelves in OnClick sends
        // the matching target value.
        tvEdShelves.setCenterString(mCarInfoBean.getOperating_status() == 1 ? "车辆下架" : "车辆上架");
        // Disposal status can only be edited while the car is unlisted.
        if (mCarInfoBean.getOperating_status() == 1) {
            tvEdOperationStatus.setVisibility(View.GONE);
        } else {
            tvEdOperationStatus.setVisibility(View.VISIBLE);
        }

        // Device-related rows follow whether a GPS code exists. The policy switch below can hide
        // them again, so this block must stay before it.
        if(StringUtils.isEmpty(mCarInfoBean.getCode())){
            car_control_ll.setVisibility(View.GONE);
            device_tv.setVisibility(View.GONE);
            address_tv.setVisibility(View.GONE);
            llGJ.setVisibility(View.GONE);
        }else{
            car_control_ll.setVisibility(View.VISIBLE);
            device_tv.setVisibility(View.VISIBLE);
            address_tv.setVisibility(View.VISIBLE);
            llGJ.setVisibility(View.VISIBLE);
        }
        // Text is set even when the rows are hidden, so they are ready when a later reload shows
        // them.
        device_tv.setText("GPS设备号：" + mCarInfoBean.getCode());
        address_tv.setText("GPS位置：" + mCarInfoBean.getAddress());
        if (StringUtils.isEmpty(mCarInfoBean.getC_remark())) {
            tvRemarks.setVisibility(View.GONE);
        } else {
            tvRemarks.setVisibility(View.VISIBLE);
            tvRemarks.setText("车辆备注：" + mCarInfoBean.getC_remark());
        }
        // The warning row appears only when the status text is exactly "已出租". It then shows the
        // server remark.
        if(mCarInfoBean.getStatus_txt().equals("已出租")) {
            car_warning_ll.setVisibility(View.VISIBLE);
            car_warning_tv.setText(mCarInfoBean.getRemark());
        }else{
            car_warning_ll.setVisibility(View.GONE);
        }

        // Policy status 0 hides all device and policy rows and offers binding. 1, 2 and 3 show the
        // policy with different labels and colours. 8 shows the remark with a clickable re-upload
        // hint. Any other value changes none of these rows.
        switch (mCarInfoBean.getPolicy_status()) {
            case 0:
                // These overrides win over the code-based visibility set earlier.
                car_control_ll.setVisibility(View.GONE);
                device_tv.setVisibility(View.GONE);
                address_tv.setVisibility(View.GONE);
                llGJ.setVisibility(View.GONE);
                bd_type_tv.setText("未绑定GPS设备");
                bd_type_tv.setTextColor(Color.parseColor("#EB5E47"));
                bd_num_tv.setVisibility(View.GONE);
                xf_tv.setVisibility(View.GONE);
                begin_time_tv.setVisibility(View.GONE);
                end_time_tv.setVisibility(View.GONE);
                bind_device_tv.setVisibility(View.VISIBLE);
                wbd_tv.setVisibility(View.VISIBLE);
                bx_record_tv.setVisibility(View.GONE);
                break;
            // Cases 1 to 3 differ only in label and colour. The device rows keep whatever the code
            // check above gave them.
            case 1:
                bd_type_tv.setText("保障中");
                bd_num_tv.setVisibility(View.VISIBLE);
                xf_tv.setVisibility(View.VISIBLE);
                begin_time_tv.setVisibility(View.VISIBLE);
                end_time_tv.setVisibility(View.VISIBLE);
                wbd_tv.setVisibility(View.GONE);
                bd_type_tv.setTextColor(Color.parseColor("#FBBA5E"));
                bd_num_tv.setText("保险单号：" + mCarInfoBean.getPolicy());
                begin_time_tv.setText("生效时间：" + mCarInfoBean.getPolicy_begin_time());
                end_time_tv.setText("失效时间：" + mCarInfoBean.getPolicy_end_time());
                bind_device_tv.setVisibility(View.GONE);
                bx_record_tv.setVisibility(View.VISIBLE);
                break;
            case 2:
                bd_type_tv.setText("已到期");
                bd_num_tv.setVisibility(View.VISIBLE);
                xf_tv.setVisibility(View.VISIBLE);
                begin_time_tv.setVisibility(View.VISIBLE);
                end_time_tv.setVisibility(View.VISIBLE);
                wbd_tv.setVisibility(View.GONE);
                bd_type_tv.setTextColor(Color.parseColor("#EB5E47"));
                bd_num_tv.setText("保险单号：" + mCarInfoBean.getPolicy());
                begin_time_tv.setText("生效时间：" + mCarInfoBean.getPolicy_begin_time());
                end_time_tv.setText("失效时间：" + mCarInfoBean.getPolicy_end_time());
                bind_device_tv.setVisibility(View.GONE);
                bx_record_tv.setVisibility(View.VISIBLE);
                break;
            case 3:
                bd_type_tv.setText("即将到期");
                bd_num_tv.setVisibility(View.VISIBLE);
                xf_tv.setVisibility(View.VISIBLE);
                begin_time_tv.setVisibility(View.VISIBLE);
                end_time_tv.setVisibility(View.VISIBLE);
                wbd_tv.setVisibility(View.GONE);
                bd_type_tv.setTextColor(Color.parseColor("#EB5E47"));
                bd_num_tv.setText("保险单号：" + mCarInfoBean.getPolicy());
                begin_time_tv.setText("生效时间：" + mCarInfoBean.getPolicy_begin_time());
                end_time_tv.setText("失效时间：" + mCarInfoBean.getPolicy_end_time());
                bind_device_tv.setVisibility(View.GONE);
                bx_record_tv.setVisibility(View.VISIBLE);
                break;
            case 8:
                // The remark gets the suffix "请重新上传", which is used both as display text and as
                // the span target.
                String tempContent = mCarInfoBean.getRemark() + "请重新上传";
                wbd_tv.setVisibility(View.GONE);
                bd_num_tv.setText("保险单号：无");
                begin_time_tv.setText("生效时间：无");
                end_time_tv.setText("失效时间：无");
                bind_device_tv.setVisibility(View.GONE);
                bx_record_tv.setVisibility(View.GONE);
                // underline the trailing "re-upload" hint
                SpannableString spannableString = new SpannableString(tempContent);
                UnderlineSpan underlineSpan = new UnderlineSpan();
                // The span covers the last 4 characters. For a remark "abc", tempContent is
                // "abc请重新上传" (length 8), so indexes 4 to 8 are underlined, which is "重新上传".
                spannableString.setSpan(underlineSpan,  tempContent.length() - 4, tempContent.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                bd_type_tv.setText(spannableString);
                bd_type_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Started without a request code, so coming back does not trigger a reload
                        // here.
                        Intent i = new Intent(mContext, EditCarInfomationActivity.class);
                        i.putExtra("bean", mCarInfoBean);
                        startActivity(i);
                    }
                });
                break;
        }
    }

    /**
     * Builds the presenter from the app component held by the application context.
     */
    @Override
    public CarDetailPresenter obtainPresenter() {
        return new CarDetailPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * Routes taps by view id. isFrist is read once per tap. When it is false, the location, map
     * and track actions show showInitSDK instead of opening their screens.
     */
    public void OnClick(View view) {
        boolean isAgreen = SharedPreferenceUtil.isFrist();
        switch (view.getId()) {
            // The car id is passed as a string by concatenating it with "", and the same is done
            // for the other extras below.
            case R.id.bind_device_tv:
                Intent i = new Intent(mContext, AddDeviceActivity.class);
                i.putExtra("car_id", "" + mCarInfoBean.getId());
                i.putExtra("er_code", "" + mCarInfoBean.getErcode());
                launchActivity(i, 1);
                break;
            case R.id.car_renting_info_ll:
                Intent i1 = new Intent(mContext, CarRentInfoActivity.class);
                i1.putExtra("car_id", "" + mCarInfoBean.getId());
                launchActivity(i1);
                break;
            case R.id.car_warning_tv:
                Intent i3 = new Intent(mContext, EditWarningActivity.class);
                i3.putExtra("bean", mCarInfoBean);
                i3.putExtra("order_id", order_id);
                // Request code 1 means a result code of 1 from the warning editor reloads the car.
                startActivityForResult(i3, 1);
                break;
            case R.id.car_control_ll:
                // Checks the hardware id before the agreement check, so the toast wins over the
                // SDK prompt.
                if(TextUtils.isEmpty(""+mCarInfoBean.getHardware_id())){
                    ToastUtils.show("该车辆暂未绑定设备");
                    return;
                }
                if (!isAgreen) {
                    showInitSDK();
                    return;
                }
                Intent i4 = new Intent(mContext, CarLocationActivity.class);
                // Passes both the hardware id and the GPS code, plus the car id, to the location
                // screen.
                i4.putExtra("id", ""+mCarInfoBean.getHardware_id());
                i4.putExtra("hardware", mCarInfoBean.getCode());
                i4.putExtra("car_id", "" + mCarInfoBean.getId());
                launchActivity(i4, 1);
                break;
            case R.id.bx_record_ll:
            case R.id.bx_record_tv:
                Intent i5 = new Intent(mContext, RenewRecordActivity.class);
                i5.putExtra("id", "" + mCarInfoBean.getId());
                launchActivity(i5);
                break;
            case R.id.car_order_ll:
                Intent i6 = new Intent(mContext, CarOrderActivity.class);
                i6.putExtra("id", "" + mCarInfoBean.getId());
                launchActivity(i6);
                break;
            case R.id.change_hw_tv:
                Intent i7 = new Intent(mContext, AddDeviceActivity.class);
                i7.putExtra("car_id", "" + mCarInfoBean.getId());
                i7.putExtra("er_code", mCarInfoBean.getErcode());
                i7.putExtra("type", 1);
                // type 1 is sent to AddDeviceActivity here but not for bind_device_tv. That is the
                // only difference between the two device entries.
                startActivityForResult(i7, 1);
                break;
            case R.id.update_qr_tv:
                Intent i8 = new Intent(mContext, UpdateQrCodeActivity.class);
                i8.putExtra("id", "" + mCarInfoBean.getId());
                i8.putExtra("code", mCarInfoBean.getErcode());
                launchActivity(i8, 1);
                break;
            case R.id.xf_tv:
                Intent i9 = new Intent(mContext, PayActivity.class);
                i9.putExtra("bean", mCarInfoBean);
                // The renewal amount comes from the stored common bean, not from the car.
                i9.putExtra("money", SharedPreferenceUtil.getCommonBean().getPolicy_money_again());
                launchActivity(i9);
                break;
            case R.id.center_location_ll:
                if (!isAgreen) {
                    showInitSDK();
                    return;
                }
                Intent i13 = new Intent(mContext, LocationBDActivity.class);
                // The current Instruct coordinates and radius are passed so the picker opens on
                // the existing area. Request code 102 sends the result to onActivityResult's
                // location branch.
                i13.putExtra("type", 1);
                i13.putExtra("from", 1);
                i13.putExtra("show_lon", "" + mCarInfoBean.getInstruct_lng());
                i13.putExtra("show_lat", "" + mCarInfoBean.getInstruct_lat());
                i13.putExtra("radius", mCarInfoBean.getInstruct_radius());
                startActivityForResult(i13, 102);
                break;
            case R.id.track_tv:
                if (!isAgreen) {
                    showInitSDK();
                    return;
                }
                Intent i14 = new Intent(mContext, CarTrackActivity.class);
                i14.putExtra("device_code", mCarInfoBean.getCode());
                startActivity(i14);
                break;
            case R.id.update_car_tv:
                Intent i15 = new Intent(mContext, UpdateCarActivity.class);
                i15.putExtra("id", "" + mCarInfoBean.getId());
                i15.putExtra("car_num", mCarInfoBean.getVin());
                i15.putExtra("color", mCarInfoBean.getColor());
                i15.putExtra("car_type", mCarInfoBean.getType_name());
                launchActivity(i15, 1);
                break;
            case R.id.change_price_tv:
                Intent i17 = new Intent(mContext, ChangeCarPriceActivity.class);
                i17.putExtra("bean", mCarInfoBean);
                i17.putExtra("type", 1);
                // Request code 1 means a saved price change can trigger a reload.
                startActivityForResult(i17, 1);
                break;
            case R.id.tvEdShelves://上下架
                // The confirm text follows the current state. The reason typed in the dialog is
                // not sent.
                HandleDialog dialog = new HandleDialog(this, R.style.dialog, "车辆运营",mCarInfoBean.getOperating_status()==1?"确定需要下架车辆吗？":"确定需要上架车辆吗？", new AbnormalBack() {
                    @Override
                    public void commit(String reason) {
                        // Target value 2 unlists a listed car (status 1). Any other status is sent
                        // 1 to list it.
                        mPresenter.shelves(Message.obtain(CarDetailActivity.this, "1"), mCarInfoBean.getId(),mCarInfoBean.getOperating_status()==1?2:1);
                    }
                });
                dialog.show();
                break;
            case R.id.tvEdOperationStatus://处置状态
                // The dialog gets the current disposal status. A null or empty reason or sn is
                // sent as "".
                DisposalStatusDialog disposalStatusDialog = new DisposalStatusDialog(CarDetailActivity.this, R.style.dialog, mCarInfoBean.getDisposal_status(),
                        new Back() {
                            @Override
                            public void commit(int status, String reason, String sn) {
                                mPresenter.disposalStatus(Message.obtain(CarDetailActivity.this, "1"), mCarInfoBean.getId(), status, StringUtils.isEmpty(reason) ? "" : reason, StringUtils.isEmpty(sn) ? "" : sn);
                            }
                        }
                );
                disposalStatusDialog.show();
                break;
            case R.id.tvReporting://车辆回收
                VehicleStatusDialog vehicleStatusDialog = new VehicleStatusDialog(CarDetailActivity.this, R.style.dialog, mCarInfoBean.getC_status(),
                        new Back() {
                            @Override
                            public void commit(int status, String reason, String sn) {
                                // Only status and reason are sent. The sn from the dialog is
                                // ignored for this action.
                                mPresenter.retrieve(Message.obtain(CarDetailActivity.this, "1"), mCarInfoBean.getId(), status, reason);
                            }
                        }
                );
                vehicleStatusDialog.show();
                break;
        }
    }

    /**
     * Formats epoch milliseconds with the given SimpleDateFormat pattern in the default time zone
     * and locale. For example, a pattern such as "yyyy-MM-dd" gives a date string. A bad pattern
     * throws IllegalArgumentException, and a new formatter is built on every call.
     */
    public static String getDateToString(long time, String template) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat(template);
        return sf.format(d);
    }
}
