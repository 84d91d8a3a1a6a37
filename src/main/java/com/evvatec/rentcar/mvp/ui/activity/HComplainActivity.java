/*
 * Shows one push record passed in the intent, lets the user write an explanation and pick one
 * image, then submits an appeal in two steps. On commit, the text and the picked image are
 * checked, and the compressed image is uploaded through the presenter. handleMessage expects what
 * 2 to carry the upload result list. Its first URL becomes the cover sent with commitAppeal, and
 * what 0 then shows a toast and closes the screen. The gallery result stored by onActivityResult
 * in localMedia and selectList is the state that links picking the image to committing it.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.CompanyPushRecordBean;
import com.evvatec.rentcar.mvp.model.api.bean.ImageUploadBean;
import com.evvatec.rentcar.mvp.presenter.HComplainPresenter;
import com.evvatec.rentcar.utils.MultipartBodyUtil;
import com.evvatec.rentcar.utils.PermissionUtils;
import com.evvatec.rentcar.utils.PicUtils;
import com.evvatec.rentcar.widget.TitleBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import okhttp3.MultipartBody;

public class HComplainActivity extends BaseActivity<HComplainPresenter> implements IView{

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.push_no_tv)
    TextView push_no_tv;
    @BindView(R.id.status_tv)
    TextView status_tv;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.company_name_tv)
    TextView company_name_tv;
    @BindView(R.id.site_name_tv)
    TextView site_name_tv;
    @BindView(R.id.settlement_txt_tv)
    TextView settlement_txt_tv;
    @BindView(R.id.content_et)
    EditText content_et;
    @BindView(R.id.count_text_tv)
    TextView count_text_tv;
    @BindView(R.id.up_img_iv)
    ImageView up_img_iv;
    /**
     * Passed back to the gallery as the preselected items and replaced by each successful gallery
     * result.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Read from the intent extra "CompanyPushRecordBean" and dereferenced without a null check in
     * initData and in the what 2 branch, so the extra must be present.
     */
    CompanyPushRecordBean companyPushRecordBean;
    private List<ImageUploadBean> imgs;

    private String cover;

    /**
     * The single picked image. It stays null until a gallery result arrives, and commit is refused
     * while it is null.
     */
    private LocalMedia localMedia;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_hcomplain;  //设置 View
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        companyPushRecordBean =(CompanyPushRecordBean) getIntent().getSerializableExtra("CompanyPushRecordBean");

        mTitleBar.setTitleText("申诉");
        mTitleBar.setLeftButtonListener(view -> {
            killMyself();
        });

        push_no_tv.setText("推送编号："+companyPushRecordBean.getPush_no());
        status_tv.setText(companyPushRecordBean.getStatus_txt());
        name_tv.setText("人才姓名："+companyPushRecordBean.getRealname());
        company_name_tv.setText("推送企业："+companyPushRecordBean.getCompany_name());
        site_name_tv.setText("站点名称："+companyPushRecordBean.getSite_name());
        // For settlement text "A" and params "B", the label reads 结算方式：A(B).
        settlement_txt_tv.setText("结算方式："+companyPushRecordBean.getSettlement_txt()+"("+companyPushRecordBean.getParams_format()+")");

        content_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 500, so 12 typed characters display "12/500".
                count_text_tv.setText(s.length()+"/500");
            }
        });

    }



    @OnClick({ R.id.up_img_iv, R.id.commit_tv})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.up_img_iv:
                final String[] writeStorage = new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                };
                // The explanation dialog appears only when write permission is not yet held, but
                // the permission request below runs either way.
                if (!PermissionUtils.INSTANCE.checkAllPermission(writeStorage)) {
                    PermissionUtils.INSTANCE.descriptionTool(this, "我们需要您的存储权限，用于打开您的手机相册，以便您选择需要提交的图片");
                }
                RxPermissions rxPermissions2 = new RxPermissions(HComplainActivity.this);
                // The callback gets true only when both storage permissions are granted. It then
                // opens an image-only gallery limited to one pick, with camera and compression,
                // and the result returns to onActivityResult under CHOOSE_REQUEST.
                rxPermissions2.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                    if (aBoolean) {
                        PictureSelector.create(mActivity)
                                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                .selectionMedia(selectList)
                                .maxSelectNum(1)// 最大图片选择数量
                                .isCamera(true)
                                .compress(true)
                                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                    } else {
                        ToastUtils.show("请检查相机权限");
                    }
                });
                break;
            case R.id.commit_tv:
                // Validation order is the trimmed text first, then the image, and each failure
                // stops the commit with a toast.
                if(TextUtils.isEmpty(content_et.getText().toString().trim())) {
                    ToastUtils.show("请输入说明信息");
                    return;
                }
                if(localMedia==null){
                    ToastUtils.show("请上传图片");
                    return;
                }
                ArrayList<MultipartBody.Part> requestBodyList = new ArrayList<>();

                // Uploads the picker's compressed path, further shrunk by PicUtils.zipImage, as a
                // part named "file[]".
                MultipartBody.Part fileBody = MultipartBodyUtil.toRequestBodyOfImage("file[]",PicUtils.zipImage(localMedia.getCompressPath()));
                requestBodyList.add(fileBody);
                // The 2 is the same code that handleMessage's upload branch switches on.
                mPresenter.upload(Message.obtain(this, ""),requestBodyList,2);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results from the gallery request are taken, so a cancelled pick keeps
        // the previous image.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectList = PictureSelector.obtainMultipleResult(data);
            // The gallery allows at most one image, so the first item is the whole selection.
            localMedia = selectList.get(0);
            Glide.with(mContext).load(localMedia.getPath()).into(up_img_iv);
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            // Reached after the appeal itself is committed, and the screen closes.
            case 0:
                ToastUtils.show("成功");
                finish();
                break;

            // The first uploaded URL becomes the cover. The map sends the record id, the untrimmed
            // content and the cover. Any other what value is ignored.
            case 2:
                imgs = (List<ImageUploadBean>)message.obj;
                cover = imgs.get(0).getUrl();
                HashMap<String,Object> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.put("push_id",companyPushRecordBean.getId());
                stringObjectHashMap.put("content",content_et.getText().toString());
                stringObjectHashMap.put("cover",cover);

                mPresenter.commitAppeal(Message.obtain(this, ""),stringObjectHashMap);
                break;
        }
    }

    @Override
    public HComplainPresenter obtainPresenter() {
        // The presenter is built from the app-wide component taken from this context.
        return new HComplainPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }
}
