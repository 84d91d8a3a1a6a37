/*
 * Loads one user's profile for the numeric userId in the intent through the presenter. When the
 * reply arrives in handleMessage, it fills the name, phone, ID number, emergency contact, both ID
 * card images and an audit status icon and label. Taps reach OnClick through the view binding,
 * which opens a call dialog for either phone or ShowImageActivity for either ID card image, and
 * does nothing until the profile has loaded. Once initUI runs it installs its own listeners on the
 * two phone views, replacing the binding's, so later phone taps open the dialog from there
 * instead.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.OrderUserInfoBean;
import com.evvatec.rentcar.mvp.presenter.OrderUserInfoPresenter;
import com.evvatec.rentcar.widget.CallPhoneDialog;
import com.evvatec.rentcar.widget.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class OrderUserInfoActivity extends BaseActivity<OrderUserInfoPresenter> implements IView {


    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.phone_tv)
    TextView phone_tv;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.id_card_tv)
    TextView id_card_tv;
    @BindView(R.id.urgent_man_tv)
    TextView urgent_man_tv;
    @BindView(R.id.urgent_phone_tv)
    TextView urgent_phone_tv;
    @BindView(R.id.img1_iv)
    ImageView img1_iv;
    @BindView(R.id.img2_iv)
    ImageView img2_iv;
    @BindView(R.id.rz_iv)
    ImageView rz_iv;
    @BindView(R.id.rz_tv)
    TextView rz_tv;

    private String userId;
    /**
     * Null until the presenter's reply; OnClick checks it so taps before loading are ignored.
     */
    private OrderUserInfoBean orderUserInfoBean;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_order_user_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTitleBar.setTitleText("用户信息");
        mTitleBar.setLeftButtonListener(view -> killMyself());

        // A missing extra gives 0, so the request is sent with "0"; an id of 42 becomes "42".
        userId = getIntent().getIntExtra("userId", 0) + "";

        mPresenter.orderUserInfo(Message.obtain(this, ""), userId);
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

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // Unchecked cast: for what 0 the presenter must put an OrderUserInfoBean in obj.
                orderUserInfoBean = (OrderUserInfoBean) message.obj;
                initUI(orderUserInfoBean);
                break;
        }
    }

    private void initUI(OrderUserInfoBean orderUserInfoBean) {


        name_tv.setText(orderUserInfoBean.getRealname());
        phone_tv.setText(orderUserInfoBean.getMobile());
        id_card_tv.setText(orderUserInfoBean.getId_card());
        urgent_man_tv.setText(orderUserInfoBean.getStandby_link_man());
        urgent_phone_tv.setText(orderUserInfoBean.getStandby_link_phone());

        // Front and back ID card images are loaded from the bean values as given, without any
        // prefix added.
        Glide.with(mContext).load(orderUserInfoBean.getId_card_z()).into(img1_iv);
        Glide.with(mContext).load(orderUserInfoBean.getId_card_b()).into(img2_iv);

        // Codes 0 to 3 map to not verified, under review, passed and rejected; any other value
        // leaves the icon and label as the layout set them.
        switch (orderUserInfoBean.getIs_audit()) {
            case 0:
                rz_iv.setImageResource(R.mipmap.icon_rzhg_gray);
                rz_tv.setText("未认证");
                break;
            case 1:
                rz_iv.setImageResource(R.mipmap.icon_rzz_gray);
                rz_tv.setText("审核中");
                break;
            case 2:
                rz_iv.setImageResource(R.mipmap.icon_rzcg);
                rz_tv.setText("已通过");
                break;
            case 3:
                rz_iv.setImageResource(R.mipmap.icon_ybh);
                rz_tv.setText("已拒绝");
                break;
        }

        // setOnClickListener replaces the debounced listener the binding attached, so after the
        // first load a phone tap opens the dialog here and no longer goes through OnClick.
        phone_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new CallPhoneDialog(mContext, mActivity, orderUserInfoBean.getMobile()).show();
            }
        });
        urgent_phone_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new CallPhoneDialog(mContext, mActivity, orderUserInfoBean.getStandby_link_phone()).show();
            }
        });


    }

    /**
     * Holds the last dialog opened from OnClick; the listeners in initUI create their own dialogs
     * and do not set it.
     */
    private CallPhoneDialog callPhoneDialog;

    /**
     * Called by the view binding for the four clickable views and switches on the clicked view's
     * id.
     */
    public void OnClick(View view) {
        // user info not loaded yet
        if (orderUserInfoBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.phone_tv:
                callPhoneDialog = new CallPhoneDialog(mContext, mActivity, orderUserInfoBean.getMobile());
                callPhoneDialog.show();
                break;
            case R.id.urgent_phone_tv:
                callPhoneDialog = new CallPhoneDialog(mContext, mActivity, orderUserInfoBean.getStandby_link_phone());
                callPhoneDialog.show();
                break;
            // Both ID card cases send the same two-item list, front then back, and differ only in
            // the start position, 0 here and 1 for img2_iv.
            case R.id.img1_iv:
                List<String> imgs = new ArrayList<>();
                imgs.add(orderUserInfoBean.getId_card_z());
                imgs.add(orderUserInfoBean.getId_card_b());
                Intent intent = new Intent(mContext, ShowImageActivity.class);
                intent.putExtra("position", 0);
                // An ArrayList is Serializable, which is what this cast needs for the extra.
                intent.putExtra("images", (Serializable) imgs);
                startActivity(intent);
                break;
            case R.id.img2_iv:
                List<String> imgs2 = new ArrayList<>();
                imgs2.add(orderUserInfoBean.getId_card_z());
                imgs2.add(orderUserInfoBean.getId_card_b());
                Intent intent2 = new Intent(mContext, ShowImageActivity.class);
                intent2.putExtra("position", 1);
                intent2.putExtra("images", (Serializable) imgs2);
                startActivity(intent2);
                break;

        }

    }

    @Override
    public OrderUserInfoPresenter obtainPresenter() {
        return new OrderUserInfoPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

}
