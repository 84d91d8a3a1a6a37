/*
 * Shows a shop's QR code and saves it to the device gallery. For an is_main user of "1", a
 * horizontal shop picker is built from MainActivity.shopBeans. Picking a shop updates the id and
 * name fields, posts an "upSwitch" event and asks the presenter for that shop's code. Other users
 * request the code directly. The presenter's answer arrives in handleMessage as an image URL
 * loaded into qr_iv. The save button asks for storage permission, then writes the displayed bitmap
 * both to a file and to the media store.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.ShopBean;
import com.evvatec.rentcar.mvp.presenter.MerchantQrPresenter;
import com.evvatec.rentcar.utils.BaseRecyclerAdapter;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;
import com.evvatec.rentcar.widget.TitleBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

/**
 * 店铺二维码展示与保存
 */
public class MerchantQrActivity extends BaseActivity<MerchantQrPresenter> implements IView {
    TitleBar mTitleBar;
    ImageView qr_iv;
    RecyclerView recycler_eq;
    /**
     * Index into the filtered picker list of the highlighted shop. It is not an index into
     * MainActivity.shopBeans.
     */
    int item = 0;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_merchant_qr;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setTitleText("店铺二维码");
        mTitleBar.setLeftButtonListener(view -> this.killMyself());

        if (SharedPreferenceUtil.getToLoginBean().getIs_main().equals("1")) {
            initImgRecyclerView();
        } else {
            mPresenter.qrcode(Message.obtain(this, ""));
        }
    }

    private void initImgRecyclerView() {
        List<ShopBean> shopBeans = new ArrayList<>();
        // Copies the shared list minus the entry named "全部", so positions here are shifted
        // relative to the source list.
        for (int i = 0; i < MainActivity.shopBeans.size(); i++) {
            if (MainActivity.shopBeans.get(i).getShop_name().equals("全部")) continue;
            shopBeans.add(MainActivity.shopBeans.get(i));
        }
        boolean found = false;
        // If several shops match the current name, each match sends a request and the last one
        // stays highlighted.
        for (int i = 0; i < shopBeans.size(); i++) {
            if (name.equals(shopBeans.get(i).getShop_name())) {
                item = i;
                mPresenter.qrcode(Message.obtain(this, ""));
                found = true;
            }
        }
        // 当前店铺不在列表中时默认选中第一家
        if (shopBeans.size() > 0 && !found) {
            id = shopBeans.get(0).getId();
            name = shopBeans.get(0).getShop_name();
            // Posts 1, the same value a tap on the first row posts, since rows post position + 1.
            EventBus.getDefault().post(1, "upSwitch");
            mPresenter.qrcode(Message.obtain(this, ""));
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_eq.setLayoutManager(layoutManager);
        BaseRecyclerAdapter<ShopBean> adapter = new BaseRecyclerAdapter<ShopBean>(shopBeans) {
            @Override
            protected void bindData(BaseViewHolder holder, int position) {
                ShopBean data = datas.get(position);
                TextView tv_shop_name = holder.getView(R.id.tv_shop_name);
                tv_shop_name.setText(data.getShop_name());
                // Rows are reused, so the grey color is set every time and the highlight is
                // applied only to the selected position.
                tv_shop_name.setTextColor(Color.parseColor("#666666"));
                if (position == item) {
                    tv_shop_name.setTextColor(Color.parseColor("#4FBAFF"));
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The selection state is updated before the request, because the presenter
                        // call follows the change of id and name.
                        item = position;
                        id = data.getId();
                        name = data.getShop_name();
                        EventBus.getDefault().post(position + 1, "upSwitch");
                        // Redraws every row so the previous highlight is cleared.
                        notifyDataSetChanged();
                        mPresenter.qrcode(Message.obtain(MerchantQrActivity.this, ""));
                    }
                });
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_rc_shop_item_layout;
            }
        };
        recycler_eq.setAdapter(adapter);
    }

    @Override
    public MerchantQrPresenter obtainPresenter() {
        return new MerchantQrPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        showProgressDialog("请稍后", MerchantQrActivity.this);

    }

    @Override
    public void hideLoading() {
        dismissProgressDialog(MerchantQrActivity.this);
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        if (message.what == 0) {
            // A what of 0 carries the QR image URL as a String.
            Glide.with(mContext).load((String) message.obj).into(qr_iv);
        }
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.save_tv:
                // Saving runs only after both storage permissions are granted. If either is
                // refused, only a toast is shown.
                new RxPermissions(this)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                saveImageToSysAlbum(mContext, qr_iv);
                            } else {
                                ToastUtils.show("请检查权限");
                            }
                        });
                break;
        }
    }

    /**
     * 保存图片到相册
     */
    public void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "Ema");
        if (!appDir.exists()) {
            appDir.mkdir();
        }

        // The name is the current time in milliseconds, so each save creates a new file instead of
        // overwriting.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // JPEG at quality 60.
            bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();
            Uri uri = Uri.fromFile(file);
            // Asks the media scanner to index the new file so it appears in the gallery.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存图片到相册
     */
    public void saveImageToSysAlbum(Context context, ImageView imageView) {
        // Returns silently when no drawable is set or it is not a plain bitmap, for example before
        // the QR code has loaded.
        if (!(imageView.getDrawable() instanceof BitmapDrawable)) {
            return;
        }
        Bitmap bmp = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        if (bmp == null) {
            return;
        }
        // The bitmap is stored twice: as a JPEG under the Ema folder and as a media store entry
        // titled "Ema".
        saveImageToGallery(context, bmp);
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bmp, "Ema", "");
        // On API 19 and above, a scan is requested for a file Uri built from a timestamped .png
        // name. Below that, the scan targets the external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String path = System.currentTimeMillis() + ".png";
            File file = new File(path);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            context.sendBroadcast(intent);
        } else {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        }
        // Shown once the calls return. An IOException in saveImageToGallery is only printed, so
        // the toast appears even then.
        Toast.makeText(context, "已保存到相册", Toast.LENGTH_SHORT).show();

    }

}
