/*
 * Edits a shop's name, contact phone and up to three storefront photos, then submits them together
 * with the rest of the stored verification record. Opening the screen asks the presenter for that
 * record, and handleMessage receives it along with the upload and save results, keyed by
 * message.what. The photo grid is driven by mData, where each LocalMedia is a newly picked local
 * image, an already uploaded server path, or an empty "add" tile. Saving uploads any new images
 * first, merges the returned paths with the kept server paths, and only then calls save(); a
 * successful save updates the cached login user and closes the screen.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.AuthenticBean;
import com.evvatec.rentcar.mvp.model.api.bean.LoginUserInfoBean;
import com.evvatec.rentcar.mvp.presenter.ShopInfoEditPresenter;
import com.evvatec.rentcar.utils.CallBack;
import com.evvatec.rentcar.utils.MultipartBodyUtil;
import com.evvatec.rentcar.utils.PermissionUtils;
import com.evvatec.rentcar.utils.PicUtils;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;
import com.evvatec.rentcar.widget.SureAgreeDialog;
import com.evvatec.rentcar.widget.TitleBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastManage;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import okhttp3.MultipartBody;

public class ShopInfoEditActivity extends BaseActivity<ShopInfoEditPresenter> implements IView {
    TitleBar mTitleBar;
    EditText shop_name_et;
    RecyclerView img_rv;
    TextView phone_tv;
    /**
     * Renders mData directly, so every change to mData must be followed by a notify call to keep
     * the grid in step.
     */
    private BaseQuickAdapter<LocalMedia, BaseViewHolder> mAdapter;
    /**
     * A non-empty compressPath marks a new local pick; an empty compressPath with a non-empty path
     * marks a server image; both empty marks the add tile. At most three photos are kept, and the
     * add tile is appended only while fewer than three entries exist.
     */
    private List<LocalMedia> mData = new ArrayList<>();
    private RxPermissions rxPermissions;
    /**
     * Multipart bodies for the new local images, rebuilt on every save click.
     */
    ArrayList<MultipartBody.Part> parts;
    private SureAgreeDialog dialog;
    /**
     * Server paths of the photos the user kept, gathered on each save click so they can be
     * appended after any freshly uploaded paths.
     */
    private List<String> uploadedShopImgs = new ArrayList<>();
    /**
     * Set when the storage permission request is denied; while true, tapping any image opens the
     * settings prompt instead of the gallery.
     */
    private boolean isAgen = false;
    /**
     * Verification record loaded by businessInfo; save() copies most of its fields back unchanged,
     * so saving relies on it having arrived.
     */
    AuthenticBean mAuthenticBean;
    /**
     * Both strings join their entries with a trailing "|", e.g. paths a and b become "a|b|".
     */
    String stores = "";
    String licenses = "";

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_shop_info_edit;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setTitleText("店铺信息");
        mTitleBar.setRightButtonText("保存");
        mTitleBar.getTvRightNext().setTextColor(Color.parseColor("#2FBAFF"));
        mTitleBar.setLeftButtonListener(view -> {
            KeyboardUtils.hideSoftInput(mActivity);
            killMyself();
        });

        // Cached values are shown at once and are overwritten by initAuthenticData once the server
        // record arrives.
        phone_tv.setText(SharedPreferenceUtil.getLoginUserInfoBean().getMobile());
        shop_name_et.setText(SharedPreferenceUtil.getLoginUserInfoBean().getShop_name());
        // Starts the grid with just the add tile until the record is loaded.
        mData.add(new LocalMedia());
        rxPermissions = new RxPermissions(this);
        initHgzRecyclerView();
        showProgressDialog("请稍后", this);
        mPresenter.businessInfo(Message.obtain(this, "1"));

        mTitleBar.getTvRightNext().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                parts = new ArrayList<>();
                uploadedShopImgs.clear();
                // New local images are compressed and queued for upload, and server images are
                // kept by path; the add tile matches neither branch and is skipped.
                for (int i = 0; i < mData.size(); i++) {

                    if (!TextUtils.isEmpty(mData.get(i).getCompressPath()) && !TextUtils.isEmpty(mData.get(i).getPath())) {
                        parts.add(MultipartBodyUtil.toRequestBodyOfImage("file[]", PicUtils.zipImage(mData.get(i).getPath())));
                    } else if (TextUtils.isEmpty(mData.get(i).getCompressPath()) && !TextUtils.isEmpty(mData.get(i).getPath())) {
                        uploadedShopImgs.add(mData.get(i).getPath());
                    }
                }
                // With new images, the upload result returns through handleMessage case 2, which
                // builds the strings and saves; without any, the strings are built here and saved
                // directly.
                if (parts.size() > 0) {
                    mPresenter.upload(Message.obtain(ShopInfoEditActivity.this, "1"), parts, 2);
                } else {
                    stores = "";
                    licenses = "";
                    for (int i = 0; i < mAuthenticBean.getLicenses().size(); i++) {
                        licenses += mAuthenticBean.getLicenses().get(i) + "|";
                    }
                    for (int i = 0; i < uploadedShopImgs.size(); i++) {
                        stores += uploadedShopImgs.get(i) + "|";
                    }
                    save();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Retries the record request while none has arrived, so the screen does not stay without
        // the data save() needs.
        if (mAuthenticBean == null) {
            mPresenter.businessInfo(Message.obtain(this, "1"));
        }
    }

    /*初始化门头照*/
    private void initHgzRecyclerView() {
        // Four columns, so the three photos plus the add tile fit on one row.
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        img_rv.setLayoutManager(manager);
        mAdapter = new BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_sj_hgz_img_rv, mData) {
            @Override
            protected void convert(BaseViewHolder helper, LocalMedia item) {
                // Local picks load from the compressed file, server images from the remote image
                // host joined with their path, and the add tile shows the upload icon with the
                // delete button hidden.
                if (!TextUtils.isEmpty(item.getCompressPath())) {
                    helper.setGone(R.id.iv_delete, true);
                    Glide.with(mContext).load(item.getCompressPath()).into((ImageView) helper.getView(R.id.img_iv));
                } else if (TextUtils.isEmpty(item.getCompressPath()) && !TextUtils.isEmpty(item.getPath())) {
                    helper.setGone(R.id.iv_delete, true);
                    Glide.with(mContext).load("https://images.example/" + item.getPath()).into((ImageView) helper.getView(R.id.img_iv));
                } else {
                    helper.setGone(R.id.iv_delete, false);
                    helper.setImageResource(R.id.img_iv, R.mipmap.icon_sc);

                }

                helper.addOnClickListener(R.id.iv_delete)
                        .addOnClickListener(R.id.img_iv);
            }
        };
        img_rv.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete://删除
                        // After removing a photo, an add tile is appended only if the last entry
                        // is a real image. Example: three photos with no tile, delete one, leaving
                        // two photos ending in an image, so a tile is added. With two photos and a
                        // tile, deleting one leaves a photo and the tile, so nothing is added.
                        mData.remove(position);
                        if ((mData.size() < 3) && (!TextUtils.isEmpty(mData.get(mData.size() - 1).getCompressPath()) ||
                                (!TextUtils.isEmpty(mData.get(mData.size() - 1).getPath())))) {
                            mData.add(new LocalMedia());
                        }
                        mAdapter.notifyDataSetChanged();
                        break;
                    case R.id.img_iv://上传图片
                        // Only the add tile opens the picker; tapping an existing photo does
                        // nothing unless permission was denied earlier.
                        if (isAgen) {
                            showTool();
                        } else if (TextUtils.isEmpty(mData.get(position).getCompressPath()) && TextUtils.isEmpty(mData.get(position).getPath())) {
                            String[] ss = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            if (!PermissionUtils.INSTANCE.checkAllPermission(ss)) {
                                // Shows an explanation before the system prompt whenever the
                                // permission is not yet held.
                                PermissionUtils.INSTANCE.descriptionTool(ShopInfoEditActivity.this, "我们需要您的存储权限，用于打开您的手机相册，以便您选择需要提交的图片");
                            }
                            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                                if (aBoolean) {
                                    // Removes the add tile so the size below counts only real
                                    // images; iterating backwards keeps indices valid while
                                    // removing.
                                    for (int i = mData.size() - 1; i >= 0; i--) {
                                        if (TextUtils.isEmpty(mData.get(i).getCompressPath()) && TextUtils.isEmpty(mData.get(i).getPath())) {
                                            mData.remove(i);
                                        }
                                    }
                                    // Local picks are passed back to the picker as preselected, so
                                    // the result list contains them again and onActivityResult can
                                    // replace them wholesale.
                                    List<LocalMedia> picked = new ArrayList<>();
                                    for (LocalMedia m : mData) {
                                        if (!TextUtils.isEmpty(m.getCompressPath())) {
                                            picked.add(m);
                                        }
                                    }
                                    // The limit is three minus the images still in mData. Example:
                                    // one server image and one local pick give a limit of one.
                                    PictureSelector.create(mActivity)
                                            .openGallery(PictureMimeType.ofImage())
                                            .maxSelectNum(3 - mData.size())
                                            .isCamera(true)
                                            .compress(true)
                                            .selectionMedia(picked)
                                            .selectionMode(PictureConfig.MULTIPLE)
                                            .forResult(PictureConfig.CHOOSE_REQUEST);
                                } else {
                                    isAgen = true;
                                }

                            });
                        }
                        break;
                }
            }
        });
    }

    private void showTool() {
        // Agreeing clears isAgen and opens the app settings page, so the next tap requests the
        // permission again.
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
        // Code 0 carries the loaded record, 2 the paths of freshly uploaded images, and 1 reports
        // a successful save.
        switch (message.what) {
            case 0:
                mAuthenticBean = (AuthenticBean) message.obj;
                initAuthenticData();
                dismissProgressDialog(this);
                break;
            case 2:
                stores = "";
                licenses = "";
                // New upload paths come first in stores, followed by the kept server paths.
                // Licenses are passed through unchanged from the record.
                List<String> mLogos = (List<String>) message.obj;
                for (int i = 0; i < mLogos.size(); i++) {
                    stores += mLogos.get(i) + "|";
                }
                for (int i = 0; i < uploadedShopImgs.size(); i++) {
                    stores += uploadedShopImgs.get(i) + "|";
                }
                for (int i = 0; i < mAuthenticBean.getLicenses().size(); i++) {
                    licenses += mAuthenticBean.getLicenses().get(i) + "|";
                }
                save();
                break;
            case 1:
                ToastManage.s(mContext, "保存成功");
                // Writes the saved name and phone into the cached login user so screens reading it
                // see the new values.
                LoginUserInfoBean loginUserInfoBean = SharedPreferenceUtil.getLoginUserInfoBean();
                loginUserInfoBean.setShop_name(shop_name_et.getText().toString());
                loginUserInfoBean.setMobile(phone_tv.getText().toString());
                SharedPreferenceUtil.saveLoginUserInfoBean(loginUserInfoBean);
                KeyboardUtils.hideSoftInput(mActivity);
                ShopInfoEditActivity.this.finish();
                break;
        }
    }

    private void save() {
        // Only the shop name, phone, storefront paths and license paths come from this screen; the
        // other fields are resent from the loaded record, with latitude and longitude turned into
        // strings.
        mPresenter.businessAudit(Message.obtain(this, "1"), shop_name_et.getText().toString(), mAuthenticBean.getShop_link_man(),
                mAuthenticBean.getId_card(), mAuthenticBean.getId_card_z(), mAuthenticBean.getId_card_b(), phone_tv.getText().toString(), "",
                mAuthenticBean.getShop_address(), stores, licenses, "", mAuthenticBean.getCity_area(),
                mAuthenticBean.getLat() + "", mAuthenticBean.getLng() + "");
    }

    private void initAuthenticData() {
        // Rebuilds the grid from the server covers, skipping empty entries. An empty compressPath
        // marks each one as already uploaded, so saving keeps its path instead of re-uploading it.
        mData.clear();
        for (int i = 0; i < mAuthenticBean.getShop_cover().size(); i++) {
            LocalMedia media = new LocalMedia();
            media.setCompressPath("");
            media.setPath(mAuthenticBean.getShop_cover().get(i));
            media.setCompressed(false);
            if (!TextUtils.isEmpty(mAuthenticBean.getShop_cover().get(i))) {
                mData.add(media);
            }

        }
        // Adds the add tile only when there is room for another photo.
        if (mData.size() < 3) {
            mData.add(new LocalMedia());
        }
        mAdapter.notifyDataSetChanged();
        shop_name_et.setText(mAuthenticBean.getShop_name());
        phone_tv.setText(mAuthenticBean.getShop_link_phone());
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.edit_phone_tv:
                // Opens phone editing with the current phone; request code 123 returns the new
                // number through onActivityResult.
                Intent intent = new Intent(mContext, EditShopPhoneActivity.class);
                intent.putExtra("old_phone", mAuthenticBean.getShop_link_phone());
                intent.putExtra("fromType",0);
                startActivityForResult(intent,123);
                break;
        }
    }

    @Override
    public ShopInfoEditPresenter obtainPresenter() {
        return new ShopInfoEditPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    // Keeps only server images and drops local picks and the add tile, since the
                    // returned list already holds every local pick, including the preselected
                    // ones.
                    for (int i = mData.size() - 1; i >= 0; i--) {
                        if (!TextUtils.isEmpty(mData.get(i).getCompressPath()) || TextUtils.isEmpty(mData.get(i).getPath())) {
                            mData.remove(i);
                        }
                    }
                    mData.addAll(list);
                    // Restores the add tile when fewer than three images remain after merging.
                    if (mData.size() < 3) {
                        mData.add(new LocalMedia());
                    }
                    mAdapter.notifyDataSetChanged();
                    break;
                case 123:
                    // Shows the phone returned under the "mobile" extra; it is saved only when the
                    // user saves the screen.
                    phone_tv.setText(data.getStringExtra("mobile"));
                    break;
            }
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
