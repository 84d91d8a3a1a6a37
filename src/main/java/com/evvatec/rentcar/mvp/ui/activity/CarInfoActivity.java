/*
 * Shows the details of a vehicle found by the QR code in the launching intent and lets the user
 * switch an order to that vehicle. initData asks the presenter for the vehicle, and the reply
 * comes back through handleMessage. A reply with what 0 stores the CarInfoBean and fills the text
 * rows and the image banner. A reply with what 1 reports that the change worked, so the screen
 * closes. mCarInfoBean is set only by the what 0 reply and is read by the banner click and by
 * OnClick.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.CarInfoBean;
import com.evvatec.rentcar.mvp.presenter.CarInfoPresenter;
import com.evvatec.rentcar.widget.BannerImageLoader;
import com.evvatec.rentcar.widget.TipsDialog;
import com.evvatec.rentcar.widget.TitleBar;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import java.io.Serializable;

public class CarInfoActivity extends BaseActivity<CarInfoPresenter> implements IView {
    TitleBar mTitleBar;
    Banner banner;
    TextView address_tv;
    TextView car_num_tv;
    TextView device_num_tv;
    TextView car_vin_tv;
    TextView car_color_tv;
    TextView money_tv;
    TextView money_day_tv;
    TextView money_month_tv;
    TextView car_type_tv;

    /**
     * Set only by the what 0 reply; initUI, the banner click handler and OnClick all read it.
     */
    CarInfoBean mCarInfoBean;
    private TipsDialog mTipsDialog;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_car_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setLeftButtonListener((v) -> killMyself());
        mTitleBar.setTitleText("车辆详情");
        mTitleBar.getTvRightNext().setText("重新选择");
        mTitleBar.getTvRightNext().setTextColor(Color.parseColor("#2FBAFF"));
        // Both the back button and the right-hand "reselect" text close the screen without setting
        // a result.
        mTitleBar.getTvRightNext().setOnClickListener((v) -> killMyself());
        // The vehicle lookup and the later change request are both sent with a message made by
        // Message.obtain(this, "1"), so the replies are told apart only by message.what.
        mPresenter.carInfoForEr(Message.obtain(this, "1"), getIntent().getStringExtra("er_code"));
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Any what value other than 0 or 1 is ignored.
        switch (message.what) {
            case 0:
                mCarInfoBean = (CarInfoBean) message.obj;
                initUI();
                break;
            case 1:
                ToastUtils.show("更换成功");
                // Result code 1 tells the caller that the vehicle was changed, which the title-bar
                // exits never report.
                setResult(1);
                killMyself();
                break;
        }
    }

    private void initUI() {
        address_tv.setText("GPS：" + mCarInfoBean.getAddress());
        car_num_tv.setText("二维码：" + mCarInfoBean.getErcode());
        device_num_tv.setText("设备号：" + mCarInfoBean.getCode());
        // StringUtils.isEmpty treats null and "" alike, so the device-type row is hidden in both
        // cases.
        if (StringUtils.isEmpty(mCarInfoBean.getHardware_name())) {
            car_type_tv.setVisibility(View.GONE);
        } else {
            car_type_tv.setVisibility(View.VISIBLE);
            car_type_tv.setText("设备类型：" + mCarInfoBean.getHardware_name());
        }
        car_vin_tv.setText("车架号：" + mCarInfoBean.getVin());
        car_color_tv.setText("车辆颜色：" + mCarInfoBean.getColor());
        // Amounts are joined as they are, so a money of 200 shows as "押金/元：200元".
        money_tv.setText("押金/元：" + mCarInfoBean.getMoney() + "元");
        money_day_tv.setText("每天/元：" + mCarInfoBean.getMoney_day() + "元");
        money_month_tv.setText("每月/元：" + mCarInfoBean.getMoney_month() + "元");
        updateBanner();
    }

    private void updateBanner() {
        banner.setImageLoader(new BannerImageLoader());
        // The same cover list is passed to ShowImageActivity when an image is tapped.
        banner.setImages(mCarInfoBean.getCover());
        banner.setBannerAnimation(Transformer.DepthPage);//设置banner显示动画
        banner.isAutoPlay(true);//自动轮播
        banner.setDelayTime(4000);//间隔时间
        banner.setIndicatorGravity(BannerConfig.CENTER);//指示器的位置
        banner.setOnBannerListener(new OnBannerListener() {

            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(mContext, ShowImageActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("images", (Serializable) mCarInfoBean.getCover());
                startActivity(intent);


            }
        });
        // start is called last so that the loader, images and settings set above are in place when
        // the banner runs.
        banner.start();
    }

    /**
     * Only the commit_tv view is handled here.
     */
    public void OnClick(View v) {
        if (v.getId() != R.id.commit_tv) {
            return;
        }
        // If the intent's type_id equals the vehicle's type name, the change is sent at once and
        // the ternary always gives "". Otherwise a warning dialog is shown first.
        if (getIntent().getStringExtra("type_id").equals(mCarInfoBean.getType_name())) {
            mPresenter.carChange(Message.obtain(this, "1"), mCarInfoBean.getId() + "", getIntent().getStringExtra("order_id"), getIntent().getStringExtra("type_id").equals(mCarInfoBean.getType_name()) ? "" : "1");
            return;
        }
        mTipsDialog = new TipsDialog(mContext, mActivity, "确认更换车辆类型跟当前车辆类型不一致，更换之后押金和租金不可修改！是否继续当前操作？", v1 -> {
            mTipsDialog.dismiss();
            // The types differ here, so the last argument is "1".
            mPresenter.carChange(Message.obtain(this, "1"), mCarInfoBean.getId() + "", getIntent().getStringExtra("order_id"), getIntent().getStringExtra("type_id").equals(mCarInfoBean.getType_name()) ? "" : "1");
        });
        mTipsDialog.show();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public CarInfoPresenter obtainPresenter() {
        // The presenter is built from the application component held by this context.
        return new CarInfoPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }
}
