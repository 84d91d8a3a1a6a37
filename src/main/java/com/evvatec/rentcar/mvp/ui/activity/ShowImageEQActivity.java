/*
 * Shows a single QR image chosen from the "images" and "position" intent extras. A "保存" title
 * button asks for storage permission and, once it is granted, writes the displayed bitmap into the
 * device's media store.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.Manifest;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.presenter.ShowImagePresenter;
import com.evvatec.rentcar.widget.TitleBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 二维码大图, 可保存到相册
 */
public class ShowImageEQActivity extends BaseActivity<ShowImagePresenter> implements IView {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.qr_iv)
    ImageView qr_iv;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_show_image_eq;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setTitleText("二维码");
        mTitleBar.setLeftButtonListener(v -> killMyself());
        mTitleBar.setRightButtonText("保存");
        // Each tap requests both storage permissions again, and the subscriber gets one combined
        // result that is true only if both are granted.
        mTitleBar.setRightButtonListener(v -> new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (!granted) {
                        ToastUtils.show("请检查权限");
                    } else if (qr_iv.getDrawable() instanceof BitmapDrawable) {
                        // Inserts the bitmap through MediaStore with the title "Ema" and an empty
                        // description.
                        MediaStore.Images.Media.insertImage(getContentResolver(), ((BitmapDrawable) qr_iv.getDrawable()).getBitmap(), "Ema", "");
                        ToastUtils.show("已保存到相册");
                    }
                }));
        List<String> images = (List<String>) getIntent().getSerializableExtra("images");
        // The same "position" extra (default 0) serves as both bound and index. A missing list, or
        // a position at or past its size, leaves the image empty.
        if (images != null && images.size() > getIntent().getIntExtra("position", 0)) {
            Glide.with(mContext).load(images.get(getIntent().getIntExtra("position", 0))).into(qr_iv);
        }
    }

    @Override
    public ShowImagePresenter obtainPresenter() {
        return new ShowImagePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
    }
}
