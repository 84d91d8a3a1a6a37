/*
 * Provides the screen for creating a goods listing or editing an existing one, depending on
 * whether an "id" extra arrived. In edit mode initData asks the presenter for the listing, and
 * handleMessage case 10 fills the form from it. The image grid, the permission request and the
 * gallery picker all work through the shared mShopImgData list, which the adapter displays. On
 * save, commit validates the form and uploads any newly picked images. The upload result comes
 * back to handleMessage case 0, which builds the request map and calls goodsAdd or goodsEdit. Case
 * 1 closes the screen once that request succeeds.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.ImageUploadBean;
import com.evvatec.rentcar.mvp.model.api.bean.ShopDataDetails;
import com.evvatec.rentcar.mvp.presenter.AddItemPresenter;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import okhttp3.MultipartBody;

/**
 * Acts as the MVP view for AddItemPresenter, which reports back only through showMessage and the
 * what codes handled in handleMessage.
 */
public class AddItemActivity extends BaseActivity<AddItemPresenter> implements IView {

    @BindView(R.id.shop_img_rv)
    RecyclerView shop_img_rv;
    @BindView(R.id.ercode_et)
    EditText ercode_et;//标题
    @BindView(R.id.edCarPrice)
    EditText edCarPrice;//车体价格
    @BindView(R.id.ed_h_price)
    EditText ed_h_price;//划线价格
    @BindView(R.id.edMaximumSpeed)
    EditText edMaximumSpeed;//最大时速
    @BindView(R.id.edStock)
    EditText edStock;//库存
    @BindView(R.id.ed_content)
    EditText ed_content;//商品内容
    @BindView(R.id.ed_all_ds_price)
    EditText ed_all_ds_price;//以租待售总价格
    @BindView(R.id.ed_ds_time)
    EditText ed_ds_time;//以租待售总期数次数（次数）
    @BindView(R.id.ed_ds_time_1)
    EditText ed_ds_time_1;//以租待售期数次数（第一期）
    @BindView(R.id.ed_ds_time_2)
    EditText ed_ds_time_2;
    @BindView(R.id.ed_ds_time_3)
    EditText ed_ds_time_3;
    @BindView(R.id.ed_ds_time_4)
    EditText ed_ds_time_4;
    @BindView(R.id.ed_ds_time_5)
    EditText ed_ds_time_5;

    @BindView(R.id.tvCharge)
    TextView tvCharge;
    @BindView(R.id.tvChangePower)
    TextView tvChangePower;
    @BindView(R.id.tvOrdinaryCar)
    TextView tvOrdinaryCar;
    @BindView(R.id.tvIntelligentVhicle)
    TextView tvIntelligentVhicle;
    @BindView(R.id.tvOpenSwitch)
    TextView tvOpenSwitch;
    @BindView(R.id.tvCloseSwitch)
    TextView tvCloseSwitch;

    //电池类型1为充电，2为换电
    private int ChangeType = -1;
    //投类型商品类型：1为普通汽车，2为智能汽车
    private int CarType = -1;
    //是否支持以租代售，1为是，2为否
    private int dsSwitch = -1;

    /**
     * Renders mShopImgData in the three-column grid; every change to that list is followed by
     * notifyDataSetChanged so the grid stays in step.
     */
    private BaseQuickAdapter<LocalMedia, BaseViewHolder> mShopAdapter;
    /**
     * Holds three kinds of entry: an empty LocalMedia is the "add" placeholder tile, an entry with
     * both compress path and path is a newly picked local image, and one with only a compress path
     * is an image already stored on the server.
     */
    private List<LocalMedia> mShopImgData = new ArrayList<>();
    /**
     * Holds the server-side image paths. commit rebuilds it from the compress-path-only entries,
     * and onActivityResult re-adds them after a new pick so they are not lost.
     */
    private List<String> uploadedShopImgs = new ArrayList<>();
    /**
     * Stays -1 in add mode; any other value switches the title, loads the existing listing, and
     * makes the submit step send goodsEdit with this id.
     */
    private int id;

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;

    /**
     * Set after the storage permission is denied. The next tap on the placeholder then opens the
     * settings prompt instead of asking again.
     */
    private boolean isAgen = false;
    private SureAgreeDialog dialog;
    //显示授权拒绝提示
    private void showTool() {
        // Only the confirm callback acts: it clears isAgen and opens the app's settings page, so a
        // later tap asks for the permission again. The fail callback is left empty.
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
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_additem_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Uses -1 as the "no id" default, and that value is what the add/edit checks throughout
        // the class compare against.
        id = getIntent().getIntExtra("id", -1);
        if (id!=-1){
            mTitleBar.setTitleText("编辑商品");
            // The details are bound by the case 10 branch of handleMessage, the only place that
            // casts message.obj to ShopDataDetails.
            mPresenter.getGoodsData(Message.obtain(this, "1"), id);
        }else {
            mTitleBar.setTitleText("添加商品");
        }

        mTitleBar.setRightButtonText("保存");
        mTitleBar.getTvRightNext().setTextColor(Color.parseColor("#2FBAFF"));
        mTitleBar.setLeftButtonListener(v -> {
            KeyboardUtils.hideSoftInput(mActivity);
            killMyself();
        });
        // Save runs commit, which validates the form before anything is sent.
        mTitleBar.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });

        // Seeds one placeholder so the grid starts with a single "add" tile. It must run before
        // initShopRecyclerView, because the adapter is built over this same list.
        mShopImgData.add(new LocalMedia());
        initShopRecyclerView();

    }

    private void initShopRecyclerView() {
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        shop_img_rv.setLayoutManager(manager);
        mShopAdapter = new BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_car_img_rv, mShopImgData) {
            @Override
            protected void convert(BaseViewHolder helper, LocalMedia item) {
                helper.addOnClickListener(R.id.iv_delete);
                // Hides the delete icon on the placeholder, the only kind of entry with an empty
                // compress path.
                if (TextUtils.isEmpty(item.getCompressPath())) {
                    helper.setGone(R.id.iv_delete, false);
                } else {
                    helper.setGone(R.id.iv_delete, true);
                }
                // Both image kinds are loaded from the compress path, so local picks and server
                // images render the same way. Only the placeholder falls through to the upload
                // icon.
                if (!TextUtils.isEmpty(item.getCompressPath()) && !TextUtils.isEmpty(item.getPath())) {
                    Glide.with(mContext).load(item.getCompressPath()).into((ImageView) helper.getView(R.id.img_iv));

                } else if (!TextUtils.isEmpty(item.getCompressPath()) && TextUtils.isEmpty(item.getPath())) {
                    Glide.with(mContext).load(item.getCompressPath()).into((ImageView) helper.getView(R.id.img_iv));
                } else {
                    helper.setImageResource(R.id.img_iv, R.mipmap.icon_sc);
                }
            }
        };
        shop_img_rv.setAdapter(mShopAdapter);
        mShopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // When the last real image is deleted, a placeholder is appended first so
                        // the add tile remains. For example, [img] becomes [img, placeholder], and
                        // removing index 0 leaves [placeholder].
                        if (mShopImgData.size() == 1 && !TextUtils.isEmpty(mShopImgData.get(mShopImgData.size() - 1).getCompressPath())) {
                            mShopImgData.add(new LocalMedia());
                        }
                        // Drops the deleted image's path from uploadedShopImgs so a server image
                        // removed here is not added back by onActivityResult.
                        for (int i = 0; i < uploadedShopImgs.size(); i++) {
                            if (mShopImgData.get(position).getCompressPath().equals(uploadedShopImgs.get(i))) {
                                uploadedShopImgs.remove(i);
                            }

                        }
                        // Position still points at the tapped entry, because the placeholder added
                        // above always goes on the end.
                        mShopImgData.remove(position);
                        mShopAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });

        // Tapping the placeholder opens the picker; tapping a real image opens the full-screen
        // viewer at that image.
        mShopAdapter.setOnItemClickListener((adapter, view, i) -> {
            if (TextUtils.isEmpty(mShopImgData.get(i).getCompressPath()) && TextUtils.isEmpty(mShopImgData.get(i).getPath())) {
                // Collects the local picks (both paths set) and passes them to the picker as the
                // current selection; server images are not included.
                List<LocalMedia> selectMedias = new ArrayList<>();
                for (int j = 0; j < mShopImgData.size(); j++) {

                    if (!TextUtils.isEmpty(mShopImgData.get(j).getCompressPath()) && !TextUtils.isEmpty(mShopImgData.get(j).getPath())) {
                        selectMedias.add(mShopImgData.get(j));
                    }
                }

                // After an earlier denial, shows the settings prompt and skips the request
                // entirely.
                if (isAgen) {
                    showTool();
                    return;
                }
                String[] permissions = new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
                // Shows an explanation of why storage access is needed when it is not yet granted.
                // The RxPermissions request below runs either way.
                if (!PermissionUtils.INSTANCE.checkAllPermission(permissions)) {
                    PermissionUtils.INSTANCE.descriptionTool(this, "我们需要您的存储权限，用于打开您的手机相册，以便您选择需要提交的图片");
                }
                new RxPermissions(this)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                // Opens the image-only gallery with the camera enabled, one image
                                // at most and compression on. Request code 188 goes back to
                                // onActivityResult.
                                PictureSelector.create(mActivity)
                                        .openGallery(PictureMimeType.ofImage())
                                        .selectionMedia(selectMedias)
                                        .maxSelectNum(1)
                                        .cropCompressQuality(50)
                                        .isCamera(true)
                                        .compress(true)
                                        .selectionMode(PictureConfig.MULTIPLE)
                                        .forResult(188);
                            } else {
                                isAgen = true;
                            }
                        });

            } else {
                // Builds the viewer's list from each entry's compress path, or its path if the
                // compress path is empty, so both local and server images can be shown.
                List<String> selectImages = new ArrayList<>();
                for (int j = 0; j < mShopImgData.size(); j++) {

                    if (!TextUtils.isEmpty(mShopImgData.get(j).getCompressPath())) {
                        selectImages.add(mShopImgData.get(j).getCompressPath());
                    } else if (!TextUtils.isEmpty(mShopImgData.get(j).getPath())) {
                        selectImages.add(mShopImgData.get(j).getPath());
                    }
                }
                Intent showBigImgIntent = new Intent(mContext, ShowImageActivity.class);
                showBigImgIntent.putExtra("position", i);
                showBigImgIntent.putExtra("images", (Serializable) selectImages);
                startActivity(showBigImgIntent);
            }


        });
    }

    @Override
    public AddItemPresenter obtainPresenter() {
        // Builds the presenter from the application-level component taken from this context.
        return new AddItemPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked. The list is replaced by the picker's result, and the
        // known server paths are appended after it. For example, one pick plus one server URL
        // gives two entries and no placeholder; the placeholder is added back only if both are
        // empty.
        if (resultCode == Activity.RESULT_OK) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            mShopImgData.clear();
            mShopImgData.addAll(list);
            for (int i = 0; i < uploadedShopImgs.size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setCompressPath(uploadedShopImgs.get(i));
                mShopImgData.add(localMedia);
            }
            if (mShopImgData.size() < 1) {
                mShopImgData.add(new LocalMedia());
            }
            mShopAdapter.notifyDataSetChanged();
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
        // Closes the progress dialog before showing the toast, so a presenter error message also
        // ends the "please wait" state that commit started.
        Preconditions.checkNotNull(message);
        dismissProgressDialog(this);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Case 0 receives the upload result, case 1 confirms that the add or edit succeeded, and
        // case 10 delivers the listing to edit.
        switch (message.what) {
            case 0:
                // Joins the uploaded names in order with no separator. Names "a.jpg" and "b.jpg"
                // give "a.jpgb.jpg" for the img field.
                List<ImageUploadBean> dataBeans = (List<ImageUploadBean>) message.obj;
                String listNames = "";
                for (int i = 0; i < dataBeans.size(); i++) {
                    listNames = listNames + dataBeans.get(i).getName();
                }
                HashMap<String, Object> map = new HashMap<>();
                // shop_id comes from the static id on BaseActivity, not from this activity's id
                // field, which identifies the goods item.
                map.put("shop_id", BaseActivity.id);
                map.put("title", ercode_et.getText().toString().trim());
                map.put("price", edCarPrice.getText().toString().trim());
                map.put("h_price", ed_h_price.getText().toString().trim());
                map.put("img", listNames);
                map.put("battery_type", ChangeType);
                map.put("type", CarType);
                map.put("stock", edStock.getText().toString().trim());
                map.put("content", ed_content.getText().toString().trim());
                map.put("is_rent_sale", dsSwitch);
                // max_speed is sent untrimmed, unlike the other text fields.
                map.put("max_speed",edMaximumSpeed.getText().toString());
                // The rent-to-sell price, period count and period rule are sent only when that
                // option is set to 1.
                if (dsSwitch == 1) {
                    map.put("rent_sale_price", ed_all_ds_price.getText().toString().trim());
                    map.put("rent_sale_count", ed_ds_time.getText().toString().trim());
                    StringBuilder stringBuilder = new StringBuilder();
                    // Joins the non-empty period fields with commas. For example, fields "500",
                    // "", "300", "", "" give "500,300".
                    if (!ed_ds_time_1.getText().toString().trim().isEmpty()) {
                        stringBuilder.append(ed_ds_time_1.getText().toString().trim());
                    }
                    if (!ed_ds_time_2.getText().toString().trim().isEmpty()) {
                        stringBuilder.append(",");
                        stringBuilder.append(ed_ds_time_2.getText().toString().trim());
                    }
                    if (!ed_ds_time_3.getText().toString().trim().isEmpty()) {
                        stringBuilder.append(",");
                        stringBuilder.append(ed_ds_time_3.getText().toString().trim());

                    }
                    if (!ed_ds_time_4.getText().toString().trim().isEmpty()) {
                        stringBuilder.append(",");
                        stringBuilder.append(ed_ds_time_4.getText().toString().trim());

                    }
                    if (!ed_ds_time_5.getText().toString().trim().isEmpty()) {
                        stringBuilder.append(",");
                        stringBuilder.append(ed_ds_time_5.getText().toString().trim());

                    }
                    map.put("rent_sale_rule", stringBuilder.toString());
                }
                // Edit mode adds the item id to the map and calls goodsEdit; add mode sends no id
                // and calls goodsAdd.
                if (id!=-1){
                    map.put("id", id);
                    mPresenter.goodsEdit(Message.obtain(this, "1"), map);
                }else {
                    mPresenter.goodsAdd(Message.obtain(this, "1"), map);
                }

                break;
            case 1:
                // Success: closes the progress dialog, toasts, and finishes the screen.
                dismissProgressDialog(this);
                ToastUtils.show("操作成功");
                finish();
                break;
            case 10:
                // Binds the fetched listing into the form and the image grid.
                ShopDataDetails shopDataDetails = (ShopDataDetails) message.obj;
                binDingView(shopDataDetails);
                break;
            default:
                break;
        }

    }

    /**
     * Maps each of the six option views to its selector method with value 1 or 2; any other view
     * id is ignored.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tvCharge:
                initChangeType(1);
                break;
            case R.id.tvChangePower:
                initChangeType(2);
                break;
            case R.id.tvOrdinaryCar:
                initCarType(1);
                break;
            case R.id.tvIntelligentVhicle:
                initCarType(2);
                break;
            case R.id.tvOpenSwitch:
                initSwitch(1);
                break;
            case R.id.tvCloseSwitch:
                initSwitch(2);
                break;
        }

    }

    /**
     * Stores the battery type, then moves the blue check icon onto the chosen option and the grey
     * circle onto the other. Values other than 1 or 2 are stored, but neither icon changes.
     */
    public void initChangeType(int type) {
        ChangeType = type;
        Drawable AgreeButton = getResources().getDrawable(R.mipmap.icon_circle_grey);
        Drawable AgreeButtonc = getResources().getDrawable(R.mipmap.icon_gou_blue);
        switch (type) {
            case 1:
                tvCharge.setCompoundDrawablesWithIntrinsicBounds(AgreeButtonc, null, null, null);
                tvChangePower.setCompoundDrawablesWithIntrinsicBounds(AgreeButton, null, null, null);
                break;
            case 2:
                tvCharge.setCompoundDrawablesWithIntrinsicBounds(AgreeButton, null, null, null);
                tvChangePower.setCompoundDrawablesWithIntrinsicBounds(AgreeButtonc, null, null, null);
                break;
        }
        // Adds a 5dp gap between each icon and its text on every call, including when no icon
        // changed.
        tvCharge.setCompoundDrawablePadding(dip2px(mContext, 5));
        tvChangePower.setCompoundDrawablePadding(dip2px(mContext, 5));
    }

    /**
     * Same pattern as initChangeType, for the rent-to-sell switch that decides whether commit and
     * handleMessage include the period fields.
     */
    public void initSwitch(int type) {
        dsSwitch = type;
        Drawable AgreeButton = getResources().getDrawable(R.mipmap.icon_circle_grey);
        Drawable AgreeButtonc = getResources().getDrawable(R.mipmap.icon_gou_blue);
        switch (type) {
            case 1:
                tvOpenSwitch.setCompoundDrawablesWithIntrinsicBounds(AgreeButtonc, null, null, null);
                tvCloseSwitch.setCompoundDrawablesWithIntrinsicBounds(AgreeButton, null, null, null);
                break;
            case 2:
                tvOpenSwitch.setCompoundDrawablesWithIntrinsicBounds(AgreeButton, null, null, null);
                tvCloseSwitch.setCompoundDrawablesWithIntrinsicBounds(AgreeButtonc, null, null, null);
                break;
        }
        tvOpenSwitch.setCompoundDrawablePadding(dip2px(mContext, 5));
        tvCloseSwitch.setCompoundDrawablePadding(dip2px(mContext, 5));
    }

    /**
     * Same pattern, for the goods type that is sent as "type".
     */
    public void initCarType(int type) {
        CarType = type;
        Drawable AgreeButton = getResources().getDrawable(R.mipmap.icon_circle_grey);
        Drawable AgreeButtonc = getResources().getDrawable(R.mipmap.icon_gou_blue);
        switch (type) {
            case 1:
                tvOrdinaryCar.setCompoundDrawablesWithIntrinsicBounds(AgreeButtonc, null, null, null);
                tvIntelligentVhicle.setCompoundDrawablesWithIntrinsicBounds(AgreeButton, null, null, null);
                break;
            case 2:
                tvOrdinaryCar.setCompoundDrawablesWithIntrinsicBounds(AgreeButton, null, null, null);
                tvIntelligentVhicle.setCompoundDrawablesWithIntrinsicBounds(AgreeButtonc, null, null, null);
                break;
        }
        tvOrdinaryCar.setCompoundDrawablePadding(dip2px(mContext, 5));
        tvIntelligentVhicle.setCompoundDrawablePadding(dip2px(mContext, 5));
    }

    /**
     * Checks fields in a fixed order and stops at the first failure with a toast. Max speed and
     * content are not checked. The rent-to-sell fields are required only when dsSwitch is 1.
     */
    private void commit() {
        /**
         * shop_id：店铺id
         * title：商品标题
         * price：商品价格
         * h_price：划线价格
         * img：图片
         * battery_type=电池类型1为充电，2为换电
         * type=商品类型：1为普通汽车，2为智能汽车
         * stock=库存
         * content=商品详情
         * is_rent_sale=1为是，2为否
         */
        if (ercode_et.getText().toString().trim().isEmpty()) {
            ToastUtils.show("请输入商品标题");
            return;
        }
        if (edCarPrice.getText().toString().trim().isEmpty()) {
            ToastUtils.show("请输入车辆价格");
            return;
        }
        if (ed_h_price.getText().toString().trim().isEmpty()) {
            ToastUtils.show("请输入划线价格");
            return;
        }
        if (ChangeType == -1) {
            ToastUtils.show("请输选择电池类型");
            return;
        }
        if (CarType == -1) {
            ToastUtils.show("请输选择商品类型");
            return;
        }
        if (edStock.getText().toString().trim().isEmpty()) {
            ToastUtils.show("请输入库存");
            return;
        }
        if (dsSwitch == 1) {
            if (ed_all_ds_price.getText().toString().trim().isEmpty()) {
                ToastUtils.show("请输入以租待售总价");
                return;
            }
            if (ed_ds_time.getText().toString().trim().isEmpty()) {
                ToastUtils.show("请输入以租待售期数");
                return;
            }
        }


        // Shows the progress dialog before splitting the images. Each exit after this point either
        // closes it itself or reaches showMessage or handleMessage case 1, which close it.
        showProgressDialog("请稍后", mActivity);
        uploadedShopImgs.clear();
        ArrayList<MultipartBody.Part> filsList = new ArrayList<>();
        String imgPaths = "";
        for (int i = 0; i < mShopImgData.size(); i++) {
            // Local picks are compressed and added as "file[]" parts to upload. Server images are
            // kept in uploadedShopImgs and concatenated into imgPaths without a separator.
            if (!TextUtils.isEmpty(mShopImgData.get(i).getCompressPath()) && !TextUtils.isEmpty(mShopImgData.get(i).getPath())) {
                filsList.add(MultipartBodyUtil.toRequestBodyOfImage("file[]", PicUtils.zipImage(mShopImgData.get(i).getCompressPath())));
            } else if (!TextUtils.isEmpty(mShopImgData.get(i).getCompressPath()) && TextUtils.isEmpty(mShopImgData.get(i).getPath())) {
                uploadedShopImgs.add(mShopImgData.get(i).getCompressPath());
                imgPaths = imgPaths + mShopImgData.get(i).getCompressPath();
            }

        }
        // When new files exist, the form is not built here; the case 0 branch of handleMessage
        // builds it from the List<ImageUploadBean> it receives.
        if (filsList.size() > 0) {
            mPresenter.upload(Message.obtain(this, "1"), filsList, 0);
        } else {
            // No new files and no server images means no images at all: the dialog is closed and
            // the user is asked for a cover image.
            if (imgPaths.isEmpty()) {
                dismissProgressDialog(mActivity);
                ToastUtils.show("请添加商品封面");
            }else if (imgPaths.contains("http")){
                HashMap<String, Object> map = new HashMap<>();
                map.put("shop_id", BaseActivity.id);
                map.put("title", ercode_et.getText().toString().trim());
                map.put("price", edCarPrice.getText().toString().trim());
                map.put("h_price", ed_h_price.getText().toString().trim());
                map.put("img", imgPaths);
                map.put("battery_type", ChangeType);
                map.put("type", CarType);
                map.put("id", id);
                map.put("stock", edStock.getText().toString().trim());
                map.put("content", ed_content.getText().toString().trim());
                map.put("is_rent_sale", dsSwitch);
                map.put("max_speed",edMaximumSpeed.getText().toString());
                if (dsSwitch == 1) {
                    map.put("rent_sale_price", ed_all_ds_price.getText().toString().trim());
                    map.put("rent_sale_count", ed_ds_time.getText().toString().trim());
                    StringBuilder stringBuilder = new StringBuilder();
                    // Unlike handleMessage, this always joins the first three period fields with
                    // commas and adds fields 4 and 5 only when they are non-empty. For example,
                    // "100", "200", "300", "", "" gives "100,200,300".
                    stringBuilder.append(ed_ds_time_1.getText().toString().trim());
                    stringBuilder.append(",");
                    stringBuilder.append(ed_ds_time_2.getText().toString().trim());
                    stringBuilder.append(",");
                    stringBuilder.append(ed_ds_time_3.getText().toString().trim());
                    if (!ed_ds_time_4.getText().toString().trim().isEmpty()) {
                        stringBuilder.append(",");
                        stringBuilder.append(ed_ds_time_4.getText().toString().trim());
                    }
                    if (!ed_ds_time_5.getText().toString().trim().isEmpty()) {
                        stringBuilder.append(",");
                        stringBuilder.append(ed_ds_time_5.getText().toString().trim());
                    }
                    map.put("rent_sale_rule", stringBuilder.toString());

                }
                mPresenter.goodsEdit(Message.obtain(this, "1"), map);
            }

        }
    }


    /**
     * 绑定数据
     *
     * @param shopDataDetails
     */
    private void binDingView(ShopDataDetails shopDataDetails) {
        // Concatenating with "" converts non-string values such as price and stock into text for
        // the EditText.
        ercode_et.setText("" + shopDataDetails.getTitle());

        // Replaces the whole grid with one server image stored as a compress-path-only entry. That
        // entry shows a delete icon, and the grid has no add tile until the image is deleted.
        LocalMedia localMedia = new LocalMedia();
        localMedia.setCompressPath(shopDataDetails.getImg());
        mShopImgData.clear();
        mShopImgData.add(localMedia);
        mShopAdapter.notifyDataSetChanged();

        edCarPrice.setText("" + shopDataDetails.getPrice());
        ed_h_price.setText("" + shopDataDetails.getHPrice());
        // Sets the three selectors from the stored values, which also moves their check icons.
        initChangeType(shopDataDetails.getBatteryType());
        initCarType(shopDataDetails.getType());
        edStock.setText("" + shopDataDetails.getStock());
        ed_content.setText(shopDataDetails.getContent());
        initSwitch(shopDataDetails.getIs_rent_sale());
        ed_all_ds_price.setText(shopDataDetails.getRent_sale_price());
        ed_ds_time.setText("" + shopDataDetails.getRent_sale_count());
        edMaximumSpeed.setText(shopDataDetails.getMax_speed());
        // Returns early when there is no rule, leaving the five period fields as they are.
        if (StringUtils.isEmpty(shopDataDetails.getRent_sale_rule())){
            return;
        }
        // The list from the project's StringUtils fills the first five period fields in order. The
        // switch ignores any entries beyond the fifth.
        List<String> strings = com.evvatec.rentcar.utils.StringUtils.stringToList(shopDataDetails.getRent_sale_rule());
        for (int i = 0; i < strings.size(); i++) {
            switch (i) {
                case 0:
                    ed_ds_time_1.setText(strings.get(0));
                    break;
                case 1:
                    ed_ds_time_2.setText(strings.get(1));
                    break;
                case 2:
                    ed_ds_time_3.setText(strings.get(2));
                    break;
                case 3:
                    ed_ds_time_4.setText(strings.get(3));
                    break;
                case 4:
                    ed_ds_time_5.setText(strings.get(4));
                    break;
            }
        }
    }
}
