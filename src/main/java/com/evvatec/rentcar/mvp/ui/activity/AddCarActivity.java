/*
 * Registers a car from a form of text fields, with optional QR-code and hardware-id scans through
 * QrScanActivity and optional certificate and invoice photos from the gallery. When a goods_id
 * extra is passed, submission calls carShopAdd and the colour and plate rows are hidden. Otherwise
 * it calls carAdd with car_type_id. AddCarPresenter answers through handleMessage, keyed by
 * message.what: 0 success, 1 device already bound, 2 and 3 chained image uploads, and 10 success.
 * Any denied permission sets the shared isAgen flag. While that flag is set, each picker or
 * scanner tap shows a prompt to open the settings instead.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.AddCarBean;
import com.evvatec.rentcar.mvp.model.api.bean.DeviceUseBean;
import com.evvatec.rentcar.mvp.presenter.AddCarPresenter;
import com.evvatec.rentcar.utils.CallBack;
import com.evvatec.rentcar.utils.MultipartBodyUtil;
import com.evvatec.rentcar.utils.PermissionUtils;
import com.evvatec.rentcar.utils.PicUtils;
import com.evvatec.rentcar.widget.OneBtnTipsDialog;
import com.evvatec.rentcar.widget.SureAgreeDialog;
import com.evvatec.rentcar.widget.TipsDialog;
import com.evvatec.rentcar.widget.TitleBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import okhttp3.MultipartBody;

import org.simple.eventbus.EventBus;

/**
 * 添加车辆
 */
public class AddCarActivity extends BaseActivity<AddCarPresenter> implements IView {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.vin_et)
    EditText vin_et;
    @BindView(R.id.color_et)
    EditText color_et;
    @BindView(R.id.ercode_et)
    EditText ercode_et;
    @BindView(R.id.hardware_id_et)
    EditText hardware_id_et;
    @BindView(R.id.brand_et)
    EditText brand_et;
    @BindView(R.id.device_tv)
    TextView device_tv;
    @BindView(R.id.car_num_tv)
    TextView car_num_tv;
    @BindView(R.id.hgz_iv)
    ImageView hgz_iv;
    @BindView(R.id.fp_iv)
    ImageView fp_iv;
    @BindView(R.id.ed_licensePlateNumber)
    EditText ed_licensePlateNumber;
    @BindView(R.id.llColoer)
    LinearLayout llColoer;
    @BindView(R.id.llPlateNumb)
    LinearLayout llPlateNumb;


    /**
     * Filled from the presenter's success message in case 0.
     */
    private AddCarBean mAddCarBean;
    private TipsDialog mTipsDialos;
    /**
     * Both pickers share request code 188, so this value set before opening the gallery tells
     * onActivityResult which image slot to fill.
     */
    private int mImgSelectType = 0;//1:合格证；2：发票
    /**
     * Picked images, kept so their compressed paths can be uploaded later; the invoice image is
     * read in handleMessage case 2.
     */
    private LocalMedia mHGZImg = null;
    private LocalMedia mFpImg = null;
    /**
     * First path returned by each upload step: case 2 stores the certificate path and case 3
     * stores the invoice path.
     */
    private String mHGZImgStr = null;
    private String mFpImgStr = null;
    /**
     * When null, the case-3 submission passes an empty string in the usage slot; otherwise it
     * passes is_used as text.
     */
    private DeviceUseBean mDeviceUseBean;
    private int car_type_id;
    private int goods_id;
    /**
     * Reads from the intent: car_type_id defaults to 0, and goods_id uses -1 as the sentinel
     * meaning a plain car add.
     */
    private int isNeedToPay = 0;
    /**
     * Set to true by any permission denial; only showTool's confirm button resets it to false.
     */
    private boolean isAgen = false;
    private SureAgreeDialog dialog;

    @Override
    protected void onDestroy() {
        // Hides the soft keyboard before teardown so it does not stay open over the previous
        // screen.
        KeyboardUtils.hideSoftInput(mActivity);
        super.onDestroy();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setTitleText("车辆新增");
        mTitleBar.setLeftButtonListener(view -> {
            killMyself();
        });

        car_type_id = getIntent().getIntExtra("car_type_id", 0);
        goods_id = getIntent().getIntExtra("goods_id", -1);
        // In shop mode the colour and plate rows are hidden; commit then skips the colour check,
        // and carShopAdd is called without colour or plate.
        if (goods_id != -1) {
            llColoer.setVisibility(View.GONE);
            llPlateNumb.setVisibility(View.GONE);
        }
        SpannableString ss = new SpannableString("绑定后，二维码即为该车辆编码，让您便捷地管理车辆！没有二维码无法生成车辆！点击免费申请二维码");
        // Only the last seven characters of the prompt become the link; clicking it opens
        // DeviceApplyActivity with request code 9.
        ss.setSpan(new MyClickableSpan("绑定后，二维码即为该车辆编码，让您便捷地管理车辆！没有二维码无法生成车辆！点击免费申请二维码"), ss.length() - 7, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView never sends touches to the ClickableSpan, so the
        // link would not respond.
        car_num_tv.setMovementMethod(LinkMovementMethod.getInstance()); //设置可点击的链接
        car_num_tv.setText(ss);

        SpannableString ss1 = new SpannableString("绑定GPS设备后，你可以随时随地查看车辆位置并可控制车辆同时车辆获得盗抢险保障！没有设备？点击申请");
        // Here the link covers the last four characters, and it is the same span type, so it opens
        // the same apply screen.
        ss1.setSpan(new MyClickableSpan("绑定GPS设备后，你可以随时随地查看车辆位置并可控制车辆同时车辆获得盗抢险保障！没有设备？点击申请"), ss1.length() - 4, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        device_tv.setMovementMethod(LinkMovementMethod.getInstance());
        device_tv.setText(ss1);
    }

    @Override
    public AddCarPresenter obtainPresenter() {
        return new AddCarPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_add_car;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message throws here instead of showing an empty toast.
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                mAddCarBean = (AddCarBean) message.obj;
                ToastUtils.show("添加车辆成功");

                // Posts with the tag "updateCar" so subscribers of that tag reload their car data;
                // result code 1 tells the caller that a car was added.
                EventBus.getDefault().post("updateCar", "updateCar");
                setResult(1);
                killMyself();


                break;
            case 1:
                // The confirm action resubmits the same form. For carAdd it passes "1" in the slot
                // where the first submit passes "", which lets the server know this is a forced
                // rebind.
                mTipsDialos = new TipsDialog(mContext, mActivity, "该设备已绑定过其他车辆，是否强制更换？", view -> {
                    if (goods_id != -1) {
                        ((AddCarPresenter) mPresenter).carShopAdd(Message.obtain(this, ""), goods_id, ercode_et.getText().toString(), vin_et.getText().toString(), hardware_id_et.getText().toString());

                    } else {
                        ((AddCarPresenter) mPresenter).carAdd(Message.obtain(this, ""), car_type_id, hardware_id_et.getText().toString(), ercode_et.getText().toString(), vin_et.getText().toString(), color_et.getText().toString(), "1", ed_licensePlateNumber.getText().toString(), brand_et.getText().toString());
                    }


                });
                mTipsDialos.show();
                break;
            case 2:
                // The certificate upload returned; its first path is kept and the invoice upload
                // follows with step code 3, so case 3 runs next. This expects mFpImg to hold a
                // picked image.
                mHGZImgStr = ((List<String>) message.obj).get(0);
                ArrayList<MultipartBody.Part> mFpParts = new ArrayList<>();
                // The compressed file is shrunk again by zipImage and wrapped as a multipart part
                // named "file[]".
                mFpParts.add(MultipartBodyUtil.toRequestBodyOfImage("file[]", PicUtils.zipImage(mFpImg.getCompressPath())));
                mPresenter.upload(Message.obtain(this, ""), mFpParts, 3);
                break;
            case 3:
                mFpImgStr = ((List<String>) message.obj).get(0);


                // Runs only after both uploads have returned, and submits the text fields with the
                // usage value taken from mDeviceUseBean.
                if (mDeviceUseBean == null) {
                    mPresenter.carAdd(Message.obtain(this, ""), car_type_id, hardware_id_et.getText().toString(), ercode_et.getText().toString(), vin_et.getText().toString(), color_et.getText().toString(), "", ed_licensePlateNumber.getText().toString(), brand_et.getText().toString());
                } else {
                    mPresenter.carAdd(Message.obtain(this, ""), car_type_id, hardware_id_et.getText().toString(), ercode_et.getText().toString(), vin_et.getText().toString(), color_et.getText().toString(), mDeviceUseBean.getIs_used() + "", ed_licensePlateNumber.getText().toString(), brand_et.getText().toString());

                }

                break;
            case 10:
                ToastUtils.show("添加车辆成功");
                killMyself();
                break;

        }
    }

    /**
     * The binding class sends every annotated view here, and the view id chooses the branch.
     */
    @OnClick({R.id.hgz_iv, R.id.fp_iv, R.id.commit_tv, R.id.er_qr_iv, R.id.gps_qr_iv})
    public void OnClick(View v) {
        switch (v.getId()) {
            //合格证
            case R.id.hgz_iv:
                // After a denial, the settings prompt replaces the picker until the user accepts
                // it.
                if (isAgen) {
                    showTool();
                    return;
                }
                // Set before the permission request, because the picker result arrives later in
                // onActivityResult and reads this value.
                mImgSelectType = 1;
                String[] allPermission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // The explanation is shown only when write access is missing, but the request
                // below runs in both cases.
                if (!PermissionUtils.INSTANCE.checkAllPermission(allPermission)) {
                    String des = "我们需要您的存储权限，用于打开您的手机相册，以便您选择需要提交的图片";
                    PermissionUtils.INSTANCE.descriptionTool(this, des);
                }
                RxPermissions rxPermissions = new RxPermissions(this);
                // RxPermissions emits one combined boolean, which is true only if both storage
                // permissions are granted.
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) { // Always true pre-M

                                // Single-image gallery with a camera option and compression
                                // enabled; compression provides the getCompressPath used for the
                                // preview and the upload.
                                PictureSelector.create(mActivity)
                                        .openGallery(PictureMimeType.ofImage())
                                        .maxSelectNum(1)
                                        .isCamera(true)// 是否显示拍照按钮
                                        .compress(true)// 是否压缩
                                        .selectionMode(PictureConfig.MULTIPLE)
                                        .forResult(188);
                            } else {
                                isAgen = true;
                                // Oups permission denied
                            }
                        });

                break;
            //发票
            case R.id.fp_iv:
                if (isAgen) {
                    showTool();
                    return;
                }
                // Same flow as the certificate branch, but it marks slot 2 so the result fills the
                // invoice image.
                mImgSelectType = 2;
                String[] allPermission3 = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (!PermissionUtils.INSTANCE.checkAllPermission(allPermission3)) {
                    String des = "我们需要您的存储权限，用于打开您的手机相册，以便您选择需要提交的图片";
                    PermissionUtils.INSTANCE.descriptionTool(this, des);
                }
                RxPermissions rxPermissions3 = new RxPermissions(this);
                rxPermissions3.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) { // Always true pre-M

                                PictureSelector.create(mActivity)
                                        .openGallery(PictureMimeType.ofImage())
                                        .maxSelectNum(1)
                                        .isCamera(true)// 是否显示拍照按钮
                                        .compress(true)// 是否压缩
                                        .selectionMode(PictureConfig.MULTIPLE)
                                        .forResult(188);
                            } else {
                                isAgen = true;
                                // Oups permission denied
                            }
                        });
                break;

            //二维码
            case R.id.er_qr_iv:
                if (isAgen) {
                    showTool();
                    return;
                }
                String[] allPermission2 = {Manifest.permission.CAMERA};
                if (!PermissionUtils.INSTANCE.checkAllPermission(allPermission2)) {
                    String des = "我们需要您的相机权限，用于打开您的手机相机扫描设备二维码";
                    PermissionUtils.INSTANCE.descriptionTool(this, des);
                }
                RxPermissions rxPermissions2 = new RxPermissions(this);
                rxPermissions2.request(Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if (granted) { // Always true pre-M
                                // Request code 5 routes the scanned text into ercode_et in
                                // onActivityResult.
                                Intent intent = new Intent(mContext, QrScanActivity.class);
                                intent.putExtra("isScanQR", true);
                                startActivityForResult(intent, 5);
                            } else {
                                isAgen = true;
                                // Oups permission denied
                            }
                        });

                break;

            //绑定GPS
            case R.id.gps_qr_iv:
                if (isAgen) {
                    showTool();
                    return;
                }
                String[] allPermission1 = {Manifest.permission.CAMERA};
                if (!PermissionUtils.INSTANCE.checkAllPermission(allPermission1)) {
                    String des = "我们需要您的相机权限，用于打开您的手机相机扫描设备二维码";
                    PermissionUtils.INSTANCE.descriptionTool(this, des);
                }
                RxPermissions rxPermissions1 = new RxPermissions(this);
                rxPermissions1.request(Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if (granted) { // Always true pre-M
                                Intent intent = new Intent(mContext, QrScanActivity.class);
                                intent.putExtra("isScanQR", true);
                                // Request code 6 routes the scanned text into hardware_id_et.
                                startActivityForResult(intent, 6);
                            } else {
                                isAgen = true;
                                // Oups permission denied
                            }
                        });


                break;

            case R.id.commit_tv:
                // Checks run in order and the first empty field stops with a toast. Example:
                // goods_id = 12 with an empty colour passes, because colour is required only when
                // goods_id is -1.
                if (vin_et.getText().toString().isEmpty()) {
                    ToastUtils.show("请输入车架号");
                    return;
                } else if (color_et.getText().toString().isEmpty() && goods_id == -1) {
                    ToastUtils.show("请输入车辆颜色");
                    return;
                } else if (ercode_et.getText().toString().isEmpty()) {
                    ToastUtils.show("请输入二维码编号");
                    return;
                }
                else {
                    if (goods_id != -1) {
                        // Shop mode sends only the goods id, QR code, frame number and hardware
                        // id.
                        mPresenter.carShopAdd(Message.obtain(this, ""), goods_id, ercode_et.getText().toString(), vin_et.getText().toString(), hardware_id_et.getText().toString());

                    } else {
                        // The first submit passes "" in the slot that the rebind dialog fills with
                        // "1".
                        mPresenter.carAdd(Message.obtain(this, ""), car_type_id, hardware_id_et.getText().toString(), ercode_et.getText().toString(), vin_et.getText().toString(), color_et.getText().toString(), "", ed_licensePlateNumber.getText().toString(), brand_et.getText().toString());
                    }

                }
                break;
        }
    }

    /**
     * The confirm callback clears isAgen and opens the app settings. The fail callback does
     * nothing, so isAgen stays true and the next tap prompts again.
     */
    private void showTool() {
        dialog = new SureAgreeDialog(this, "您拒绝了权限功能将无法使用，您是否需要开启权限", true, new CallBack() {
            @Override
            public void success() {
                isAgen = false;
                PermissionUtils.INSTANCE.goAppInfoSetting();
            }

            @Override
            public void fail(String s) {

            }
        });
        dialog.show();
        dialog.setBtText(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The gallery returns RESULT_OK. The scanner and the apply screen return the custom code
        // 6, so they are handled in the else branch.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    switch (mImgSelectType) {
                        case 1:
                            // Only the first entry is used; maxSelectNum(1) limits the selection
                            // to one image.
                            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                            mHGZImg = selectList.get(0);
                            // Shows the compressed file as a preview in the tapped image view.
                            Glide.with(mActivity).load(selectList.get(0).getCompressPath()).into(hgz_iv);
                            break;

                        case 2:
                            List<LocalMedia> selectList2 = PictureSelector.obtainMultipleResult(data);
                            mFpImg = selectList2.get(0);
                            Glide.with(mActivity).load(selectList2.get(0).getCompressPath()).into(fp_iv);
                            break;
                    }

                    break;
            }

        } else if (resultCode == 6) {
            switch (requestCode) {
                case 5://绑定二维码
                    // The scanner puts its decoded text in the "result" extra; for example,
                    // request 5 returning code 6 fills the QR field.
                    ercode_et.setText(data.getStringExtra("result"));
                    break;

                case 6://绑定设备
                    hardware_id_et.setText(data.getStringExtra("result"));
                    break;

                // Reached when DeviceApplyActivity, opened from either link, returns code 6.
                case 9:
                    new OneBtnTipsDialog(mContext, mActivity, "申请成功", "请等待平台客服与您联系").show();
                    break;
            }
        }

        // Checked apart from the branches above: a child opened with request code 1 that returns 1
        // passes result 1 on and closes this screen too.
        if (requestCode == 1 && resultCode == 1) {
            setResult(1);
            killMyself();
        }

    }

    /**
     * Link span used in both prompt texts; clicking either one opens the same device application
     * screen.
     */
    class MyClickableSpan extends ClickableSpan {

        private String content;

        public MyClickableSpan(String content) {
            this.content = content;
        }

        /**
         * 重写父类点击事件
         */
        @Override
        public void onClick(View v) {

            Intent intent = new Intent(mContext, DeviceApplyActivity.class);
            startActivityForResult(intent, 9);

        }

        /**
         * 重写父类updateDrawState方法  我们可以给TextView设置字体颜色,背景颜色等等...
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            // Runs on each draw of the span, giving the link its blue colour and underline.
            ds.setColor(Color.parseColor("#2FBAFF"));
            ds.setUnderlineText(true);
        }
    }

    /**
     * Makes a field read-only: disabled, unfocusable, and with a null key listener so typing has
     * no effect.
     */
    private void setEditNull(EditText mEditText) {
        mEditText.setEnabled(false);
        mEditText.setFocusable(false);
        mEditText.setKeyListener(null);
    }
}
