/*
 * Lets a user create a shop or edit an existing one, using a form of text fields, up to three shop
 * photos in a horizontal list, one picture shown in gs_img_iv, and an address picked on another
 * screen. The boolean intent extra "type" picks the mode, and in edit mode the "data" ShopBean
 * prefills the form, with its cover URLs treated as already on the server. Submitting validates
 * the form and then chains presenter calls whose results come back through handleMessage: new shop
 * photos are uploaded (what 3), then the new gs picture if one was picked (what 7), and only then
 * businessAudit or shopEdit is sent, with what 5 closing the screen. stores, uploadedShopImgs and
 * gsLocalMediaStr carry state between these steps.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.AddressBean;
import com.evvatec.rentcar.mvp.model.api.bean.ImageUploadBean;
import com.evvatec.rentcar.mvp.model.api.bean.ShopBean;
import com.evvatec.rentcar.mvp.presenter.AddShopPresenter;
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
import com.tbruyelle.rxpermissions2.RxPermissions;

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

public class AddShopActivity extends BaseActivity<AddShopPresenter> implements IView {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.shop_img_rv)
    RecyclerView shop_img_rv;
    @BindView(R.id.shop_name_et)
    EditText shop_name_et;
    @BindView(R.id.user_name_et)
    EditText user_name_et;
    @BindView(R.id.address_tv)
    TextView address_tv;
    @BindView(R.id.phone_et)
    EditText phone_et;
    @BindView(R.id.address_et)
    EditText address_et;
    @BindView(R.id.commit_tv)
    TextView commit_tv;
    @BindView(R.id.gs_img_iv)
    ImageView gs_img_iv;
    @BindView(R.id.gs_tv)
    TextView gs_tv;
    ImageView sfzfm_delete_iv;

    /**
     * True selects edit mode (read from the "type" extra, default false); id is the shop id passed
     * only to shopEdit, defaulting to 0.
     */
    private boolean type;
    private int id;

    /**
     * Names or URLs of shop photos already on the server. In mShopImgData these are the entries
     * with a compress path but no path; commit rebuilds this list from those entries before
     * submitting.
     */
    private List<String> uploadedShopImgs = new ArrayList<>();


    private ShopBean data;
    private AddressBean addressBean = null;
    /**
     * Backing list of mShopAdapter. An entry with neither compress path nor path is the add tile,
     * and the code only ever appends it at the end when fewer than three photos are shown.
     */
    private List<LocalMedia> mShopImgData = new ArrayList<>();
    private BaseQuickAdapter<LocalMedia,BaseViewHolder> mShopAdapter;
    /**
     * Pipe-joined photo names sent to the server, e.g. new "x" and kept "u1" give "x|u1|", and the
     * trailing pipe is cut off by substring before sending.
     */
    String stores = "";
    /**
     * Both pickers return under request code 188, so this value (3 for shop photos, 7 for the gs
     * picture) tells onActivityResult which one answered.
     */
    private int mImgSelectType = 0;
    private String mCityCode = "";
    /**
     * A newly picked gs picture still waiting for upload; gsLocalMediaStr holds its server name
     * after the what 7 upload, or the existing logo URL in edit mode.
     */
    LocalMedia gsLocalMedia = null;
    String gsLocalMediaStr = "";


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTitleBar.setLeftButtonListener(v -> killMyself());
        type = getIntent().getBooleanExtra("type",false);
        id = getIntent().getIntExtra("id",0);
        // Must run before initAuthenticData, which calls notifyDataSetChanged on the adapter
        // created here.
        initShopRecyclerView();
        if(type){
            data = (ShopBean) getIntent().getSerializableExtra("data");
            mTitleBar.setTitleText("编辑店铺");
            initAuthenticData();
        }else {
            mTitleBar.setTitleText("添加店铺");
            // Starts a new shop with only the add tile so the user can tap it to open the gallery.
            mShopImgData.add(new LocalMedia());
        }
    }

    @Override
    public AddShopPresenter obtainPresenter() {
        return new AddShopPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_shop;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            // Result of uploading the new shop photos. The new names are written first and the
            // kept server names after them, e.g. new [x] and kept [u1] give "x|u1|".
            case 3:
                stores = "";
                List<ImageUploadBean> imageList = (List<ImageUploadBean>) message.obj;
                for (int i = 0; i < imageList.size(); i++) {
                    stores += imageList.get(i).getName() + "|";
                }

                for (int i = 0; i < uploadedShopImgs.size(); i++) {
                    stores += uploadedShopImgs.get(i) + "|";
                }

                // A newly picked gs picture must be uploaded first; submission then continues in
                // case 7 with the stores value built here.
                if(gsLocalMedia != null){
                    ArrayList<MultipartBody.Part> parts = new ArrayList<>();
                    parts.add(MultipartBodyUtil.toRequestBodyOfImage("file[]", PicUtils.zipImage(gsLocalMedia.getCompressPath())));
                    mPresenter.upload(Message.obtain(this,"1"),parts,7);
                }else {
                    if(!type){
                        // lat and lon are turned into strings by concatenation with an empty
                        // string.
                        mPresenter.businessAudit(Message.obtain(this,"1"),shop_name_et.getText().toString(),user_name_et.getText().toString(),phone_et.getText().toString(),address_et.getText().toString(),stores.substring(0,stores.length() - 1),addressBean.getLat()+"",addressBean.getLon()+"",gsLocalMediaStr);

                    }else {
                        mPresenter.shopEdit(Message.obtain(this,"1"),shop_name_et.getText().toString(),user_name_et.getText().toString(),phone_et.getText().toString(),address_et.getText().toString(),stores.substring(0,stores.length() - 1),addressBean.getLat()+"",addressBean.getLon()+"",gsLocalMediaStr,id);

                    }
                }

                break;
            // Only the first returned name is used, since exactly one file is sent with what 7;
            // stores was already filled by case 3 or by commit.
            case 7:
                List<ImageUploadBean> imageHeadList7 = (List<ImageUploadBean>) message.obj;
                gsLocalMediaStr = imageHeadList7.get(0).getName();
                if(!type){
                    mPresenter.businessAudit(Message.obtain(this,"1"),shop_name_et.getText().toString(),user_name_et.getText().toString(),phone_et.getText().toString(),address_et.getText().toString(),stores.substring(0,stores.length() - 1),addressBean.getLat()+"",addressBean.getLon()+"",gsLocalMediaStr);
                }else {
                    mPresenter.shopEdit(Message.obtain(this,"1"),shop_name_et.getText().toString(),user_name_et.getText().toString(),phone_et.getText().toString(),address_et.getText().toString(),stores.substring(0,stores.length() - 1),addressBean.getLat()+"",addressBean.getLon()+"",gsLocalMediaStr,id);
                }

                break;
            // End of the flow: closes the progress dialog opened in commit, returns result code 1
            // to the caller and finishes.
            case 5:
                dismissProgressDialog(this);
                ToastUtils.show("提交成功");
                setResult(1);
                killMyself();
                break;
        }
    }



    /**
     * 权限dialog
     */
    private SureAgreeDialog dialog;
    /**
     * Shown instead of a new permission request once a request was denied; confirming resets
     * isAgen so the next tap requests again, and opens the app's settings screen.
     */
    private void showTool() {
        dialog = new SureAgreeDialog(this, "您拒绝了权限功能将无法使用，您是否需要开启权限", true, new CallBack() {
            @Override
            public void success() {
                isAgen = false;
                PermissionUtils.INSTANCE.goAppInfoSetting();
            }

            @Override
            public void fail(String e) {

            }
        });
        dialog.show();
        dialog.setBtText(1);
    }

    /**
     * Set to true when the storage permission request is denied, and checked by both image pickers
     * before they request again.
     */
    private boolean isAgen = false;
    /**
     * Shop photos scroll horizontally, one item per LocalMedia in mShopImgData.
     */
    private void initShopRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shop_img_rv.setLayoutManager(manager);
        mShopAdapter = new BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_car_img_rv,mShopImgData) {
            @Override
            protected void convert(BaseViewHolder helper, LocalMedia item) {
                helper.addOnClickListener(R.id.iv_delete);
                // The delete icon shows only on entries with a compress path, so the add tile can
                // never be deleted.
                helper.setGone(R.id.iv_delete, !TextUtils.isEmpty(item.getCompressPath()));

                if(!TextUtils.isEmpty(item.getCompressPath()) && !TextUtils.isEmpty(item.getPath())){
                    Glide.with(mContext).load(item.getCompressPath()).into((ImageView) helper.getView(R.id.img_iv));
                }
                else if(!TextUtils.isEmpty(item.getCompressPath()) && TextUtils.isEmpty(item.getPath())){
                    Glide.with(mContext).load(item.getCompressPath()).into((ImageView) helper.getView(R.id.img_iv));
                }else {
                    // Entries with no compress path are the add tile and show the upload icon.
                    helper.setImageResource(R.id.img_iv,R.mipmap.icon_sc);
                }

            }
        };
        shop_img_rv.setAdapter(mShopAdapter);
        mShopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if( view.getId() == R.id.iv_delete ){
                    //如果原先本身没图片，是加号
                    if(mShopImgData.size() == 3 && !TextUtils.isEmpty(mShopImgData.get(mShopImgData.size() - 1).getCompressPath())){
                        mShopImgData.add(new LocalMedia());
                    }
                    //如果有网络图片,在uploadedShopImgs里面，就移除


                    for (int i = 0; i < uploadedShopImgs.size(); i++) {
                        // A server photo is matched by its compress path, which holds its URL, so
                        // deleting it also drops it from the kept list.
                        if(mShopImgData.get(position).getCompressPath().equals(uploadedShopImgs.get(i))){
                            uploadedShopImgs.remove(i);
                        }
                    }

                    mShopImgData.remove(position);
                    mShopAdapter.notifyDataSetChanged();
                }
            }
        });
        // Tapping the add tile opens the gallery; tapping a photo opens the full-screen preview.
        mShopAdapter.setOnItemClickListener((adapter, view, i) -> {
            if(TextUtils.isEmpty( mShopImgData.get(i).getCompressPath() ) && TextUtils.isEmpty( mShopImgData.get(i).getPath() )){
                // Local picks (both paths set) are passed to the gallery as preselected, because
                // its result replaces all local entries in onActivityResult.
                List<LocalMedia> list = new ArrayList<>();
                for (int j = 0; j <  mShopImgData.size(); j++) {
                    if( !TextUtils.isEmpty( mShopImgData.get(j).getCompressPath() ) && !TextUtils.isEmpty( mShopImgData.get(j).getPath() ))
                        list.add( mShopImgData.get(j) );
                }

                if(isAgen){
                    showTool();
                    return;
                }

                mImgSelectType = 3;
                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // When storage permission is missing, an explanation is shown first and the
                // request below still runs.
                if (!PermissionUtils.INSTANCE.checkAllPermission(permissions)) {
                    PermissionUtils.INSTANCE.descriptionTool(this,"我们需要您的存储权限，用于打开您的手机相册，以便您选择需要提交的图片");
                }
                RxPermissions permission = new RxPermissions(this);
                permission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
                    if (granted) {// 申请成功
                        PictureSelector.create(mActivity)
                                .openGallery(PictureMimeType.ofImage())
                                .selectionMedia(list)
                                .maxSelectNum(3 - uploadedShopImgs.size())
                                .cropCompressQuality(50)
                                .isCamera(true)
                                .compress(true)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .forResult(188);
                    } else {// 申请失败
                        isAgen = true;

                    }
                });
            }else {
                // The preview prefers the compress path and falls back to the path; the add tile
                // is skipped, and since it is always last, position i still matches the preview
                // list.
                List<String> list = new ArrayList<>();

                for (int j = 0; j <  mShopImgData.size(); j++) {
                    if(!TextUtils.isEmpty( mShopImgData.get(j).getCompressPath() ))
                        list.add( mShopImgData.get(j).getCompressPath() );
                    else if (!TextUtils.isEmpty( mShopImgData.get(j).getPath() ))
                        list.add( mShopImgData.get(j).getPath() );
                }
                Intent intent = new Intent(mContext, ShowImageActivity.class);
                intent.putExtra("position",i);
                intent.putExtra("images", (Serializable) list);
                startActivity(intent);
            }
        });
    }


    @OnClick({R.id.address_tv, R.id.commit_tv,R.id.to_location_tv,R.id.gs_img_iv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.address_tv:
            case R.id.to_location_tv:
                // When SharedPreferenceUtil.isFrist() returns false, showInitSDK runs and the
                // location screen is not opened.
                if (!SharedPreferenceUtil.isFrist()) {
                    showInitSDK();
                    return;
                }
                Intent intent = new Intent(mContext, LocationBDActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("from", 1);
                // The chosen address comes back as request 102 in onActivityResult.
                startActivityForResult(intent, 102);
                break;
            case R.id.gs_img_iv:
                if(isAgen){
                    showTool();
                    return;
                }

                // Same permission flow as the shop photos, but the gallery is limited to one image
                // and the result is routed to case 7.
                mImgSelectType = 7;
                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (!PermissionUtils.INSTANCE.checkAllPermission(permissions)) {
                    PermissionUtils.INSTANCE.descriptionTool(this,"我们需要您的存储权限，用于打开您的手机相册，以便您选择需要提交的图片");
                }

                RxPermissions permission = new RxPermissions(this);
                permission = new RxPermissions(this);
                permission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
                    if (granted) {// 申请成功
                        PictureSelector.create(mActivity)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(1)
                                .isCamera(true)
                                .compress(true)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .forResult(188);
                    } else {// 申请失败
                        isAgen = true;

                    }
                });
                break;
            case R.id.commit_tv:
                commit();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result leaves the form unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {

            case 102:

                // Province and city go to address_tv and the street address to address_et; commit
                // needs this addressBean to be non-null.
                addressBean = (AddressBean) data.getSerializableExtra("bean");
                address_tv.setText(addressBean.getProvince() + " " + addressBean.getCity());

                address_et.setText(addressBean.getAddress());
                break;
            case 103:
                phone_et.setText(data.getStringExtra("mobile"));
                break;
            case 188:
                List<LocalMedia> list;
                switch (mImgSelectType) {

                    // The picked photos replace all local entries, and the server photos are then
                    // added after them, e.g. two picks plus one kept photo give [p1,p2,r1] with no
                    // add tile and a count of 3/3.
                    case 3:
                        list = PictureSelector.obtainMultipleResult(data );
                        gs_tv.setText("公司照片(" + (list.size() + uploadedShopImgs.size()) + "/3)");
                        mShopImgData.clear();
                        mShopImgData.addAll(list);
                        for (int i = 0; i < uploadedShopImgs.size(); i++) {
                            LocalMedia item = new LocalMedia();
                            item.setCompressPath(uploadedShopImgs.get(i));
                            mShopImgData.add(item);

                        }
                        if(mShopImgData.size() < 3){
                            mShopImgData.add(new LocalMedia());
                        }

                        mShopAdapter.notifyDataSetChanged();
                        break;
                    case 7:
                        list = PictureSelector.obtainMultipleResult(data );
                        // Only stored and shown here; it is uploaded later when the form is
                        // submitted.
                        gsLocalMedia = list.get(0);
                        Glide.with(mActivity).load(list.get(0).getCompressPath()).into(gs_img_iv);
                        break;
                }
                break;
        }
    }


    /**
     * Checks run in a fixed order and stop at the first missing field with a toast: shop name,
     * person name, at least one photo, phone, detailed address, picked city, and gs picture.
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



        // Set to 1 when any entry has a compress path, which means at least one real photo, local
        // or from the server.
        int double_id_cards = 0;
        for (int j = 0; j < mShopImgData.size(); j++) {
            if (!TextUtils.isEmpty(mShopImgData.get(j).getCompressPath())){
                double_id_cards = 1;

            }
        }
        if (double_id_cards == 0) {
            ToastUtils.show("请选择店铺照片");
            return;
        }

        if (phone_et.getText().toString().isEmpty()) {
            ToastUtils.show("请输入联系电话");
            return;
        }

        if (address_et.getText().toString().isEmpty()) {
            ToastUtils.show("请输入详细地址");
            return;
        }
        if (addressBean == null) {
            ToastUtils.show("请选择店铺所在城市");
            return;
        }
        // In edit mode the existing logo URL is enough, so a new picture is needed only when
        // neither is present.
        if(gsLocalMedia == null && gsLocalMediaStr.isEmpty()){
            ToastUtils.show("请选择公司图片");
            return;
        }


        showProgressDialog("请稍后", mActivity);

        // Entries with both paths are new local files to upload, and entries with only a compress
        // path are server photos kept as they are.
        uploadedShopImgs.clear();
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < mShopImgData.size(); i++) {

            if (!TextUtils.isEmpty(mShopImgData.get(i).getCompressPath()) && !TextUtils.isEmpty(mShopImgData.get(i).getPath())) {
                parts.add(MultipartBodyUtil.toRequestBodyOfImage("file[]", PicUtils.zipImage(mShopImgData.get(i).getCompressPath())));
            }else if(!TextUtils.isEmpty(mShopImgData.get(i).getCompressPath()) && TextUtils.isEmpty(mShopImgData.get(i).getPath())){
                uploadedShopImgs.add(mShopImgData.get(i).getCompressPath());
            }

        }
        // When there are new photos, the flow continues in handleMessage case 3; otherwise stores
        // is built from the server photos alone and the same next steps run here.
        if (parts.size() > 0)
            mPresenter.upload(Message.obtain(this,"1"),parts,3);
        else {
            stores = "";
            for (int i = 0; i < uploadedShopImgs.size(); i++) {
                stores += uploadedShopImgs.get(i) + "|";
            }
            if(gsLocalMedia != null){
                ArrayList<MultipartBody.Part> parts7 = new ArrayList<>();
                parts7.add(MultipartBodyUtil.toRequestBodyOfImage("file[]", PicUtils.zipImage(gsLocalMedia.getCompressPath())));
                mPresenter.upload(Message.obtain(this,"1"),parts7,7);
            }else {
                if(!type){
                    mPresenter.businessAudit(Message.obtain(this,"1"),shop_name_et.getText().toString(),user_name_et.getText().toString(),phone_et.getText().toString(),address_et.getText().toString(),stores.substring(0,stores.length() - 1),addressBean.getLat()+"",addressBean.getLon()+"",gsLocalMediaStr);
                }else {
                    mPresenter.shopEdit(Message.obtain(this,"1"),shop_name_et.getText().toString(),user_name_et.getText().toString(),phone_et.getText().toString(),address_et.getText().toString(),stores.substring(0,stores.length() - 1),addressBean.getLat()+"",addressBean.getLon()+"",gsLocalMediaStr,id);
                }
            }
        }
    }


    /**
     * Prefills the edit form from the ShopBean. The address is built from the shop's saved data,
     * so commit's city check passes without picking a new location.
     */
    private void initAuthenticData() {
        shop_name_et.setText(data.getShop_name());
        user_name_et.setText(data.getShop_link_man());

        address_et.setText(data.getShop_address());
        address_tv.setText(data.getShop_address());
        mCityCode = "0";

        phone_et.setText(data.getShop_link_phone());

        /*地址*/
        addressBean = new AddressBean();
        addressBean.setAddress(data.getShop_address());
        addressBean.setLon(data.getShop_lng());
        addressBean.setLat(data.getShop_lat());
        mShopImgData.clear();

        // Each cover URL becomes an entry with only a compress path, which marks it as a server
        // photo everywhere in this class.
        gs_tv.setText("店铺照片(" + data.getShop_cover().size()  + "/3)");
        for (int i = 0; i < data.getShop_cover().size(); i++) {
            LocalMedia item = new LocalMedia();
            item.setCompressPath(data.getShop_cover().get(i));
            mShopImgData.add(item);

        }
        if(mShopImgData.size() < 3){
            mShopImgData.add(new LocalMedia());
        }

        mShopAdapter.notifyDataSetChanged();



        uploadedShopImgs.clear();
        // Seeding the kept list with the covers makes the gallery limit and the stores string
        // count them.
        uploadedShopImgs.addAll(data.getShop_cover());

        // gsLocalMedia stays null, so the existing logo is submitted by name and is not uploaded
        // again unless a new picture is picked.
        gsLocalMediaStr = data.getShop_logo();
        Glide.with(mContext).load(data.getShop_logo()).into(gs_img_iv);
    }
}
