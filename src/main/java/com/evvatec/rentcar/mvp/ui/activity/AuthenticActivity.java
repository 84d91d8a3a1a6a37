/*
 * Presents a dealer verification form: shop name, contact person, ID number, both sides of an ID
 * card, up to three shop photos and three licence photos, a company photo, phone, location and
 * address. On entry, the intent's type decides the mode. Type 1 loads the stored record once and
 * locks it, type 2 loads it for resubmission, and any other value starts with an empty form.
 * Submitting runs a strict chain through the presenter: front ID, back ID, shop photos, licences,
 * then company photo. Each step is started by the previous upload's result in handleMessage, and
 * steps with nothing new are skipped inline. The chain ends in businessAudit or shopEdit. Image
 * lists mark server images by a compress path with no original path, and the chain uses that split
 * to decide what to upload and what to resend as a stored URL.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.AddressBean;
import com.evvatec.rentcar.mvp.model.api.bean.AuthenticBean;
import com.evvatec.rentcar.mvp.model.api.bean.ImageUploadBean;
import com.evvatec.rentcar.mvp.model.api.bean.ProvinceModel;
import com.evvatec.rentcar.mvp.presenter.AuthenticPresenter;
import com.evvatec.rentcar.utils.MultipartBodyUtil;
import com.evvatec.rentcar.utils.PicUtils;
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
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import okhttp3.MultipartBody;

/**
 * 经销商实名认资料
 */
public class AuthenticActivity extends BaseActivity<AuthenticPresenter> implements IView {

    /**
     * The bound views below make up the form; onStart hides top_ll in every mode except type 2,
     * where it is left as laid out.
     */
    @BindView(R.id.top_ll)
    LinearLayout top_ll;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.shop_name_et)
    EditText shop_name_et;
    @BindView(R.id.shop_img_rv)
    RecyclerView shop_img_rv;
    @BindView(R.id.user_name_et)
    EditText user_name_et;
    @BindView(R.id.sfzzm_iv)
    ImageView sfzzm_iv;
    @BindView(R.id.sfzfm_iv)
    ImageView sfzfm_iv;
    @BindView(R.id.gs_img_iv)
    ImageView gs_img_iv;
    @BindView(R.id.sfzzm_delete_iv)
    ImageView sfzzm_delete_iv;
    @BindView(R.id.sfzfm_delete_iv)
    ImageView sfzfm_delete_iv;
    @BindView(R.id.rzz_iv)
    ImageView rzz_iv;
    @BindView(R.id.yyzz_img_rv)
    RecyclerView yyzz_img_rv;
    @BindView(R.id.reject_ll)
    LinearLayout reject_ll;
    @BindView(R.id.reject_tv)
    TextView reject_tv;
    @BindView(R.id.rz_hg_iv)
    ImageView rz_hg_iv;
    @BindView(R.id.rz_hg_tv)
    TextView rz_hg_tv;
    @BindView(R.id.commit_tv)
    TextView commit_tv;
    @BindView(R.id.id_card_et)
    EditText id_card_et;
    @BindView(R.id.address_tv)
    TextView address_tv;
    @BindView(R.id.phone_et)
    EditText phone_et;
    @BindView(R.id.address_et)
    EditText address_et;
    @BindView(R.id.gs_tv)
    TextView gs_tv;
    @BindView(R.id.yyzz_tv)
    TextView yyzz_tv;
    @BindView(R.id.edit_phone_tv)
    SuperTextView edit_phone_tv;

    /**
     * Shop photos backing mShopAdapter. Each entry is one of three kinds: an empty LocalMedia
     * acting as the add tile, a freshly picked image with both path and compress path set, or an
     * image already on the server whose URL sits in the compress path alone. The submit chain
     * tells new images from uploaded ones by exactly this split.
     */
    private List<LocalMedia> mShopImgData = new ArrayList<>();
    private BaseQuickAdapter<LocalMedia, BaseViewHolder> mShopAdapter;
    /**
     * Licence photos backing mYYZZAdapter, with the same three kinds of entries and the same limit
     * of three as mShopImgData.
     */
    private List<LocalMedia> mYYZZImgData = new ArrayList<>();
    private BaseQuickAdapter<LocalMedia, BaseViewHolder> mYYZZAdapter;
    /**
     * Set just before a picker opens and read in onActivityResult. Every picker returns with
     * request code 188, so this value alone decides which slot receives the chosen images.
     */
    private int mImgSelectType = 0;//0未选择 1身份证正面 2身份证反面 3店铺照片 4营业执照 7公司照片
    /**
     * Newly picked ID photos; while one is null, commit accepts the stored name in id_card_z or
     * id_card_b instead, and the chain skips that upload.
     */
    private LocalMedia mSfzzmImg = null;
    private LocalMedia mSfzfmImg = null;
    private OptionsPickerView<String> optionsPickerView;
    /**
     * City id chosen in the options picker; initAuthenticData sets it to "0" for a stored record,
     * and it is sent as the city argument of businessAudit.
     */
    private String mCityCode = "";
    /**
     * Location returned by LocationBDActivity or rebuilt from the stored record. commit refuses to
     * submit while it is null, and every businessAudit call reads province, city, latitude and
     * longitude from it.
     */
    private AddressBean addressBean = null;
    /**
     * proString and areaString are parallel lists: areaString.get(i) holds the city names under
     * proString.get(i), the shape the two-column picker expects.
     */
    private List<String> proString = new ArrayList<>();
    private List<List<String>> areaString = new ArrayList<>();
    private List<ProvinceModel> provinceList;
    /**
     * Read from the intent on every onStart. Type 1 blocks image picking, location and phone
     * changes and removes the add tiles. Type 2 routes the final step of the chain to
     * businessAudit, while other types end most paths in shopEdit.
     */
    private int type = 0;//0原型   1审核中 2审核拒绝
    /**
     * Keeps businessInfo to the first onStart. onStart runs again after returning from the picker,
     * viewer or location screen, and a second load would overwrite the user's edits.
     */
    private int isFrist = 0;//审核中时只加载一次资料
    /**
     * URLs of images already on the server. They are rebuilt from the adapter lists before each
     * upload pass and appended after the new upload names when stores and licenses are assembled.
     */
    private List<String> uploadedShopImgs = new ArrayList<>();//已上传的店铺
    private List<String> uploadedYYZZImgs = new ArrayList<>();//已上传的营业执照
    /**
     * Names of the ID photos. initAuthenticData fills them from the stored record, and
     * handleMessage cases 1 and 2 replace them with upload results.
     */
    String id_card_z = "";
    String id_card_b = "";
    /**
     * Image names joined with a trailing '|'. The submit calls drop the last character, so
     * "a.jpg|b.jpg|" is sent as "a.jpg|b.jpg".
     */
    String stores = "";
    String licenses = "";
    /**
     * gsLocalMedia is a newly picked company photo still to be uploaded; gsLocalMediaStr is the
     * uploaded or stored name. commit needs at least one of the two.
     */
    LocalMedia gsLocalMedia = null;
    String gsLocalMediaStr = "";
    /**
     * Stored dealer data from businessInfo; null until case 0 arrives. The phone-edit screen takes
     * its phone as the old number when present.
     */
    AuthenticBean mAuthenticBean;

    /**
     * Returns the layout id for the base activity to inflate before initData runs.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_authentic;
    }

    /**
     * Sets up the title bar, both photo strips and the city picker data from assets. With the
     * isMain extra it also turns the form into a read-only view.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setLeftButtonListener(v -> killMyself());
        mTitleBar.setTitleText("完善信息");
        // Seeds each list with an empty LocalMedia so its strip shows the add tile before any
        // image exists.
        mShopImgData.add(new LocalMedia());
        initShopRecyclerView();
        mYYZZImgData.add(new LocalMedia());
        initYYZZRecyclerView();


        Gson gson = new Gson();

        Type listType = new TypeToken<List<ProvinceModel>>() {
        }.getType();

        // city.json parses into provinces, each with a child list of cities. The loop copies only
        // the names for the picker, while provinceList keeps the ids that the selection listener
        // looks up by index.
        provinceList = gson.fromJson(loadAddressInfoFromAssets(this).trim(), listType);
        for (int i = 0; i < provinceList.size(); i++) {
            proString.add(provinceList.get(i).getArea_name());
            List<String> list = new ArrayList<>();
            for (int j = 0; j < provinceList.get(i).get_child().size(); j++) {
                list.add(provinceList.get(i).get_child().get(j).getArea_name());
            }
            areaString.add(list);
        }


        optionsPickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Example: options1 = 2 and option2 = 0 show province 2's name followed by its
                // first city's name, and store that city's id in mCityCode. All three lists are
                // indexed alike, so their order must stay in step.
                address_tv.setText(proString.get(options1) + areaString.get(options1).get(option2));
                mCityCode = provinceList.get(options1).get_child().get(option2).getId();
            }
        })
                .setTitleText("店铺所在城市")
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setTitleSize(17)
                .setCancelText("取消")
                .setCancelColor(Color.parseColor("#666666"))
                .setSubmitColor(Color.parseColor("#2FBAFF"))
                .setSubmitText("确认")
                .build();
        // Linking the lists here makes row i of the first column show areaString.get(i) in the
        // second.
        optionsPickerView.setPicker(proString, areaString);

        // With the isMain extra the five text fields are locked and the submit button hidden;
        // image taps still follow type.
        if (getIntent().hasExtra("isMain")) {
            setEditNull(address_et);
            setEditNull(id_card_et);
            setEditNull(user_name_et);
            setEditNull(phone_et);
            setEditNull(shop_name_et);
            commit_tv.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on every return to the screen, re-reading type. Types 1 and 2 load the stored record
     * once through businessInfo, with a progress dialog that case 0 of handleMessage closes.
     */
    @Override
    protected void onStart() {
        super.onStart();
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            top_ll.setVisibility(View.GONE);
            if (isFrist == 0) {
                showProgressDialog("请稍后", this);
                mPresenter.businessInfo(Message.obtain(this, "1"));
                isFrist = 1;
            }
        } else if (type == 2) {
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
     * Sets up the horizontal licence strip. Tapping the add tile opens a picker of up to three
     * images, tapping an image opens the full-screen viewer, and the delete icon removes a tile.
     */
    private void initYYZZRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        yyzz_img_rv.setLayoutManager(linearLayoutManager);
        mYYZZAdapter = new BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_car_img_rv, mYYZZImgData) {

            @Override
            protected void convert(BaseViewHolder helper, LocalMedia item) {
                // In review mode the delete icon keeps its layout visibility; otherwise it shows
                // only on tiles holding an image, never on the add tile.
                if (type != 1) {
                    helper.setVisible(R.id.iv_delete, !TextUtils.isEmpty(item.getCompressPath()));
                }
                // A picked image and a server image both render from the compress path; only the
                // add tile, which has neither path, shows the upload icon.
                if (!TextUtils.isEmpty(item.getCompressPath()) && !TextUtils.isEmpty(item.getPath())) {
                    Glide.with(mContext).load(item.getCompressPath()).into(((ImageView) helper.getView(R.id.img_iv)));
                } else if (!TextUtils.isEmpty(item.getCompressPath()) && TextUtils.isEmpty(item.getPath())) {
                    Glide.with(mContext).load(item.getCompressPath()).into(((ImageView) helper.getView(R.id.img_iv)));
                } else {
                    helper.setImageResource(R.id.img_iv, R.mipmap.icon_sc);
                }

                helper.addOnClickListener(R.id.iv_delete);
            }


        };
        yyzz_img_rv.setAdapter(mYYZZAdapter);
        mYYZZAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    // A full strip of three images has no add tile, so one is appended before
                    // removal to keep a way to add more. Example: [a, b, c] becomes [a, b, c, +],
                    // and removing b leaves [a, c, +].
                    if (mYYZZImgData.size() == 3 && !TextUtils.isEmpty(mYYZZImgData.get(mYYZZImgData.size() - 1).getCompressPath())) {
                        mYYZZImgData.add(new LocalMedia());
                    }

                    // When the removed tile's URL matches a kept server URL, that entry is dropped
                    // so the deleted image is not resent in licenses.
                    for (int i = 0; i < uploadedYYZZImgs.size(); i++) {
                        if (mYYZZImgData.get(position).getCompressPath().equals(uploadedYYZZImgs.get(i))) {
                            uploadedYYZZImgs.remove(i);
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
                // A tile with neither path is the add tile and opens the picker; any other tile
                // opens the viewer.
                if (TextUtils.isEmpty(mYYZZImgData.get(position).getCompressPath()) && TextUtils.isEmpty(mYYZZImgData.get(position).getPath())) {
                    if (type == 1) {
                        return;
                    }
                    // Only freshly picked images, with both paths, are preselected. Server images
                    // stay out of the picker and are re-added from uploadedYYZZImgs when the
                    // result comes back.
                    List<LocalMedia> list = new ArrayList<>();
                    for (int i = 0; i < mYYZZImgData.size(); i++) {
                        if (!TextUtils.isEmpty(mYYZZImgData.get(i).getCompressPath()) && !TextUtils.isEmpty(mYYZZImgData.get(i).getPath())) {
                            list.add(mYYZZImgData.get(i));
                        }
                    }
                    mImgSelectType = 4;
                    // Storage permissions are requested on each tap. The picker opens only when
                    // they are granted, and its result arrives in onActivityResult under request
                    // code 188.
                    new RxPermissions(AuthenticActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
                        if (granted) {
                            PictureSelector.create(mActivity).openGallery(PictureMimeType.ofImage())
                                    .selectionMedia(list)
                                    .maxSelectNum(3)// 最大图片选择数量
                                    .isCamera(true)
                                    .compress(true)
                                    .selectionMode(PictureConfig.MULTIPLE)
                                    .forResult(188);//结果回调onActivityResult code
                        } else {
                            ToastUtils.showShort("请检查相机权限");

                        }
                    });
                } else {
                    // Builds the viewer's path list, preferring the compress path and falling back
                    // to the original path; the add tile contributes no entry.
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < mYYZZImgData.size(); i++) {
                        if (!TextUtils.isEmpty(mYYZZImgData.get(i).getCompressPath())) {
                            list.add(mYYZZImgData.get(i).getCompressPath());
                        } else if (!TextUtils.isEmpty(mYYZZImgData.get(i).getPath())) {
                            list.add(mYYZZImgData.get(i).getPath());
                        }
                    }
                    Intent i = new Intent(mContext, ShowImageActivity.class);
                    i.putExtra("position", position);
                    i.putExtra("images", (Serializable) list);
                    startActivity(i);
                }
            }
        });
    }

    /**
     * Sets up the shop photo strip with the same tile rules as the licence strip. Here the delete
     * click is registered before the visibility check, and the picker also sets a crop compress
     * quality of 50.
     */
    private void initShopRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shop_img_rv.setLayoutManager(linearLayoutManager);
        mShopAdapter = new BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_car_img_rv, mShopImgData) {

            @Override
            protected void convert(BaseViewHolder helper, LocalMedia item) {
                helper.addOnClickListener(R.id.iv_delete);
                if (type != 1) {
                    helper.setVisible(R.id.iv_delete, !TextUtils.isEmpty(item.getCompressPath()));
                }
                if (!TextUtils.isEmpty(item.getCompressPath()) && !TextUtils.isEmpty(item.getPath())) {
                    Glide.with(mContext).load(item.getCompressPath()).into(((ImageView) helper.getView(R.id.img_iv)));
                } else if (!TextUtils.isEmpty(item.getCompressPath()) && TextUtils.isEmpty(item.getPath())) {
                    Glide.with(mContext).load(item.getCompressPath()).into(((ImageView) helper.getView(R.id.img_iv)));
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
                    // Same guard as the licence strip: with three images and no add tile, one is
                    // appended before removal so adding stays possible.
                    if (mShopImgData.size() == 3 && !TextUtils.isEmpty(mShopImgData.get(mShopImgData.size() - 1).getCompressPath())) {
                        mShopImgData.add(new LocalMedia());
                    }

                    // A deleted server image is removed from the kept URLs so it is not resent in
                    // stores.
                    for (int i = 0; i < uploadedShopImgs.size(); i++) {
                        if (mShopImgData.get(position).getCompressPath().equals(uploadedShopImgs.get(i))) {
                            uploadedShopImgs.remove(i);
                        }
                    }
                    mShopImgData.remove(position);
                    mShopAdapter.notifyDataSetChanged();
                }
            }
        });
        mShopAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The add tile opens the picker unless the screen is in review mode; other tiles open
            // the viewer at the tapped position.
            if (TextUtils.isEmpty(mShopImgData.get(position).getCompressPath()) && TextUtils.isEmpty(mShopImgData.get(position).getPath())) {
                if (type == 1) {
                    return;
                }
                // Preselects only locally picked images; kept server images are merged back in
                // onActivityResult.
                List<LocalMedia> list = new ArrayList<>();
                for (int i = 0; i < mShopImgData.size(); i++) {
                    if (!TextUtils.isEmpty(mShopImgData.get(i).getCompressPath()) && !TextUtils.isEmpty(mShopImgData.get(i).getPath())) {
                        list.add(mShopImgData.get(i));
                    }
                }
                mImgSelectType = 3;
                new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
                    if (granted) {
                        PictureSelector.create(mActivity).openGallery(PictureMimeType.ofImage())
                                .selectionMedia(list)
                                .maxSelectNum(3)// 最大图片选择数量
                                .cropCompressQuality(50)
                                .isCamera(true)
                                .compress(true)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .forResult(188);//结果回调onActivityResult code
                    } else {
                        ToastUtils.showShort("请检查相机权限");
                    }
                });
            } else {
                // Viewer list takes the compress path first, else the original path.
                List<String> list = new ArrayList<>();
                for (int i = 0; i < mShopImgData.size(); i++) {
                    if (!TextUtils.isEmpty(mShopImgData.get(i).getCompressPath())) {
                        list.add(mShopImgData.get(i).getCompressPath());
                    } else if (!TextUtils.isEmpty(mShopImgData.get(i).getPath())) {
                        list.add(mShopImgData.get(i).getPath());
                    }

                }
                Intent i = new Intent(mContext, ShowImageActivity.class);
                i.putExtra("position", position);
                i.putExtra("images", (Serializable) list);
                startActivity(i);
            }
        });
    }

    @Override
    public void showLoading() {

    }

    /**
     * Closes the progress dialog opened by commit or onStart.
     */
    @Override
    public void hideLoading() {
        dismissProgressDialog(mActivity);
    }

    /**
     * Shows presenter text as a snackbar; a null message fails the precondition check first.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }


    /**
     * Continues the submit chain. Each presenter upload call carries a tag, and this switch has a
     * case for each tag, so steps run in the order front ID (1), back ID (2), shop photos (3),
     * licences (4), company photo (7), then businessAudit or shopEdit. When a step has no new
     * images, its case runs the next step's code inline instead of uploading. Case 0 delivers the
     * stored record.
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            // Cases 10 and 5 both close the dialog, return result 1 to the caller and finish the
            // screen.
            case 10://提交成功
                dismissProgressDialog(this);
                ToastUtils.showShort("提交成功");
                setResult(1);
                killMyself();
                break;
            case 7://上传公司照片
                List<ImageUploadBean> datali7 = (List<ImageUploadBean>) message.obj;
                // A single company photo is sent, so only the first result name is used.
                gsLocalMediaStr = datali7.get(0).getName();

                // In rejected mode the whole record is resubmitted with the new company photo
                // name; otherwise only phone, shop name and photo name go to shopEdit.
                if (type == 2) {
                    mPresenter.businessAudit(Message.obtain(this, "1"), shop_name_et.getText().toString(),
                            user_name_et.getText().toString(), id_card_et.getText().toString(), id_card_z, id_card_b,
                            phone_et.getText().toString(), mCityCode + "", address_et.getText().toString(), stores.substring(0, stores.length() - 1), licenses.substring(0, licenses.length() - 1),
                            addressBean.getProvince() == null ? "" : addressBean.getProvince(), addressBean.getCity() == null ? "" : addressBean.getCity(),
                            addressBean.getLat() + "", addressBean.getLon() + "", gsLocalMediaStr, getIntent().hasExtra("isChangePhone"));
                } else {
                    mPresenter.shopEdit(Message.obtain(this, "1"), phone_et.getText().toString(), shop_name_et.getText().toString(), gsLocalMediaStr);
                }


                break;
            case 5://提交成功
                dismissProgressDialog(this);
                ToastUtils.showShort("提交成功");
                setResult(1);
                killMyself();
                break;
            case 4://上传营业执照
                // licenses is rebuilt from scratch: new upload names first, then the kept server
                // URLs. Example: upload result u1 and kept URL s1 give "u1|s1|", sent as "u1|s1".
                licenses = "";

                List<ImageUploadBean> datali4 = (List<ImageUploadBean>) message.obj;
                for (int i = 0; i < datali4.size(); i++) {
                    licenses = licenses + datali4.get(i).getName() + "|";
                }
                for (int i = 0; i < uploadedYYZZImgs.size(); i++) {
                    licenses = licenses + uploadedYYZZImgs.get(i) + "|";
                }

                // Next step: upload a newly picked company photo if there is one; otherwise submit
                // with the stored name in gsLocalMediaStr.
                if (gsLocalMedia != null) {
                    List<MultipartBody.Part> listpart7 = new ArrayList<>();
                    listpart7.add(MultipartBodyUtil.toRequestBodyOfImage("file[]", PicUtils.zipImage(gsLocalMedia.getCompressPath())));
                    mPresenter.upload(Message.obtain(this, "1"), listpart7, 7);
                } else {
                    mPresenter.businessAudit(Message.obtain(this, "1"), shop_name_et.getText().toString(),
                            user_name_et.getText().toString(), id_card_et.getText().toString(), id_card_z, id_card_b,
                            phone_et.getText().toString(), mCityCode + "", address_et.getText().toString(), stores.substring(0, stores.length() - 1), licenses.substring(0, licenses.length() - 1),
                            addressBean.getProvince() == null ? "" : addressBean.getProvince(), addressBean.getCity() == null ? "" : addressBean.getCity(),
                            addressBean.getLat() + "", addressBean.getLon() + "", gsLocalMediaStr, getIntent().hasExtra("isChangePhone"));
                }


                break;
            case 3://上传店铺
                // stores is rebuilt the same way: uploaded names followed by kept shop URLs.
                stores = "";
                List<ImageUploadBean> datali = (List<ImageUploadBean>) message.obj;
                for (int i = 0; i < datali.size(); i++) {
                    stores = stores + datali.get(i).getName() + "|";
                }
                for (int i = 0; i < uploadedShopImgs.size(); i++) {
                    stores = stores + uploadedShopImgs.get(i) + "|";
                }

                // Sorts the licence tiles. Picked images are zipped from their original path into
                // the multipart body, and server-only tiles go to the kept URL list. With nothing
                // new, licenses is built from the kept URLs and the chain moves on to the company
                // photo step.
                uploadedYYZZImgs.clear();
                List<MultipartBody.Part> listpart4 = new ArrayList<>();
                for (int i = 0; i < mYYZZImgData.size(); i++) {
                    if (!TextUtils.isEmpty(mYYZZImgData.get(i).getCompressPath()) && !TextUtils.isEmpty(mYYZZImgData.get(i).getPath())) {
                        listpart4.add(MultipartBodyUtil.toRequestBodyOfImage("file[]", PicUtils.zipImage(mYYZZImgData.get(i).getPath())));
                    } else if (!TextUtils.isEmpty(mYYZZImgData.get(i).getCompressPath()) && TextUtils.isEmpty(mYYZZImgData.get(i).getPath())) {
                        uploadedYYZZImgs.add(mYYZZImgData.get(i).getCompressPath());
                    }
                }
                if (listpart4.size() > 0) {
                    mPresenter.upload(Message.obtain(this, "1"), listpart4, 4);
                } else {
                    for (int i = 0; i < uploadedYYZZImgs.size(); i++) {
                        licenses = licenses + uploadedYYZZImgs.get(i) + "|";
                    }
                    if (gsLocalMedia != null) {
                        List<MultipartBody.Part> listpart7 = new ArrayList<>();
                        listpart7.add(MultipartBodyUtil.toRequestBodyOfImage("file[]", PicUtils.zipImage(gsLocalMedia.getCompressPath())));
                        mPresenter.upload(Message.obtain(this, "1"), listpart7, 7);
                    } else {

                        mPresenter.businessAudit(Message.obtain(this, "1"), shop_name_et.getText().toString(),
                                user_name_et.getText().toString(), id_card_et.getText().toString(), id_card_z, id_card_b,
                                phone_et.getText().toString(), mCityCode + "", address_et.getText().toString(), stores.substring(0, stores.length() - 1), licenses.substring(0, licenses.length() - 1),
                                addressBean.getProvince() == null ? "" : addressBean.getProvince(), addressBean.getCity() == null ? "" : addressBean.getCity(),
                                addressBean.getLat() + "", addressBean.getLon() + "", gsLocalMediaStr, getIntent().hasExtra("isChangePhone"));
                    }
                }
                break;
            case 2://身份证反面
                List<ImageUploadBean> datali2 = (List<ImageUploadBean>) message.obj;
                // Stores the back ID name, then starts the shop photo step with the same split
                // between new and kept images.
                id_card_b = datali2.get(0).getName();

                uploadedShopImgs.clear();
                List<MultipartBody.Part> listpart = new ArrayList<>();
                for (int i = 0; i < mShopImgData.size(); i++) {
                    if (!TextUtils.isEmpty(mShopImgData.get(i).getCompressPath()) && !TextUtils.isEmpty(mShopImgData.get(i).getPath())) {
                        listpart.add(MultipartBodyUtil.toRequestBodyOfImage("file[]", PicUtils.zipImage(mShopImgData.get(i).getPath())));
                    } else if (!TextUtils.isEmpty(mShopImgData.get(i).getCompressPath()) && TextUtils.isEmpty(mShopImgData.get(i).getPath())) {
                        uploadedShopImgs.add(mShopImgData.get(i).getCompressPath());
                    }
                }
                if (listpart.size() > 0) {
                    mPresenter.upload(Message.obtain(this, "1"), listpart, 3);
                } else {
                    // No new shop photos: stores gets only the kept URLs, and the licence step
                    // runs inline right here.
                    for (int i = 0; i < uploadedShopImgs.size(); i++) {
                        stores = stores + uploadedShopImgs.get(i) + "|";
                    }
                    uploadedYYZZImgs.clear();
                    List<MultipartBody.Part> listpart1 = new ArrayList<>();
                    for (int i = 0; i < mYYZZImgData.size(); i++) {
                        if (!TextUtils.isEmpty(mYYZZImgData.get(i).getCompressPath()) && !TextUtils.isEmpty(mYYZZImgData.get(i).getPath())) {
                            listpart1.add(MultipartBodyUtil.toRequestBodyOfImage("file[]", PicUtils.zipImage(mYYZZImgData.get(i).getPath())));
                        } else if (!TextUtils.isEmpty(mYYZZImgData.get(i).getCompressPath()) && TextUtils.isEmpty(mYYZZImgData.get(i).getPath())) {
                            uploadedYYZZImgs.add(mYYZZImgData.get(i).getCompressPath());
                        }
                    }
                    if (listpart1.size() > 0) {
                        mPresenter.upload(Message.obtain(this, "1"), listpart1, 4);
                    } else {
                        for (int i = 0; i < uploadedYYZZImgs.size(); i++) {
                            licenses = licenses + uploadedYYZZImgs.get(i) + "|";
                        }

                        // The last step either uploads a new company photo (tag 7) or submits,
                        // choosing businessAudit for type 2 and shopEdit otherwise.
                        if (gsLocalMedia != null) {
                            List<MultipartBody.Part> listpart7 = new ArrayList<>();
                            listpart7.add(MultipartBodyUtil.toRequestBodyOfImage("file[]", PicUtils.zipImage(gsLocalMedia.getCompressPath())));
                            mPresenter.upload(Message.obtain(this, "1"), listpart7, 7);
                        } else if (type == 2) {
                            mPresenter.businessAudit(Message.obtain(this, "1"), shop_name_et.getText().toString(),
                                    user_name_et.getText().toString(), id_card_et.getText().toString(), id_card_z, id_card_b,
                                    phone_et.getText().toString(), mCityCode + "", address_et.getText().toString(), stores.substring(0, stores.length() - 1), licenses.substring(0, licenses.length() - 1),
                                    addressBean.getProvince() == null ? "" : addressBean.getProvince(), addressBean.getCity() == null ? "" : addressBean.getCity(),
                                    addressBean.getLat() + "", addressBean.getLon() + "", gsLocalMediaStr, getIntent().hasExtra("isChangePhone"));
                        } else {
                            mPresenter.shopEdit(Message.obtain(this, "1"), phone_et.getText().toString(), shop_name_et.getText().toString(), gsLocalMediaStr);
                        }
                    }
                }
                break;
            case 1://身份证正面

                List<ImageUploadBean> datali1 = (List<ImageUploadBean>) message.obj;
                // With the front ID name stored, the back ID upload follows under tag 2, zipped
                // from mSfzfmImg's original path.
                id_card_z = datali1.get(0).getName();

                List<MultipartBody.Part> listpart2 = new ArrayList<>();
                listpart2.add(MultipartBodyUtil.toRequestBodyOfImage("file[]", PicUtils.zipImage(mSfzfmImg.getPath())));
                mPresenter.upload(Message.obtain(this, "1"), listpart2, 2);


                break;
            case 0://经销商信息
                // Stored record arrives: the form is filled and the loading dialog closed.
                mAuthenticBean = (AuthenticBean) message.obj;
                initAuthenticData();
                dismissProgressDialog(this);

                break;
        }
    }

    /**
     * Fills the form from mAuthenticBean and turns its image URLs into compress-path-only entries,
     * so the submit chain treats them as already uploaded.
     */
    private void initAuthenticData() {
        shop_name_et.setText(mAuthenticBean.getShop_name());
        user_name_et.setText(mAuthenticBean.getShop_link_man());
        address_et.setText(mAuthenticBean.getShop_address());
        address_tv.setText(mAuthenticBean.getShop_address());
        // The stored record supplies no city id here, so "0" is what businessAudit receives unless
        // mCityCode is set again.
        mCityCode = "0";
        phone_et.setText(mAuthenticBean.getShop_link_phone());
        id_card_z = mAuthenticBean.getId_card_z();
        id_card_b = mAuthenticBean.getId_card_b();

        if (!TextUtils.isEmpty(id_card_z)) {
            Glide.with(mContext).load(id_card_z).into(sfzzm_iv);
        }
        if (!TextUtils.isEmpty(id_card_b)) {
            Glide.with(mContext).load(id_card_b).into(sfzfm_iv);
        }
        // Rebuilt from the stored fields so commit's location check passes without reopening the
        // location screen. Province stays unset, and the submit calls turn a null province into an
        // empty string.
        addressBean = new AddressBean();
        id_card_et.setText(mAuthenticBean.getId_card());
        addressBean.setAddress(mAuthenticBean.getShop_address());
        addressBean.setLon(mAuthenticBean.getLng());
        addressBean.setLat(mAuthenticBean.getLat());
        addressBean.setCity(mAuthenticBean.getCity_area());
        mShopImgData.clear();
        // Counters show how many images the server holds, out of three.
        yyzz_tv.setText("营业执照照片(" + mAuthenticBean.getLicenses().size() + "/3)");
        gs_tv.setText("公司照片(" + mAuthenticBean.getShop_cover().size() + "/3)");
        for (int i = 0; i < mAuthenticBean.getShop_cover().size(); i++) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setCompressPath(mAuthenticBean.getShop_cover().get(i));
            mShopImgData.add(localMedia);
        }
        // An add tile is appended only when room remains and the form is editable; in review mode
        // the strips show stored images alone.
        if (mShopImgData.size() < 3 && type != 1) {
            mShopImgData.add(new LocalMedia());
        }
        mShopAdapter.notifyDataSetChanged();
        mYYZZImgData.clear();
        for (int i = 0; i < mAuthenticBean.getLicenses().size(); i++) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setCompressPath(mAuthenticBean.getLicenses().get(i));
            mYYZZImgData.add(localMedia);
        }
        if (mYYZZImgData.size() < 3 && type != 1) {
            mYYZZImgData.add(new LocalMedia());
        }
        mYYZZAdapter.notifyDataSetChanged();

        // Seeds the kept URL lists with all stored images, so a submit without changes resends the
        // same names.
        uploadedShopImgs.clear();
        uploadedYYZZImgs.clear();
        uploadedShopImgs.addAll(mAuthenticBean.getShop_cover());
        uploadedYYZZImgs.addAll(mAuthenticBean.getLicenses());
        if (type == 1) {
            setEditNull(address_et);
            setEditNull(id_card_et);
            setEditNull(user_name_et);
        }
        // The stored company photo name satisfies commit's check until a new photo is picked.
        gsLocalMediaStr = mAuthenticBean.getShop_logo();
        Glide.with(mContext)
                .load(mAuthenticBean.getShop_logo())
                .into(gs_img_iv);

    }

    /**
     * Makes an EditText read-only: disabled, not focusable, and with no key listener to turn key
     * presses into text.
     */
    private void setEditNull(EditText et) {
        et.setEnabled(false);
        et.setFocusable(false);
        et.setKeyListener(null);
    }

    /**
     * Builds the presenter from the app component that ArtUtils obtains from this context.
     */
    @Override
    public AuthenticPresenter obtainPresenter() {
        return new AuthenticPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * Handles taps on the ID photos and their delete icons, submit, location, phone edit and
     * company photo. Most actions return early in review mode; submit, the delete icons and the
     * company photo do not check type here.
     */
    @OnClick({R.id.sfzzm_iv, R.id.sfzfm_iv, R.id.sfzzm_delete_iv,
            R.id.sfzfm_delete_iv, R.id.commit_tv, R.id.to_location_tv,
            R.id.address_tv, R.id.edit_phone_tv,R.id.gs_img_iv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.sfzzm_iv://身份证正面

                if (type == 1) {
                    return;
                }
                // mImgSelectType is set before the permission request so that the shared 188
                // result is routed to the front ID slot.
                mImgSelectType = 1;
                new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
                    if (granted) {
                        PictureSelector.create(mActivity).openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(1)// 最大图片选择数量
                                .isCamera(true)
                                .compress(true)
                                .selectionMode(PictureConfig.SINGLE)
                                .forResult(188);//结果回调onActivityResult code
                    } else {
                        ToastUtils.showShort("请检查相机权限");
                    }
                });
                break;
            case R.id.sfzfm_iv://身份证反面

                if (type == 1) {
                    return;
                }
                // Routes the next 188 result to the back ID slot; this picker also sets a crop
                // compress quality of 50.
                mImgSelectType = 2;
                new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
                    if (granted) {
                        PictureSelector.create(mActivity).openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(1)// 最大图片选择数量
                                .isCamera(true)
                                .compress(true)
                                .cropCompressQuality(50)
                                .selectionMode(PictureConfig.SINGLE)
                                .forResult(188);//结果回调onActivityResult code
                    } else {
                        ToastUtils.showShort("请检查相机权限");
                    }
                });
                break;
            case R.id.sfzzm_delete_iv:
                // Clearing the picked image lets commit fall back to id_card_z; the placeholder
                // artwork returns and the delete icon hides.
                mSfzzmImg = null;
                sfzzm_iv.setImageResource(R.mipmap.pic_sczm);
                sfzzm_delete_iv.setVisibility(View.GONE);
                break;
            case R.id.sfzfm_delete_iv:
                mSfzfmImg = null;
                sfzfm_iv.setImageResource(R.mipmap.pic_scfm);
                sfzfm_delete_iv.setVisibility(View.GONE);
                break;
            case R.id.to_location_tv:
            case R.id.address_tv:
                if (type == 1) {
                    return;
                }
                // The location screen answers under request code 102, and onActivityResult fills
                // addressBean from its result.
                Intent i = new Intent(mContext, LocationBDActivity.class);
                i.putExtra("type", 0);
                i.putExtra("from", 1);
                startActivityForResult(i, 102);
                break;
            case R.id.commit_tv:
                commit();
                break;
            case R.id.edit_phone_tv:
                if (type == 1) {
                    return;
                }
                Intent i1 = new Intent(mContext, EditShopPhoneActivity.class);
                // Sends the stored phone as the old number when a record was loaded, otherwise the
                // current text; the new number returns under 123.
                i1.putExtra("old_phone", mAuthenticBean == null ? phone_et.getText().toString() : mAuthenticBean.getShop_link_phone());
                i1.putExtra("fromType", 1);
                startActivityForResult(i1, 123);
                break;
            case R.id.gs_img_iv://公司照片
                // Routes the next 188 result to gsLocalMedia; only one image can be chosen.
                mImgSelectType=7;
                new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
                    if (granted) {
                        PictureSelector.create(mActivity).openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(1)// 最大图片选择数量
                                .isCamera(true)
                                .compress(true)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .forResult(188);//结果回调onActivityResult code
                    } else {
                        ToastUtils.showShort("请检查相机权限");
                    }
                });
                break;
        }
    }

    /**
     * Checks fields in screen order and stops at the first gap with a toast. It then starts the
     * chain at the first step with new data: front ID, else back ID, else shop photos, and so on.
     * Later steps start from handleMessage when the previous upload returns.
     */
    private void commit() {
        if (shop_name_et.getText().toString().isEmpty()) {
            ToastUtils.showShort("请输入店铺名称");
            return;
        }
        if (user_name_et.getText().toString().isEmpty()) {
            ToastUtils.showShort("请输入法人姓名");
            return;
        }
        // An ID side passes when either a new image was picked or a stored name exists.
        if (mSfzzmImg == null && id_card_z.isEmpty()) {
            ToastUtils.showShort("请选择法人身份证正面");
            return;
        }

        if (mSfzfmImg == null && id_card_b.isEmpty()) {
            ToastUtils.showShort("请选择法人身份证反面");
            return;
        }


        // Any tile with a compress path counts, so a stored image alone satisfies the check; the
        // add tile never does.
        boolean isShopImg = false;
        for (int i = 0; i < mShopImgData.size(); i++) {
            if (!TextUtils.isEmpty(mShopImgData.get(i).getCompressPath())) {
                isShopImg = true;
            }
        }
        if (!isShopImg) {
            ToastUtils.showShort("请选择店铺照片");
            return;
        }

        boolean isYYZZImg = false;
        for (int i = 0; i < mYYZZImgData.size(); i++) {
            if (!TextUtils.isEmpty(mYYZZImgData.get(i).getCompressPath())) {
                isYYZZImg = true;
            }
        }
        if (!isYYZZImg) {
            ToastUtils.showShort("请选择营业执照");
            return;
        }

        if (phone_et.getText().toString().isEmpty()) {
            ToastUtils.showShort("请输入联系电话");
            return;
        }
        if (addressBean == null) {
            ToastUtils.showShort("请选择店铺所在城市");
            return;
        }
        if (address_et.getText().toString().isEmpty()) {
            ToastUtils.showShort("请输入详细地址");
            return;
        }
        if (gsLocalMedia == null && gsLocalMediaStr.isEmpty()) {
            ToastUtils.showShort("请选择公司图片");
            return;
        }

        // The dialog stays up through the whole chain and is closed by the success cases in
        // handleMessage.
        showProgressDialog("请稍后", mActivity);
        if (mSfzzmImg != null) {
            List<MultipartBody.Part> listpart = new ArrayList<>();
            listpart.add(MultipartBodyUtil.toRequestBodyOfImage("file[]", PicUtils.zipImage(mSfzzmImg.getCompressPath())));
            mPresenter.upload(Message.obtain(this, "1"), listpart, 1);
        } else if (mSfzfmImg != null) {
            List<MultipartBody.Part> listpart = new ArrayList<>();
            listpart.add(MultipartBodyUtil.toRequestBodyOfImage("file[]", PicUtils.zipImage(mSfzfmImg.getCompressPath())));
            mPresenter.upload(Message.obtain(this, "1"), listpart, 2);
        } else {
            // Neither ID photo is new, so the chain starts at the shop photos. Picked images are
            // zipped from their compress path here, and server-only tiles are kept as URLs.
            uploadedShopImgs.clear();
            List<MultipartBody.Part> listpart = new ArrayList<>();
            for (int i = 0; i < mShopImgData.size(); i++) {
                if (!TextUtils.isEmpty(mShopImgData.get(i).getCompressPath()) && !TextUtils.isEmpty(mShopImgData.get(i).getPath())) {
                    listpart.add(MultipartBodyUtil.toRequestBodyOfImage("file[]", PicUtils.zipImage(mShopImgData.get(i).getCompressPath())));
                } else if (!TextUtils.isEmpty(mShopImgData.get(i).getCompressPath()) && TextUtils.isEmpty(mShopImgData.get(i).getPath())) {
                    uploadedShopImgs.add(mShopImgData.get(i).getCompressPath());
                }
            }
            if (listpart.size() > 0) {
                mPresenter.upload(Message.obtain(this, "1"), listpart, 3);
            } else {
                // No new shop photos: stores is built from kept URLs and the licence step runs
                // inline.
                for (int i = 0; i < uploadedShopImgs.size(); i++) {
                    stores = stores + uploadedShopImgs.get(i) + "|";
                }
                uploadedYYZZImgs.clear();
                List<MultipartBody.Part> listpart1 = new ArrayList<>();
                for (int i = 0; i < mYYZZImgData.size(); i++) {
                    if (!TextUtils.isEmpty(mYYZZImgData.get(i).getCompressPath()) && !TextUtils.isEmpty(mYYZZImgData.get(i).getPath())) {
                        listpart1.add(MultipartBodyUtil.toRequestBodyOfImage("file[]", PicUtils.zipImage(mYYZZImgData.get(i).getCompressPath())));
                    } else if (!TextUtils.isEmpty(mYYZZImgData.get(i).getCompressPath()) && TextUtils.isEmpty(mYYZZImgData.get(i).getPath())) {
                        uploadedYYZZImgs.add(mYYZZImgData.get(i).getCompressPath());
                    }
                }
                if (listpart1.size() > 0) {
                    mPresenter.upload(Message.obtain(this, "1"), listpart1, 4);
                } else {
                    for (int i = 0; i < uploadedYYZZImgs.size(); i++) {
                        licenses = licenses + uploadedYYZZImgs.get(i) + "|";
                    }
                    // Final step, as in handleMessage: upload a new company photo, or submit
                    // through businessAudit for type 2 and shopEdit otherwise.
                    if (gsLocalMedia != null) {
                        List<MultipartBody.Part> listpart7 = new ArrayList<>();
                        listpart7.add(MultipartBodyUtil.toRequestBodyOfImage("file[]", PicUtils.zipImage(gsLocalMedia.getCompressPath())));
                        mPresenter.upload(Message.obtain(this, "1"), listpart7, 7);
                    } else if (type == 2) {
                        mPresenter.businessAudit(Message.obtain(this, "1"), shop_name_et.getText().toString(),
                                user_name_et.getText().toString(), id_card_et.getText().toString(), id_card_z, id_card_b,
                                phone_et.getText().toString(), mCityCode + "", address_et.getText().toString(), stores.substring(0, stores.length() - 1), licenses.substring(0, licenses.length() - 1),
                                addressBean.getProvince() == null ? "" : addressBean.getProvince(), addressBean.getCity() == null ? "" : addressBean.getCity(),
                                addressBean.getLat() + "", addressBean.getLon() + "", gsLocalMediaStr, getIntent().hasExtra("isChangePhone"));
                    } else {
                        mPresenter.shopEdit(Message.obtain(this, "1"), phone_et.getText().toString(), shop_name_et.getText().toString(), gsLocalMediaStr);
                    }
                }
            }
        }


    }

    /**
     * Only RESULT_OK is handled, so a cancelled picker, location screen or phone edit leaves the
     * form unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 123:
                    // The phone-edit screen returns the new number under the "mobile" extra.
                    phone_et.setText(data.getStringExtra("mobile"));
                    break;
                case 188:
                    // All image pickers share request 188, so the slot recorded in mImgSelectType
                    // decides where the images go.
                    switch (mImgSelectType) {
                        case 1://身份证正面
                            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                            // Single selection, so the first item is the chosen ID front; its
                            // preview loads from the original path.
                            mSfzzmImg = list.get(0);
                            Glide.with(mContext).load(mSfzzmImg.getPath()).into(sfzzm_iv);
                            sfzzm_delete_iv.setVisibility(View.VISIBLE);
                            break;
                        case 2://身份证反面
                            List<LocalMedia> list1 = PictureSelector.obtainMultipleResult(data);
                            mSfzfmImg = list1.get(0);
                            Glide.with(mContext).load(mSfzfmImg.getPath()).into(sfzfm_iv);
                            sfzfm_delete_iv.setVisibility(View.VISIBLE);
                            break;
                        case 3://店铺照片
                            // The picker returns the whole local selection, since it was
                            // preselected with the current picks. The list is rebuilt as picked
                            // images, then kept server URLs, then an add tile if under three.
                            // Example: 2 picked plus 1 stored image gives 3 tiles and no add tile.
                            List<LocalMedia> list2 = PictureSelector.obtainMultipleResult(data);
                            gs_tv.setText("公司照片(" + list2.size() + "/3)");
                            mShopImgData.clear();
                            mShopImgData.addAll(list2);
                            for (int i = 0; i < uploadedShopImgs.size(); i++) {
                                LocalMedia localMedia = new LocalMedia();
                                localMedia.setCompressPath(uploadedShopImgs.get(i));
                                mShopImgData.add(localMedia);
                            }
                            if (mShopImgData.size() < 3) {
                                mShopImgData.add(new LocalMedia());
                            }
                            mShopAdapter.notifyDataSetChanged();
                            break;
                        case 4://营业执照
                            // Same rebuild for licences: the new selection, then the kept URLs,
                            // then an add tile if fewer than three.
                            List<LocalMedia> list3 = PictureSelector.obtainMultipleResult(data);
                            yyzz_tv.setText("营业执照照片(" + list3.size() + "/3)");
                            mYYZZImgData.clear();
                            mYYZZImgData.addAll(list3);
                            for (int i = 0; i < uploadedYYZZImgs.size(); i++) {
                                LocalMedia localMedia = new LocalMedia();
                                localMedia.setCompressPath(uploadedYYZZImgs.get(i));
                                mYYZZImgData.add(localMedia);
                            }
                            if (mYYZZImgData.size() < 3) {
                                mYYZZImgData.add(new LocalMedia());
                            }
                            mYYZZAdapter.notifyDataSetChanged();
                            break;
                        case 7://公司照片
                            List<LocalMedia> list7 = PictureSelector.obtainMultipleResult(data);
                            // Keeps the picked photo for upload at submit time; the preview loads
                            // from its compress path.
                            gsLocalMedia = list7.get(0);
                            Glide.with(mActivity)
                                    .load(list7.get(0).getCompressPath())
                                    .into(gs_img_iv);
                        break;
                    }
                    break;
                case 102:

                    // The location screen returns an AddressBean. Its province and city label
                    // address_tv, and its address prefills the detail field.
                    addressBean = (AddressBean) data.getSerializableExtra("bean");
                    address_tv.setText(addressBean.getProvince() + " " + addressBean.getCity());
                    address_et.setText(addressBean.getAddress());
                    break;
            }
        }
    }

    /**
     * Reads assets/city.json as UTF-8 and joins its lines without separators, which the JSON
     * parser does not need. On an IOException the stack trace is printed and whatever was read so
     * far, possibly nothing, is returned.
     */
    private static String loadAddressInfoFromAssets(Context context) {
        AssetManager assetManager = context.getResources().getAssets();
        StringBuffer buffer = new StringBuffer();
        try {
            InputStream inputStream = assetManager.open("city.json");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                buffer.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer.toString();
    }
}
