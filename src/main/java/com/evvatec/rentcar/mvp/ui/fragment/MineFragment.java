/*
 * Profile tab showing the merchant's shop name, contact person, phone, address and logo. On
 * creation it asks the presenter for business info, and handleMessage renders the reply. Tapping
 * the logo requests storage permissions, opens a single-image picker, and uploads the chosen image
 * from onActivityResult. A successful upload comes back as message 1, which shows a toast and
 * requests the business info again so the new logo appears.
 */
package com.evvatec.rentcar.mvp.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseFragment;
import com.evvatec.rentcar.mvp.model.api.bean.CompanyUserInfoBean;
import com.evvatec.rentcar.mvp.presenter.MinePresenter;
import com.evvatec.rentcar.utils.MultipartBodyUtil;
import com.evvatec.rentcar.utils.PicUtils;
import com.evvatec.rentcar.widget.TitleBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 我的: 商户资料, 更换店铺 logo
 */
public class MineFragment extends BaseFragment<MinePresenter> implements IView {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.logo_iv)
    ImageView logo_iv;
    @BindView(R.id.shop_name_tv)
    TextView shop_name_tv;
    @BindView(R.id.link_man_tv)
    TextView link_man_tv;
    @BindView(R.id.phone_tv)
    TextView phone_tv;
    @BindView(R.id.address_tv)
    TextView address_tv;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setTitleText("我的");
        // Hides the title bar's back arrow, so this screen offers no back button.
        mTitleBar.getIvLeftReturn().setVisibility(View.GONE);
        // The reply arrives in handleMessage with what set to 0 and a CompanyUserInfoBean in obj.
        mPresenter.businessInfo(Message.obtain(this, ""));
    }

    /**
     * Left empty: this tab takes no data from its host.
     */
    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public MinePresenter obtainPresenter() {
        return new MinePresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // 0 carries the business info to render, and 1 means the logo upload succeeded. Any other
        // code is ignored.
        switch (message.what) {
            case 0:
                CompanyUserInfoBean bean = (CompanyUserInfoBean) message.obj;
                shop_name_tv.setText(bean.getShop_name());
                link_man_tv.setText("联系人：" + bean.getShop_link_man());
                phone_tv.setText("联系电话：" + bean.getShop_link_phone());
                address_tv.setText("地址：" + bean.getShop_address());
                // The logo is loaded only when a URL is present; with an empty one the ImageView
                // keeps whatever it showed before.
                if (!TextUtils.isEmpty(bean.getShop_logo())) {
                    Glide.with(mContext).load(bean.getShop_logo()).into(logo_iv);
                }
                break;
            case 1:
                ToastUtils.show("修改成功");
                // Reloads the profile after a successful upload, so the screen shows the logo as
                // the server now has it.
                mPresenter.businessInfo(Message.obtain(this, ""));
                break;
        }
    }

    @OnClick({R.id.logo_iv})
    public void OnClick(View v) {
        // Both storage permissions must be granted before the picker opens; otherwise only a toast
        // is shown.
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                // Gallery with a camera entry, single selection, compression on; the result
                // returns to onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .isCamera(true)
                        .compress(true)
                        .selectionMode(PictureConfig.SINGLE)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            } else {
                ToastUtils.show("请检查权限");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, and an empty result list uploads
        // nothing.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (list.size() > 0) {
                // Prefers the compressed file, and falls back to the original path when no
                // compressed path was produced.
                String path = TextUtils.isEmpty(list.get(0).getCompressPath()) ? list.get(0).getPath() : list.get(0).getCompressPath();
                // The image is passed through PicUtils.zipImage, then wrapped as a multipart image
                // part named "file".
                mPresenter.uploadLogo(Message.obtain(this, ""), MultipartBodyUtil.toRequestBodyOfImage("file", PicUtils.zipImage(path)));
            }
        }
    }
}
