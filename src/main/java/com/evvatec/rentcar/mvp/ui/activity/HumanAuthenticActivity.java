/*
 * A form screen where a shop owner fills in shop details and submits them for verification. The
 * details are the shop name, the legal person's name, an ID number, front and back ID photos, shop
 * photos, licence photos, a contact phone, a location picked on another screen, and a company
 * picture. Pressing commit runs the checks in commit() and then a chain of uploads. Each upload
 * reply reaches handleMessage under a numbered case, which starts the next upload and ends with
 * businessAudit. Along the way the activity keeps shared state: mImgSelectType tells the shared
 * picker request code apart, the uploaded* lists hold image names already on the server, and
 * stores/licenses collect the uploaded names.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.AddressBean;
import com.evvatec.rentcar.mvp.model.api.bean.AuthenticBean;
import com.evvatec.rentcar.mvp.model.api.bean.ImageUploadBean;
import com.evvatec.rentcar.mvp.model.api.bean.ProvinceModel;
import com.evvatec.rentcar.mvp.presenter.HumanAuthenticPresenter;
import com.evvatec.rentcar.utils.MultipartBodyUtil;
import com.evvatec.rentcar.utils.PermissionUtils;
import com.evvatec.rentcar.utils.PicUtils;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;
import com.evvatec.rentcar.widget.TitleBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import okhttp3.MultipartBody;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * Implements IView so the presenter can report back through handleMessage and showMessage.
 * BaseActivity supplies mPresenter, mContext, mActivity, the progress dialog helpers and
 * killMyself, which this class uses throughout.
 */
public class HumanAuthenticActivity extends BaseActivity<HumanAuthenticPresenter> implements IView {

    /**
     * Backing list of the shop-photo adapter. An entry with both compressPath and path is a fresh
     * local pick. An entry with only compressPath holds an image name already stored on the
     * server. An entry with neither is the trailing "add" tile that opens the picker.
     */
    private List<LocalMedia> mShopImgData = new ArrayList<>();
    /**
     * Backing list of the licence-photo adapter, following the same three entry kinds and the same
     * five-item limit as mShopImgData.
     */
    private List<LocalMedia> mYYZZImgData = new ArrayList<>();
    private BaseQuickAdapter<LocalMedia, BaseViewHolder> mShopAdapter;
    private BaseQuickAdapter<LocalMedia, BaseViewHolder> mYYZZAdapter;
    /**
     * Every picker opens with request code 188, so this value, set just before the picker opens,
     * is what onActivityResult switches on. The values are 1 for the front ID photo, 2 for the
     * back, 3 for shop photos, 4 for licence photos and 7 for the company picture.
     */
    private int mImgSelectType = 0;

    //申请成功/（失败）的数据
    AuthenticBean mAuthenticBean;

    /**
     * Local picks for the two ID photos. Each is null until chosen and set back to null by its
     * delete icon. commit() uploads whichever of them is non-null.
     */
    private LocalMedia mSfzzmImg = null, mSfzfmImg = null;
    /**
     * City id from the options picker. It is sent to businessAudit as text, so it goes out as "-1"
     * if the picker never fired.
     */
    private int mCityCode = -1;
    /**
     * Filled from the location screen's result (request 102). commit() stops while it is null, and
     * the province, city, lat and lon in the audit call all come from it.
     */
    private AddressBean addressBean = null;

    TitleBar mTitleBar;
    @BindView(R.id.top_ll)
    LinearLayout top_ll;

    @BindView(R.id.rz_hg_iv)
    ImageView rz_hg_iv;
    @BindView(R.id.rz_hg_tv)
    TextView rz_hg_tv;
    @BindView(R.id.rzz_iv)
    ImageView rzz_iv;

    @BindView(R.id.reject_ll)
    LinearLayout reject_ll;
    @BindView(R.id.reject_tv)
    TextView reject_tv;

    @BindView(R.id.shop_name_et)
    EditText shop_name_et;
    @BindView(R.id.user_name_et)
    EditText user_name_et;
    @BindView(R.id.id_card_et)
    EditText id_card_et;

    @BindView(R.id.sfzzm_iv)
    ImageView sfzzm_iv;
    @BindView(R.id.sfzzm_delete_iv)
    ImageView sfzzm_delete_iv;
    @BindView(R.id.sfzfm_iv)
    ImageView sfzfm_iv;
    @BindView(R.id.sfzfm_delete_iv)
    ImageView sfzfm_delete_iv;

    @BindView(R.id.shop_img_rv)
    RecyclerView shop_img_rv;
    @BindView(R.id.yyzz_img_rv)
    RecyclerView yyzz_img_rv;

    @BindView(R.id.phone_et)
    EditText phone_et;
    @BindView(R.id.address_tv)
    TextView address_tv;
    @BindView(R.id.address_et)
    EditText address_et;


    @BindView(R.id.commit_tv)
    TextView commit_tv;

    @BindView(R.id.edit_phone_tv)
    SuperTextView edit_phone_tv;

    @BindView(R.id.gs_img_iv)
    ImageView gs_img_iv;



    /**
     * provinceList, proString and areaString are parallel: index p is the same province in all
     * three. areaString.get(p).get(c) names the city whose id sits at
     * provinceList.get(p).get_child().get(c), which is how the picker's indexes map back to
     * mCityCode.
     */
    private List<ProvinceModel> provinceList;
    private List<String> proString = new ArrayList<>();
    private List<List<String>> areaString = new ArrayList<>();

    //城市选择
    private OptionsPickerView<String> optionsPickerView;


    /**
     * type  1 审核    0 默认为申请
     */
    private int type = 0;
    /**
     * onStart runs again each time the user returns from the picker, location or phone screens.
     * This flag limits the businessInfo request to the first start of this activity instance.
     */
    private int isFrist = 0;

    /**
     * Server names of images the lists already hold, meaning entries with a compressPath but no
     * path. They are rebuilt at each submission step, re-appended after a new pick, and dropped
     * when their tile is deleted, so kept images survive a re-pick and are sent again by name.
     */
    private List<String> uploadedShopImgs = new ArrayList<>();
    private List<String> uploadedYYZZImgs = new ArrayList<>();

    /**
     * Server names returned for the two ID photos. commit() accepts a missing local pick when the
     * matching name here is already non-empty.
     */
    String id_card_z = "";
    String id_card_b = "";
    /**
     * Names joined with a trailing "|", for example "a|b|". The last character is cut off before
     * businessAudit, giving "a|b". commit() requires at least one entry with a compressPath in
     * each list, and every such entry lands either in an upload or in the kept names, so the
     * joined string has something in it by the time it is cut.
     */
    String stores = "";
    String licenses = "";
    /**
     * gsLocalMedia is the locally picked company picture, required by commit(). gsLocalMediaStr is
     * the server name that case 7 reads from its upload reply.
     */
    LocalMedia gsLocalMedia = null;
    String gsLocalMediaStr = "";

    /**
     * Layout id the base class inflates before binding views and calling initData.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_human_authentic;
    }

    /**
     * Sets up the title bar, both image lists and the two-level province/city picker. The picker
     * data is read from the city.json asset on each creation.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTitleBar.setLeftButtonListener(view -> { killMyself();});
        mTitleBar.setTitleText("完善信息");
        // One empty LocalMedia is added before the adapter is built, so each list starts with just
        // the "add" tile, which the adapters draw as the upload icon.
        mShopImgData.add(new LocalMedia());
        initShopRecyclerView();
        mYYZZImgData.add(new LocalMedia());
        initYYZZRecyclerView();
        // The asset text is trimmed and parsed into ProvinceModel objects. The loops then copy
        // province and city names into proString and areaString in the same order as the models.
        provinceList = new Gson().fromJson(loadAddressInfoFromAssets(this).trim(),
                new TypeToken<List<ProvinceModel>>() {
                }.getType());
        for (int p = 0; p < provinceList.size(); p++) {
            proString.add(provinceList.get(p).getArea_name());
            List<String> cityString = new ArrayList<>();
            for (int c = 0; c < provinceList.get(p).get_child().size(); c++) {
                String cityName = provinceList.get(p).get_child().get(c).getArea_name();
                cityString.add(cityName);

            }
            areaString.add(cityString);

        }
        // On confirm, the label is the province name followed directly by the city name, with no
        // separator. mCityCode is parsed from that city's id, so a non-numeric id would throw
        // NumberFormatException here.
        optionsPickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                address_tv.setText(proString.get(options1) + areaString.get(options1).get(option2));
                mCityCode = Integer.parseInt(provinceList.get(options1).get_child().get(option2).getId());
            }
        }).setTitleText("店铺所在城市")
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setTitleSize(17)
                .setCancelText("取消")
                .setCancelColor(Color.parseColor("#666666"))
                .setSubmitColor(Color.parseColor("#2FBAFF"))
                .setSubmitText("确认")
                .build();
        // Two levels are set: first-column index options1 picks a province, and second-column
        // option2 indexes that province's city list.
        optionsPickerView.setPicker(proString, areaString);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // type is re-read from the intent on every start. A value of 1 asks the presenter for the
        // existing business info once. The reply arrives as case 0 of handleMessage, which
        // dismisses the dialog opened here.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            top_ll.setVisibility(View.GONE);
            if (isFrist == 0) {
                showProgressDialog("请稍后", this);
                mPresenter.businessInfo(Message.obtain(this, "1"));
                isFrist = 1;
            }
        } else {
            top_ll.setVisibility(View.GONE);
        }
    }

    /**
     * Horizontal list of licence photos. Tapping the empty tile opens the picker, tapping an image
     * opens a full-size preview, and the delete icon removes an image.
     */
    private void initYYZZRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        yyzz_img_rv.setLayoutManager(layoutManager);
        mYYZZAdapter = new BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_car_img_rv, mYYZZImgData) {
            @Override
            protected void convert(BaseViewHolder helper, LocalMedia item) {
                // The delete icon shows only for entries with a compressPath, so the add tile
                // never offers delete. When type is 1 and the info bean has arrived, this call is
                // skipped and the layout's own setting is left as it is.
                if (type != 1 || mAuthenticBean == null) {
                    helper.setGone(R.id.iv_delete, !TextUtils.isEmpty(item.getCompressPath()));
                }
                // There are three render cases. A local pick loads its compressed file. A
                // name-only entry is a server image, loaded by appending the name to the site's
                // base address. An entry with neither is the add tile and shows the upload icon.
                if (!TextUtils.isEmpty(item.getCompressPath()) && !TextUtils.isEmpty(item.getPath())) {
                    Glide.with(mContext).load(item.getCompressPath()).into((ImageView) helper.getView(R.id.img_iv));
                } else if (!TextUtils.isEmpty(item.getCompressPath()) && TextUtils.isEmpty(item.getPath())) {
                    Glide.with(mContext).load("https://www.carshop.example/" + item.getCompressPath()).into((ImageView) helper.getView(R.id.img_iv));
                } else {
                    helper.setImageResource(R.id.img_iv, R.mipmap.icon_sc);
                }
                // Registering the child click is what makes onItemChildClick fire for the delete
                // icon.
                helper.addOnClickListener(R.id.iv_delete);

            }
        };
        yyzz_img_rv.setAdapter(mYYZZAdapter);
        mYYZZAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    // 控制数据集合最大值
                    if (mYYZZImgData.size() == 5 && !TextUtils.isEmpty(mYYZZImgData.get(mYYZZImgData.size() - 1).getCompressPath())) {
                        mYYZZImgData.add(new LocalMedia());
                    }
                    // If the deleted entry is a kept server image, its name is dropped here, so
                    // onActivityResult will not add it back and the next submission will not send
                    // it.
                    for (int j = 0; j < uploadedYYZZImgs.size(); j++) {
                        if (mYYZZImgData.get(position).getCompressPath().equals(uploadedYYZZImgs.get(j))) {
                            uploadedYYZZImgs.remove(j);
                        }
                    }
                    mYYZZImgData.remove(position);
                    mYYZZAdapter.notifyDataSetChanged();
                }
            }
        });

        mYYZZAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (TextUtils.isEmpty(mYYZZImgData.get(position).getCompressPath()) && TextUtils.isEmpty(mYYZZImgData.get(position).getPath())) {
                    if(type==1) {
                        AuthenticBean rowsBean = mAuthenticBean;
                    }
                    // Only local picks (both paths set) are handed back to the picker as its
                    // preselection. Kept server images are left out and are re-added from
                    // uploadedYYZZImgs after the picker returns.
                    List<LocalMedia> medias = new ArrayList<>();
                    for (int p = 0; p < mYYZZImgData.size(); p++) {
                        if (!TextUtils.isEmpty(mYYZZImgData.get(p).getCompressPath()) && !TextUtils.isEmpty(mYYZZImgData.get(p).getPath())) {
                            medias.add(mYYZZImgData.get(p));
                        }
                    }
                    // 选择图片
                    mImgSelectType = 4;
                    // The explanation dialog shows only when the storage permission is not yet
                    // held. RxPermissions then asks for read and write storage, and the gallery
                    // opens only on a grant, allowing up to 5 images with camera and compression,
                    // under request code 188.
                    String[] permissions={WRITE_EXTERNAL_STORAGE};
                    if (!PermissionUtils.INSTANCE.checkAllPermission(permissions)) {
                        PermissionUtils.INSTANCE.descriptionTool(HumanAuthenticActivity.this, "我们需要您的存储权限，用于打开您的手机相册，以便您选择需要提交的图片");
                    }
                    new RxPermissions(HumanAuthenticActivity.this).request(WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
                        if (granted) {
                            PictureSelector.create(mActivity)
                                    .openGallery(PictureMimeType.ofImage())
                                    .selectionMedia(medias)
                                    .maxSelectNum(5)
                                    .isCamera(true)
                                    .compress(true)
                                    .selectionMode(PictureConfig.MULTIPLE)
                                    .forResult(188);
                        } else {
                            ToastUtils.show("请检查相机权限");
                        }
                    });
                } else {
                    //查看大图
                    List<String> imgs = new ArrayList<>();
                    for (int p = 0; p < mYYZZImgData.size(); p++) {
                        if (!TextUtils.isEmpty(mYYZZImgData.get(p).getCompressPath())) {
                            imgs.add(mYYZZImgData.get(p).getCompressPath());
                        } else if (!TextUtils.isEmpty(mYYZZImgData.get(p).getPath())) {
                            imgs.add(mYYZZImgData.get(p).getPath());
                        }
                    }
                    Intent intent = new Intent(mContext, ShowImageActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("images", (Serializable) imgs);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Horizontal list of shop photos. It works like the licence list, except that the picker is
     * also told to use a crop-compress quality of 50.
     */
    private void initShopRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shop_img_rv.setLayoutManager(layoutManager);
        mShopAdapter = new BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_car_img_rv, mShopImgData) {
            @Override
            protected void convert(BaseViewHolder helper, LocalMedia item) {
                // The delete icon's click is registered before the visibility check, so it reaches
                // onItemChildClick whenever the icon is shown.
                helper.addOnClickListener(R.id.iv_delete);
                if (type != 1 || mAuthenticBean == null) {
                    helper.setGone(R.id.iv_delete, !TextUtils.isEmpty(item.getCompressPath()));
                }
                if (!TextUtils.isEmpty(item.getCompressPath()) && !TextUtils.isEmpty(item.getPath())) {
                    Glide.with(mContext).load(item.getCompressPath()).into((ImageView) helper.getView(R.id.img_iv));
                } else if (!TextUtils.isEmpty(item.getCompressPath()) && TextUtils.isEmpty(item.getPath())) {
                    Glide.with(mContext).load("https://www.carshop.example/" + item.getCompressPath()).into((ImageView) helper.getView(R.id.img_iv));
                } else {
                    helper.setImageResource(R.id.img_iv, R.mipmap.icon_sc);
                }
            }
        };
        shop_img_rv.setAdapter(mShopAdapter);
        mShopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    // 控制数据集合最大值
                    if (mShopImgData.size() == 5 && !TextUtils.isEmpty(mShopImgData.get(mShopImgData.size() - 1).getCompressPath())) {
                        mShopImgData.add(new LocalMedia());
                    }
                    for (int j = 0; j < uploadedShopImgs.size(); j++) {
                        if (mShopImgData.get(position).getCompressPath().equals(uploadedShopImgs.get(j))) {
                            uploadedShopImgs.remove(j);
                        }
                    }
                    mShopImgData.remove(position);
                    mShopAdapter.notifyDataSetChanged();
                }
            }
        });
        // This listener is a lambda, not an anonymous class, so the bare this in the permission
        // calls below is the activity itself.
        mShopAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (TextUtils.isEmpty(mShopImgData.get(position).getCompressPath()) && TextUtils.isEmpty(mShopImgData.get(position).getPath())) {
                // The picker is preselected with local picks only. Server-stored shop images come
                // back through uploadedShopImgs in onActivityResult.
                List<LocalMedia> medias = new ArrayList<>();
                for (int i = 0; i < mShopImgData.size(); i++) {
                    if (!TextUtils.isEmpty(mShopImgData.get(i).getCompressPath()) && !TextUtils.isEmpty(mShopImgData.get(i).getPath())) {
                        medias.add(mShopImgData.get(i));
                    }
                }
                // 选择图片
                mImgSelectType = 3;
                String[] permissions={WRITE_EXTERNAL_STORAGE};
                if (!PermissionUtils.INSTANCE.checkAllPermission(permissions)){
                    PermissionUtils.INSTANCE.descriptionTool(this, "我们需要您的存储权限，用于打开您的手机相册，以便您选择需要提交的图片");
                }
                new RxPermissions(this).request(WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
                    if (granted) {
                        PictureSelector.create(mActivity)
                                .openGallery(PictureMimeType.ofImage())
                                .selectionMedia(medias)
                                .maxSelectNum(5)
                                .cropCompressQuality(50)
                                .isCamera(true)
                                .compress(true)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .forResult(188);
                    } else {
                        ToastUtils.show("请检查相机权限");
                    }
                });
            } else {
                //查看大图
                List<String> imgs = new ArrayList<>();
                for (int i = 0; i < mShopImgData.size(); i++) {
                    if (!TextUtils.isEmpty(mShopImgData.get(i).getCompressPath())) {
                        imgs.add(mShopImgData.get(i).getCompressPath());
                    } else if (!TextUtils.isEmpty(mShopImgData.get(i).getPath())) {
                        imgs.add(mShopImgData.get(i).getPath());
                    }
                }

                Intent intent = new Intent(mContext, ShowImageActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("images", (Serializable) imgs);
                startActivity(intent);
            }
        });
    }

    @Override
    public HumanAuthenticPresenter obtainPresenter() {
        // The presenter is built with the application component from ArtUtils, and mPresenter is
        // what the rest of the class calls.
        return new HumanAuthenticPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // The message is checked for null before being shown as a toast.
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    /**
     * Each case number continues the submission chain that commit() starts, as the case comments
     * show. The order is front ID photo (1), back ID photo (2), shop photos (3), licence photos
     * (4), company picture (7), then success (5). Case 0 is the business-info reply requested in
     * onStart.
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                //获取认证信息成功
                mAuthenticBean = (AuthenticBean) message.obj;
                initAuthenticData();
                dismissProgressDialog(this);
                break;
            case 1:
                //身份证正面上传完成，继续上传反面
                List<ImageUploadBean> imageUploadBeans = (List<ImageUploadBean>) message.obj;
                // Only the first returned name is used, since a single part was sent.
                id_card_z = imageUploadBeans.get(0).getName();
                List<MultipartBody.Part> business = new ArrayList<>();
                // The back photo is zipped from its original path here, whereas commit() zips
                // compressPath when it uploads the back photo directly.
                business.add(MultipartBodyUtil.toRequestBodyOfImage("file[]", PicUtils.zipImage(mSfzfmImg.getPath())));
                mPresenter.upload(Message.obtain(this, "1"), business,2);
                break;
            case 2:
                //身份证反面上传完成，继续上传店铺照片
                List<ImageUploadBean> imageUploadBeans2 = (List<ImageUploadBean>) message.obj;
                id_card_b = imageUploadBeans2.get(0).getName();

                // Each shop entry is classified: a local pick becomes an upload part, a
                // server-only entry goes to uploadedShopImgs, and the add tile (no paths) is
                // skipped.
                uploadedShopImgs.clear();
               List<MultipartBody.Part> business2 = new ArrayList<>();
                for (int i = 0; i < mShopImgData.size(); i++) {
                    if (!TextUtils.isEmpty(mShopImgData.get(i).getCompressPath()) && !TextUtils.isEmpty(mShopImgData.get(i).getPath())) {
                        business2.add(MultipartBodyUtil.toRequestBodyOfImage("file[]", PicUtils.zipImage(mShopImgData.get(i).getPath())));
                    } else if (!TextUtils.isEmpty(mShopImgData.get(i).getCompressPath()) && TextUtils.isEmpty(mShopImgData.get(i).getPath())) {
                        uploadedShopImgs.add(mShopImgData.get(i).getCompressPath());
                    }
                }
                // With no new shop photos the shop upload is skipped, and the kept names go
                // straight into stores before moving on to the licence step. This is the same
                // branch commit() takes after the ID step.
                if(business2.size()>0){
                    mPresenter.upload(Message.obtain(this, "1"), business2,3);
                }else {
                    for (int i = 0; i < uploadedShopImgs.size(); i++) {
                        stores += uploadedShopImgs.get(i) + "|";
                    }
                    uploadedYYZZImgs.clear();
                    List<MultipartBody.Part> business3 = new ArrayList<>();
                    for (int i = 0; i < mYYZZImgData.size(); i++) {
                        if (!TextUtils.isEmpty(mYYZZImgData.get(i).getCompressPath()) && !TextUtils.isEmpty(mYYZZImgData.get(i).getPath())) {
                            business3.add(MultipartBodyUtil.toRequestBodyOfImage("file[]", PicUtils.zipImage(mYYZZImgData.get(i).getPath())));
                        } else if (!TextUtils.isEmpty(mYYZZImgData.get(i).getCompressPath()) && TextUtils.isEmpty(mYYZZImgData.get(i).getPath())) {
                            uploadedYYZZImgs.add(mYYZZImgData.get(i).getCompressPath());
                        }
                    }
                    if(business3.size()>0){
                        mPresenter.upload(Message.obtain(this, "1"), business3,4);
                    }else {
                        for (int i = 0; i < uploadedYYZZImgs.size(); i++) {
                            licenses += uploadedYYZZImgs.get(i) + "|";
                        }
                        // The company picture is uploaded as the last step when present. Otherwise
                        // the audit is sent with the names gathered so far.
                        if(gsLocalMedia!=null){
                            List<MultipartBody.Part> business4 = new ArrayList<>();
                            business4.add(MultipartBodyUtil.toRequestBodyOfImage("file[]", PicUtils.zipImage(gsLocalMedia.getCompressPath())));
                            mPresenter.upload(Message.obtain(this, "1"), business4,7);
                        }else {
                            // The trailing "|" is trimmed from stores and licenses. The last
                            // argument is true when the starting intent carries an isChangePhone
                            // extra, whatever its value.
                            mPresenter.businessAudit(Message.obtain(this, "1"),
                                    shop_name_et.getText().toString(),
                                    user_name_et.getText().toString(),
                                    id_card_et.getText().toString(),
                                    id_card_z, id_card_b,
                                    phone_et.getText().toString(),
                                    mCityCode + "",
                                    address_et.getText().toString(),
                                    stores.substring(0, stores.length() - 1),
                                    licenses.substring(0, licenses.length() - 1),
                                    addressBean.getProvince(),
                                    addressBean.getCity(),
                                    addressBean.getLat() + "",
                                    addressBean.getLon() + "",
                                    gsLocalMediaStr,
                                    getIntent().hasExtra("isChangePhone"));
                        }


                    }
                }
                break;
            case 3:
                // stores is reset so that the names just uploaded come first, followed by the kept
                // names. For example, new n1, n2 and kept k1 give "n1|n2|k1|".
                stores="";
                //店铺照片上传完成，继续上传营业执照
                List<ImageUploadBean> imageUploadBeans3 = (List<ImageUploadBean>) message.obj;
                for(int i=0;i<imageUploadBeans3.size();i++){
                    stores += imageUploadBeans3.get(i).getName() + "|";
                }
                for (int i = 0; i < uploadedShopImgs.size(); i++) {
                    stores += uploadedShopImgs.get(i) + "|";
                }
                uploadedYYZZImgs.clear();
                List<MultipartBody.Part> business3 = new ArrayList<>();
                for (int i = 0; i < mYYZZImgData.size(); i++) {
                    // The licence list is classified the same way as the shop list in case 2. If
                    // no new licences exist, the kept names fill licenses directly and the chain
                    // moves on to the company picture.
                    if (!TextUtils.isEmpty(mYYZZImgData.get(i).getCompressPath()) && !TextUtils.isEmpty(mYYZZImgData.get(i).getPath())) {
                        business3.add(MultipartBodyUtil.toRequestBodyOfImage("file[]", PicUtils.zipImage(mYYZZImgData.get(i).getPath())));
                    } else if (!TextUtils.isEmpty(mYYZZImgData.get(i).getCompressPath()) && TextUtils.isEmpty(mYYZZImgData.get(i).getPath())) {
                        uploadedYYZZImgs.add(mYYZZImgData.get(i).getCompressPath());
                    }
                }
                if(business3.size()>0){
                    mPresenter.upload(Message.obtain(this, "1"), business3,4);
                }else {
                    for (int i = 0; i < uploadedYYZZImgs.size(); i++) {
                        licenses += uploadedYYZZImgs.get(i) + "|";
                    }
                    if(gsLocalMedia!=null){
                        List<MultipartBody.Part> business4 = new ArrayList<>();
                        business4.add(MultipartBodyUtil.toRequestBodyOfImage("file[]", PicUtils.zipImage(gsLocalMedia.getCompressPath())));
                        mPresenter.upload(Message.obtain(this, "1"), business4,7);
                    }else {
                        mPresenter.businessAudit(Message.obtain(this, "1"),
                                shop_name_et.getText().toString(),
                                user_name_et.getText().toString(),
                                id_card_et.getText().toString(),
                                id_card_z, id_card_b,
                                phone_et.getText().toString(),
                                mCityCode + "",
                                address_et.getText().toString(),
                                stores.substring(0, stores.length() - 1),
                                licenses.substring(0, licenses.length() - 1),
                                addressBean.getProvince(),
                                addressBean.getCity(),
                                addressBean.getLat() + "",
                                addressBean.getLon() + "",
                                gsLocalMediaStr,
                                getIntent().hasExtra("isChangePhone"));
                    }

                }
                break;
            case 4:
                // licenses is rebuilt from the new upload names, then the kept names, before the
                // chain moves on to the company-picture step.
                licenses="";
                List<ImageUploadBean> imageUploadBeans4 = (List<ImageUploadBean>) message.obj;
                for(int i=0;i<imageUploadBeans4.size();i++){
                    licenses += imageUploadBeans4.get(i).getName() + "|";
                }
                for (int i = 0; i < uploadedYYZZImgs.size(); i++) {
                    licenses += uploadedYYZZImgs.get(i) + "|";
                }
                if(gsLocalMedia!=null){
                    List<MultipartBody.Part> business4 = new ArrayList<>();
                    business4.add(MultipartBodyUtil.toRequestBodyOfImage("file[]", PicUtils.zipImage(gsLocalMedia.getCompressPath())));
                    mPresenter.upload(Message.obtain(this, "1"), business4,7);
                }else {
                    mPresenter.businessAudit(Message.obtain(this, "1"),
                            shop_name_et.getText().toString(),
                            user_name_et.getText().toString(),
                            id_card_et.getText().toString(),
                            id_card_z, id_card_b,
                            phone_et.getText().toString(),
                            mCityCode + "",
                            address_et.getText().toString(),
                            stores.substring(0, stores.length() - 1),
                            licenses.substring(0, licenses.length() - 1),
                            addressBean.getProvince(),
                            addressBean.getCity(),
                            addressBean.getLat() + "",
                            addressBean.getLon() + "",
                            gsLocalMediaStr,
                            getIntent().hasExtra("isChangePhone"));
                }
                break;
            case 5:
                //申请成功
                dismissProgressDialog(this);
                ToastUtils.show("提交成功,请等待审核");
                setResult(1);
                killMyself();
                break;
            case 7:
                //公司图片上传完成，提交审核
                List<ImageUploadBean> imageUploadBeans7 = (List<ImageUploadBean>) message.obj;
                // The company picture's server name is stored, then the audit is sent with every
                // name gathered in the earlier steps.
                gsLocalMediaStr = imageUploadBeans7.get(0).getName();

                mPresenter.businessAudit(Message.obtain(this, "1"),
                        shop_name_et.getText().toString(),
                        user_name_et.getText().toString(),
                        id_card_et.getText().toString(),
                        id_card_z, id_card_b,
                        phone_et.getText().toString(),
                        mCityCode + "",
                        address_et.getText().toString(),
                        stores.substring(0, stores.length() - 1),
                        licenses.substring(0, licenses.length() - 1),
                        addressBean.getProvince(),
                        addressBean.getCity(),
                        addressBean.getLat() + "",
                        addressBean.getLon() + "",
                        gsLocalMediaStr,
                        getIntent().hasExtra("isChangePhone"));
                break;
        }
    }

    private void initAuthenticData() {

    }

    /**
     * 禁止输入
     *
     * @param mEditText
     */
    private void setEditNull(EditText mEditText) {
        mEditText.setEnabled(false);
        mEditText.setFocusable(false);
        mEditText.setKeyListener(null);
    }

    /**
     * ButterKnife sends clicks on each listed id here, and the switch picks the action.
     */
    @OnClick({R.id.gs_img_iv,R.id.commit_tv, R.id.address_tv, R.id.sfzfm_delete_iv, R.id.sfzfm_iv, R.id.sfzzm_delete_iv, R.id.sfzzm_iv, R.id.edit_phone_tv, R.id.to_location_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.gs_img_iv:
                // The company picture picker allows one image and skips the explanation dialog
                // shown before the other pickers.
                mImgSelectType = 7;
                new RxPermissions(this).request(WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
                    if (granted) {
                        PictureSelector.create(mActivity)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(1)
                                .isCamera(true)
                                .compress(true)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .forResult(188);

                    } else {
                        ToastUtils.show("请检查相机权限");
                    }
                });
                break;
            case R.id.to_location_tv:
            // Both the location link and the address text open the location screen with request
            // 102. When SharedPreferenceUtil.isFrist() returns false, showInitSDK runs instead and
            // nothing opens.
            case R.id.address_tv:
                if (!SharedPreferenceUtil.isFrist()) {
                    showInitSDK();
                    return;
                }
                Intent intent = new Intent(mContext, LocationBDActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("from", 1);
                startActivityForResult(intent, 102);
                break;
            case R.id.commit_tv:
                commit();
                break;
            case R.id.edit_phone_tv:
                Intent intent1 = new Intent(mContext, EditShopPhoneActivity.class);
                // The current number comes from the fetched bean when present, otherwise from the
                // field. The new number comes back through request 103.
                intent1.putExtra("old_phone", mAuthenticBean != null ? mAuthenticBean.getShop_link_phone() : phone_et.getText().toString());
                intent1.putExtra("fromType", 1);
                startActivityForResult(intent1, 103);
                break;
            case R.id.sfzzm_iv:
                // The front photo is picked in single mode. onActivityResult takes the first
                // result into mSfzzmImg.
                mImgSelectType = 1;
                String[] permissions={WRITE_EXTERNAL_STORAGE};
                if (!PermissionUtils.INSTANCE.checkAllPermission(permissions)){
                    PermissionUtils.INSTANCE.descriptionTool( this, "我们需要您的存储权限，用于打开您的手机相册，以便您选择需要提交的图片");
                }
                new RxPermissions(this).request(WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
                    if (granted) {
                        PictureSelector.create(mActivity)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(1)
                                .isCamera(true)
                                .compress(true)
                                .selectionMode(PictureConfig.SINGLE)
                                .forResult(188);

                    } else {
                        ToastUtils.show("请检查相机权限");
                    }
                });
                break;
            case R.id.sfzzm_delete_iv:
                // Clearing the pick restores the placeholder and hides the delete icon. id_card_z
                // is left untouched, so an earlier uploaded name still satisfies commit().
                mSfzzmImg = null;
                sfzzm_iv.setImageResource(R.mipmap.pic_sczm);
                sfzzm_delete_iv.setVisibility(View.GONE);
                break;
            case R.id.sfzfm_iv:
                mImgSelectType = 2;
                String[] permissions4={WRITE_EXTERNAL_STORAGE};
                if (!PermissionUtils.INSTANCE.checkAllPermission(permissions4)){
                    PermissionUtils.INSTANCE.descriptionTool( this, "我们需要您的存储权限，用于打开您的手机相册，以便您选择需要提交的图片");
                }
                new RxPermissions(this).request(WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
                    if (granted) {
                        PictureSelector.create(mActivity)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(1)
                                .cropCompressQuality(50)
                                .isCamera(true)
                                .compress(true)
                                .selectionMode(PictureConfig.SINGLE)
                                .forResult(188);

                    } else {
                        ToastUtils.show("请检查相机权限");
                    }
                });
                break;
            case R.id.sfzfm_delete_iv:
                mSfzfmImg = null;
                sfzfm_iv.setImageResource(R.mipmap.pic_scfm);
                sfzfm_delete_iv.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Each check runs in order, and the first one that fails shows its toast and returns, so
     * nothing is uploaded until every field passes.
     */
    private void commit() {
        if (shop_name_et.getText().toString().isEmpty()) {
            ToastUtils.show("请输入店铺名称");
            return;
        }

        if (user_name_et.getText().toString().isEmpty()) {
            ToastUtils.show("请输入法人姓名");
            return;
        }

        if (mSfzzmImg==null&&id_card_z.isEmpty()) {
            ToastUtils.show("请选择法人身份证正面");
            return;
        }

        if (mSfzfmImg==null&&id_card_b.isEmpty()) {
            ToastUtils.show("请选择法人身份证反面");
            return;
        }

        // At least one entry must carry a compressPath, counting either a local pick or a kept
        // server image. The add tile alone does not count.
        boolean is_drop_shop_ping_store = false;
        for (int i = 0; i < mShopImgData.size(); i++) {
            if (!TextUtils.isEmpty(mShopImgData.get(i).getCompressPath())) {
                is_drop_shop_ping_store = true;
            }
        }
        if (!is_drop_shop_ping_store) {
            ToastUtils.show("请选择店铺照片");
            return;
        }

        boolean is_drop_shop_ping_license = false;
        for (int i = 0; i < mYYZZImgData.size(); i++) {
            if (!TextUtils.isEmpty(mYYZZImgData.get(i).getCompressPath())) {
                is_drop_shop_ping_license = true;
            }
        }
        if (!is_drop_shop_ping_license) {
            ToastUtils.show("请选择营业执照");
            return;
        }



        if (phone_et.getText().toString().isEmpty()) {
            ToastUtils.show("请输入联系电话");
            return;
        }
        if (addressBean == null) {
            ToastUtils.show("请选择店铺所在城市");
            return;
        }
        if (address_et.getText().toString().isEmpty()) {
            ToastUtils.show("请输入详细地址");
            return;
        }
        if (gsLocalMedia == null) {
            ToastUtils.show("请选择公司图片");
            return;
        }
        // 上传照片
        if(mSfzzmImg!=null){
            List<MultipartBody.Part> parts = new ArrayList<>();
            parts.add(MultipartBodyUtil.toRequestBodyOfImage("file[]", PicUtils.zipImage(mSfzzmImg.getCompressPath())));
            mPresenter.upload(Message.obtain(this, "1"), parts,1);
        }else if(mSfzfmImg!=null){
            List<MultipartBody.Part> parts2 = new ArrayList<>();
            parts2.add(MultipartBodyUtil.toRequestBodyOfImage("file[]", PicUtils.zipImage(mSfzfmImg.getCompressPath())));
            mPresenter.upload(Message.obtain(this, "1"), parts2,2);
        }else {

            uploadedShopImgs.clear();
            // Here shop and licence picks are zipped from compressPath, whereas cases 2 and 3 zip
            // from path. Kept names skip the upload and are appended to stores.
            List<MultipartBody.Part> business2 = new ArrayList<>();
            for (int i = 0; i < mShopImgData.size(); i++) {
                if (!TextUtils.isEmpty(mShopImgData.get(i).getCompressPath()) && !TextUtils.isEmpty(mShopImgData.get(i).getPath())) {
                   business2.add(MultipartBodyUtil.toRequestBodyOfImage("file[]", PicUtils.zipImage(mShopImgData.get(i).getCompressPath())));
                } else if (!TextUtils.isEmpty(mShopImgData.get(i).getCompressPath()) && TextUtils.isEmpty(mShopImgData.get(i).getPath())) {
                    uploadedShopImgs.add(mShopImgData.get(i).getCompressPath());
                }
            }
            if(business2.size()>0){
                mPresenter.upload(Message.obtain(this, "1"), business2,3);
            }else {
                for (int i = 0; i < uploadedShopImgs.size(); i++) {
                    stores += uploadedShopImgs.get(i) + "|";
                }
                uploadedYYZZImgs.clear();
                List<MultipartBody.Part> business3 = new ArrayList<>();
                for (int i = 0; i < mYYZZImgData.size(); i++) {
                    if (!TextUtils.isEmpty(mYYZZImgData.get(i).getCompressPath()) && !TextUtils.isEmpty(mYYZZImgData.get(i).getPath())) {
                        business3.add(MultipartBodyUtil.toRequestBodyOfImage("file[]", PicUtils.zipImage(mYYZZImgData.get(i).getCompressPath())));
                    } else if (!TextUtils.isEmpty(mYYZZImgData.get(i).getCompressPath()) && TextUtils.isEmpty(mYYZZImgData.get(i).getPath())) {
                        uploadedYYZZImgs.add(mYYZZImgData.get(i).getCompressPath());
                    }
                }
                if(business3.size()>0){
                    mPresenter.upload(Message.obtain(this, "1"), business3,4);
                }else {
                    for (int i = 0; i < uploadedYYZZImgs.size(); i++) {
                        licenses += uploadedYYZZImgs.get(i) + "|";
                    }

                    if(gsLocalMedia!=null){
                        List<MultipartBody.Part> business4 = new ArrayList<>();
                        business4.add(MultipartBodyUtil.toRequestBodyOfImage("file[]", PicUtils.zipImage(gsLocalMedia.getCompressPath())));
                        mPresenter.upload(Message.obtain(this, "1"), business4,7);
                    }else {

                        mPresenter.businessAudit(Message.obtain(this, "1"),
                                shop_name_et.getText().toString(),
                                user_name_et.getText().toString(),
                                id_card_et.getText().toString(),
                                id_card_z, id_card_b,
                                phone_et.getText().toString(),
                                mCityCode + "",
                                address_et.getText().toString(),
                                stores.substring(0, stores.length() - 1),
                                licenses.substring(0, licenses.length() - 1),
                                addressBean.getProvince(),
                                addressBean.getCity(),
                                addressBean.getLat() + "",
                                addressBean.getLon() + "",
                                gsLocalMediaStr,
                                getIntent().hasExtra("isChangePhone"));
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. 102 brings the location, 188 brings picker results routed by
        // mImgSelectType, and 103 brings the new phone number.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 102:
                    addressBean = (AddressBean) data.getSerializableExtra("bean");
                    // The label is the province and city separated by a space, and the detail
                    // field is prefilled with the returned address, which the user can still edit.
                    address_tv.setText(addressBean.getProvince() + " " + addressBean.getCity());
                    address_et.setText(addressBean.getAddress());
                    break;
                case 188:
                    // 图片选择结果回调
                    switch (mImgSelectType) {
                        case 1:
                            mSfzzmImg = PictureSelector.obtainMultipleResult(data).get(0);
                            Glide.with(mContext).load(mSfzzmImg.getPath()).into(sfzzm_iv);
                            sfzzm_delete_iv.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            mSfzfmImg = PictureSelector.obtainMultipleResult(data).get(0);
                            Glide.with(mContext).load(mSfzfmImg.getPath()).into(sfzfm_iv);
                            sfzfm_delete_iv.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            // The list is rebuilt as new picks, then kept server names, then an
                            // add tile if there is still room. For example, 3 picks and 1 kept
                            // name make 4 entries, so a tile is added. 4 picks and 1 kept name
                            // make 5, so no tile.
                            List<LocalMedia> shopImgData = PictureSelector.obtainMultipleResult(data);
                            mShopImgData.clear();
                            mShopImgData.addAll(shopImgData);
                            for (int i = 0; i < uploadedShopImgs.size(); i++) {
                                LocalMedia bean = new LocalMedia();
                                bean.setCompressPath(uploadedShopImgs.get(i));
                                mShopImgData.add(bean);
                            }
                            if (mShopImgData.size() < 5) {
                                mShopImgData.add(new LocalMedia());
                            }
                            mShopAdapter.notifyDataSetChanged();
                            break;
                        case 4:
                            // Same rebuild for licences: picks first, then kept names, then a tile
                            // while under five entries.
                            List<LocalMedia> yyzzImgData = PictureSelector.obtainMultipleResult(data);
                            mYYZZImgData.clear();
                            mYYZZImgData.addAll(yyzzImgData);
                            for (int i = 0; i < uploadedYYZZImgs.size(); i++) {
                                LocalMedia bean = new LocalMedia();
                                bean.setCompressPath(uploadedYYZZImgs.get(i));
                                mYYZZImgData.add(bean);
                            }
                            if (mYYZZImgData.size() < 5) {
                                mYYZZImgData.add(new LocalMedia());
                            }
                            mYYZZAdapter.notifyDataSetChanged();
                            break;
                        case 7:
                            List<LocalMedia> gsImgData = PictureSelector.obtainMultipleResult(data);
                            // The preview and the later upload both use the picture's
                            // compressPath.
                            gsLocalMedia = gsImgData.get(0);
                            Glide.with(mActivity).load(gsImgData.get(0).getCompressPath()).into(gs_img_iv);
                            break;
                    }
                    break;
                case 103:
                    // The edit screen returns the new number under the "mobile" extra.
                    phone_et.setText(data.getStringExtra("mobile"));
                    break;
            }
        }
    }

    /**
     * 读取assets目录下的city.json为String
     */
    private static String loadAddressInfoFromAssets(Context context) {
        StringBuffer sb = new StringBuffer();
        try {
            InputStream is = context.getResources().getAssets().open("city.json");
            InputStreamReader streamReader = new InputStreamReader(is, "UTF-8");
            BufferedReader reader = new BufferedReader(streamReader);
            String s;
            while ((s = reader.readLine()) != null) {
                sb.append(s);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return sb.toString();
    }
}
