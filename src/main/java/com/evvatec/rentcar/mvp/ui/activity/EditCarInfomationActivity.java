/*
 * Collects a vehicle's VIN, color, brand, plate number and two photos: a certificate image and a
 * purchase invoice or receipt image. It uploads any newly picked photos, then sends all fields in
 * one update request through the presenter. Clicks on the two image views request storage
 * permission and open a single-image gallery picker; mImgSelectType records which view asked, so
 * onActivityResult knows where the picked file belongs. Submitting chains the work: certificate
 * upload, then invoice upload, then carInfoUpdate, with each later step started from handleMessage
 * once the earlier result arrives. A denied permission sets isAgen, and after that image clicks
 * open a settings dialog instead of asking again.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.CarInfoBean;
import com.evvatec.rentcar.mvp.presenter.EditCarInfomationPresenter;
import com.evvatec.rentcar.utils.CallBack;
import com.evvatec.rentcar.utils.MultipartBodyUtil;
import com.evvatec.rentcar.utils.PermissionUtils;
import com.evvatec.rentcar.utils.PicUtils;
import com.evvatec.rentcar.widget.SureAgreeDialog;
import com.evvatec.rentcar.widget.TitleBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import okhttp3.MultipartBody;

/**
 * 车辆新增
 */
public class EditCarInfomationActivity extends BaseActivity<EditCarInfomationPresenter> implements IView {
    @BindView(R.id.hgz_iv)
    ImageView hgz_iv;
    @BindView(R.id.fp_iv)
    ImageView fp_iv;
    @BindView(R.id.brand_et)
    EditText brand_et;
    @BindView(R.id.vin_et)
    EditText vin_et;
    @BindView(R.id.color_et)
    EditText color_et;
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.ed_licensePlateNumber)
    EditText ed_licensePlateNumber;

    /**
     * Which image view started the picker: 0 means none yet, 1 means the certificate view hgz_iv,
     * 2 means the invoice view fp_iv. onActivityResult reads it.
     */
    private int mImgSelectType = 0;

    /**
     * Images picked on this screen and still to be uploaded; a non-null value makes submit upload
     * that image before calling carInfoUpdate.
     */
    private LocalMedia mHGZImg = null;
    private LocalMedia mFpImg = null;

    /**
     * Server-side paths taken from upload results in handleMessage cases 2 and 3, and sent as
     * car_cert and car_invoice.
     */
    private String mHGZImgStr = null;
    private String mFpImgStr = null;

    /**
     * Car passed in under the "bean" extra. Only its id is used, so every path that reaches
     * carInfoUpdate needs this extra to be present.
     */
    private CarInfoBean mCarInfoBean;
    private SureAgreeDialog dialog;
    /**
     * Set when a permission request is denied. While it is true, image and scan clicks show the
     * settings dialog instead of requesting again; confirming that dialog clears it.
     */
    private boolean isAgen = false;

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setTitleText("车辆新增");
        mTitleBar.setLeftButtonListener(view -> killMyself());
        mCarInfoBean = (CarInfoBean) getIntent().getSerializableExtra("bean");
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_edit_car_infomation;
    }

    @Override
    public EditCarInfomationPresenter obtainPresenter() {
        return new EditCarInfomationPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        // Throws on a null message instead of showing a toast.
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }

    /**
     * Shows a dialog saying that the feature cannot work with the permission denied. Its confirm
     * callback clears isAgen and opens the app's settings page; its fail callback does nothing.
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

    @OnClick({R.id.hgz_iv, R.id.fp_iv, R.id.commit_tv})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.fp_iv:
                // After an earlier denial, go straight to the settings dialog.
                if (isAgen) {
                    showTool();
                    return;
                }
                // Set before the asynchronous request so that onActivityResult puts the picked
                // image into fp_iv.
                mImgSelectType = 2;
                String[] old = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // Only write access is checked here. If it is missing, the explanation is shown
                // before the system prompt. The request below runs either way and emits true at
                // once when both storage permissions are already granted.
                boolean success = PermissionUtils.INSTANCE.checkAllPermission(old);
                if (!success) {
                    PermissionUtils.INSTANCE.descriptionTool(this, "我们需要您的存储权限，用于打开您的手机相册，以便您选择需要提交的图片");
                }
                RxPermissions rxPermissions1 = new RxPermissions(this);
                rxPermissions1.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(b -> {
                    if (b) {
                        // Allows one image, with the camera offered and compression on; the result
                        // comes back in onActivityResult under CHOOSE_REQUEST.
                        PictureSelector.create(mActivity)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(1)
                                .isCamera(true)
                                .compress(true)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    } else {
                        isAgen = true;
                    }
                });
                break;
            case R.id.commit_tv:
                // Checks run in screen order and stop at the first gap, each with its own toast:
                // VIN, color, brand, certificate image, invoice image, plate number.
                if (vin_et.getText().toString().isEmpty()) {
                    ToastUtils.show("请输入车架号");
                    return;
                }
                if (color_et.getText().toString().isEmpty()) {
                    ToastUtils.show("请输入车辆颜色");
                    return;
                }
                if (brand_et.getText().toString().isEmpty()) {
                    ToastUtils.show("请输入车辆品牌名称");
                    return;
                }
                // An image counts as provided if it already has an uploaded path or a newly picked
                // LocalMedia.
                if (TextUtils.isEmpty(mHGZImgStr) && mHGZImg == null) {
                    ToastUtils.show("请选择车辆合格证");
                    return;
                }
                if (TextUtils.isEmpty(mFpImgStr) && mFpImg == null) {
                    ToastUtils.show("请选择购车发票或收据");
                    return;
                }
                if (ed_licensePlateNumber.getText().toString().isEmpty()) {
                    ToastUtils.show("请输入车牌号");
                    return;
                }
                // Uploads run one at a time: the certificate first (type 2), else the invoice
                // (type 3), else the update goes out directly. For example, with both images
                // picked, upload 2 runs first; case 2 then sees mFpImg and runs upload 3, and case
                // 3 sends the update.
                if (mHGZImg != null) {
                    ArrayList<MultipartBody.Part> mList = new ArrayList<>();
                    // Each upload sends one part named file[] built from a re-zipped copy of the
                    // picker's compressed file.
                    mList.add(MultipartBodyUtil.toRequestBodyOfImage("file[]", PicUtils.zipImage(mHGZImg.getCompressPath())));
                    mPresenter.upload(Message.obtain(this, ""), mList, 2);
                } else if (mFpImg != null) {
                    ArrayList<MultipartBody.Part> mList = new ArrayList<>();
                    mList.add(MultipartBodyUtil.toRequestBodyOfImage("file[]", PicUtils.zipImage(mFpImg.getCompressPath())));
                    mPresenter.upload(Message.obtain(this, ""), mList, 3);
                } else {
                    // With nothing left to upload, both image paths come from earlier upload
                    // results.
                    HashMap<String, Object> maps = new HashMap<>();
                    maps.put("id", mCarInfoBean.getId());
                    maps.put("vin", vin_et.getText().toString());
                    maps.put("color", color_et.getText().toString());
                    maps.put("brand", brand_et.getText().toString());
                    maps.put("car_cert", mHGZImgStr);
                    maps.put("car_invoice", mFpImgStr);
                    maps.put("license_plate", ed_licensePlateNumber.getText().toString());
                    mPresenter.carInfoUpdate(Message.obtain(this, ""), maps);
                }
                break;
            case R.id.hgz_iv:
                if (isAgen) {
                    showTool();
                    return;
                }
                mImgSelectType = 1;
                String[] old1 = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                boolean success1 = PermissionUtils.INSTANCE.checkAllPermission(old1);
                if (!success1) {
                    PermissionUtils.INSTANCE.descriptionTool(this, "我们需要您的存储权限，用于打开您的手机相册，以便您选择需要提交的图片");
                }
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(b -> {
                    if (b) {
                        PictureSelector.create(mActivity)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(1)
                                .isCamera(true)
                                .compress(true)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    } else {
                        isAgen = true;
                    }
                });
                break;
            // Follows the same permission flow as the image views, but for the camera. When
            // permission is granted, it starts QrScanActivity for a result with request code 5.
            case R.id.er_qr_iv:
                if (isAgen) {
                    showTool();
                    return;
                }
                String[] old2 = new String[]{Manifest.permission.CAMERA};
                boolean success2 = PermissionUtils.INSTANCE.checkAllPermission(old2);
                if (!success2) {
                    PermissionUtils.INSTANCE.descriptionTool(this, "我们需要您的相机权限，用于打开您的手机相机扫描设备二维码");
                }
                RxPermissions rxPermissions2 = new RxPermissions(this);
                rxPermissions2.request(Manifest.permission.CAMERA).
                        subscribe(b -> {
                            if (b) {
                                Intent intent = new Intent(mContext, QrScanActivity.class);
                                intent.putExtra("isScanQR", true);
                                startActivityForResult(intent, 5);
                            } else {
                                isAgen = true;
                            }
                        });
                break;
            // Same as er_qr_iv except that it uses request code 6.
            case R.id.gps_qr_iv:
                if (isAgen) {
                    showTool();
                    return;
                }
                String[] old3 = new String[]{Manifest.permission.CAMERA};
                boolean success3 = PermissionUtils.INSTANCE.checkAllPermission(old3);
                if (!success3) {
                    PermissionUtils.INSTANCE.descriptionTool(this, "我们需要您的相机权限，用于打开您的手机相机扫描设备二维码");
                }
                RxPermissions rxPermissions3 = new RxPermissions(this);
                rxPermissions3.request(Manifest.permission.CAMERA).
                        subscribe(b -> {
                            if (b) {
                                Intent intent = new Intent(mContext, QrScanActivity.class);
                                intent.putExtra("isScanQR", true);
                                startActivityForResult(intent, 6);
                            } else {
                                isAgen = true;
                            }
                        });
                break;
        }

    }

    /**
     * Continues the submit chain from presenter results. Cases 2 and 3 match the type values
     * passed to upload: message.obj is treated as a list of strings, and its first entry is kept
     * as the uploaded path.
     */
    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 1:
                ToastUtils.show("编辑成功");
                // Result code 7 tells the caller that the edit succeeded before this screen
                // closes.
                setResult(7);
                killMyself();
                break;
            case 2:
                mHGZImgStr = ((List<String>) message.obj).get(0);
                // If the invoice is still waiting, upload it next; the update then waits for case
                // 3.
                if (mFpImg != null) {
                    ArrayList<MultipartBody.Part> mList = new ArrayList<>();
                    mList.add(MultipartBodyUtil.toRequestBodyOfImage("file[]", PicUtils.zipImage(mFpImg.getCompressPath())));
                    mPresenter.upload(Message.obtain(this, ""), mList, 3);
                } else {
                    HashMap<String, Object> maps = new HashMap<>();
                    maps.put("id", mCarInfoBean.getId());
                    maps.put("vin", vin_et.getText().toString());
                    maps.put("color", color_et.getText().toString());
                    maps.put("brand", brand_et.getText().toString());
                    maps.put("car_cert", mHGZImgStr);
                    maps.put("car_invoice", mFpImgStr);
                    maps.put("license_plate", ed_licensePlateNumber.getText().toString());
                    mPresenter.carInfoUpdate(Message.obtain(this, ""), maps);
                }
                break;
            case 3:
                // The invoice was the last upload, so the update is sent with both stored paths.
                mFpImgStr = ((List<String>) message.obj).get(0);
                HashMap<String, Object> maps = new HashMap<>();
                maps.put("id", mCarInfoBean.getId());
                maps.put("vin", vin_et.getText().toString());
                maps.put("color", color_et.getText().toString());
                maps.put("brand", brand_et.getText().toString());
                maps.put("car_cert", mHGZImgStr);
                maps.put("car_invoice", mFpImgStr);
                maps.put("license_plate", ed_licensePlateNumber.getText().toString());
                mPresenter.carInfoUpdate(Message.obtain(this, ""), maps);
                break;
        }
    }

    /**
     * Handles only a successful picker result, and mImgSelectType decides whether it becomes the
     * certificate or the invoice. Because maxSelectNum is 1, entry 0 is the pick. The compressed
     * path is shown because compress(true) was requested.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            switch (mImgSelectType) {
                case 1:
                    List<LocalMedia> localMedia1 = PictureSelector.obtainMultipleResult(data);
                    // Storing the LocalMedia marks this image for upload on the next submit.
                    mHGZImg = localMedia1.get(0);
                    Glide.with(mActivity).load(localMedia1.get(0).getCompressPath()).into(hgz_iv);
                    break;
                case 2:
                    List<LocalMedia> localMedia2 = PictureSelector.obtainMultipleResult(data);
                    mFpImg = localMedia2.get(0);
                    Glide.with(mActivity).load(localMedia2.get(0).getCompressPath()).into(fp_iv);
                    break;
            }
        }
    }
}
