/*
 * Collects a merchant's verification details and submits them through AuthenticPresenter. The
 * details are shop and legal-person names, ID number, phone, city and street address, ID card
 * front and back images, up to three business-license images, up to three shop photos and a
 * company image. In edit mode the presenter first loads the saved record, which handleMessage case
 * 0 copies into the form, using image URLs in place of local paths. Each image list ends with a
 * LocalMedia whose compress path is empty; it acts as the "add" tile while fewer than three images
 * exist. Submitting walks handleMessage cases 1 to 5 in order: each step uploads local images or
 * passes existing http URLs through and gathers the results, and the last step makes the audit
 * call; case 6 closes the screen.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.Manifest;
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
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.AddressBean;
import com.evvatec.rentcar.mvp.model.api.bean.ImageUploadBean;
import com.evvatec.rentcar.mvp.model.api.bean.ProvinceModel;
import com.evvatec.rentcar.mvp.model.api.bean.UserInfoBean;
import com.evvatec.rentcar.mvp.presenter.AuthenticPresenter;
import com.evvatec.rentcar.utils.AddressUtils;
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
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import okhttp3.MultipartBody;

/**
 * Acts as the IView for AuthenticPresenter: presenter replies and the activity's own chained steps
 * both arrive through handleMessage, keyed by message.what.
 */
public class AuthenticAuditActivity extends BaseActivity<AuthenticPresenter> implements IView {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.shop_name_et)
    EditText shop_name_et;
    @BindView(R.id.user_name_et)
    EditText user_name_et;
    @BindView(R.id.id_card_et)
    EditText id_card_et;
    @BindView(R.id.phone_et)
    EditText phone_et;
    @BindView(R.id.address_et)
    EditText address_et;
    @BindView(R.id.yyzz_tv)
    TextView yyzz_tv;
    @BindView(R.id.gs_tv)
    TextView gs_tv;
    @BindView(R.id.gs_img_iv)
    ImageView gs_img_iv;
    @BindView(R.id.sfzzm_iv)
    ImageView sfzzm_iv;
    @BindView(R.id.sfzzm_delete_iv)
    ImageView sfzzm_delete_iv;
    @BindView(R.id.sfzfm_iv)
    ImageView sfzfm_iv;
    @BindView( R.id.address_tv )
    TextView address_tv;
    @BindView( R.id.sfzfm_delete_iv )
    ImageView sfzfm_delete_iv;
    @BindView( R.id.yyzz_img_rv )
    RecyclerView yyzz_img_rv;
    @BindView( R.id.shop_img_rv )
    RecyclerView shop_img_rv;

    /**
     * Permission-settings prompt built by showTool; a new one replaces it on each call.
     */
    private SureAgreeDialog dialog;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_authentic;
    }

    /**
     * Read from the "isEdit" extra; true loads the saved record instead of starting with empty add
     * tiles.
     */
    private boolean isEdit = false;
    /**
     * Record returned by the presenter in edit mode; only read in initUI.
     */
    private UserInfoBean mAuthenticBean;
    private BaseQuickAdapter< LocalMedia, BaseViewHolder > mYYZZAdapter;
    private BaseQuickAdapter< LocalMedia, BaseViewHolder > mShopAdapter;
    /**
     * Backing list of mYYZZAdapter, shared by reference, so adapter addData calls and direct edits
     * here change the same items; an entry with an empty compress path is the add tile and is kept
     * last.
     */
    private List<LocalMedia> businessLicense = new ArrayList<>();
    /**
     * Backing list of mShopAdapter, under the same add-tile rule as businessLicense.
     */
    private List<LocalMedia> shopPhotos = new ArrayList<>();
    /**
     * Company image as either a local compressed path or an http URL (loaded in edit mode or set
     * after upload); the "http" prefix decides whether step 4 uploads it.
     */
    String gsLocalMediaStr = "";
    /**
     * ID card front and back, under the same local-path-or-URL rule; an empty string means no
     * image chosen and makes commit refuse to submit.
     */
    String id_card_z = "";
    String id_card_b = "";
    /**
     * Request codes for PictureSelector results, one per image slot, told apart in
     * onActivityResult.
     */
    private final int FOR_RESULT_CARD_Z = 10001;
    private final int FOR_RESULT_CARD_F = 10002;
    private final int FOR_RESULT_BUSINESS = 10003;
    private final int FOR_RESULT_SHOP = 10004;
    private final int FOR_RESULT_LOG = 10005;

    /**
     * The adapters are built before the edit branch so initUI can notify them when case 0 arrives.
     * A new entry gets one add tile per list here; in edit mode initUI adds the tiles after
     * appending the saved images.
     */
    @Override
    public void initData( @Nullable Bundle savedInstanceState ) {
        mTitleBar.setLeftButtonListener(v -> killMyself());
        isEdit = getIntent().getBooleanExtra( "isEdit", false );
        mTitleBar.setTitleText( "添加认证" );
        initBusinessLicenseAdapter();
        initShopPhotosAdapter();
        initLocation();
        if (isEdit) {
            showProgressDialog("请稍后", this );
            mPresenter.businessInfo( Message.obtain( this, "1" ) );
        } else {
            businessLicense.add( new LocalMedia() );
            shopPhotos.add( new LocalMedia() );
        }
    }

    @Override
    public AuthenticPresenter obtainPresenter() {
        return new AuthenticPresenter( ArtUtils.obtainAppComponentFromContext( this ) );
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage( @NonNull String message ) {
        Preconditions.checkNotNull( message );
        ToastUtils.show( message );

    }

    /**
     * Cases 1 to 5 form the submit chain started in commit. Each receives the URLs of the image(s)
     * just handled in message.obj and records them. It then starts the next image, either by
     * uploading local files or, for values already starting with "http", by building the same
     * List<ImageUploadBean> shape itself and delivering it straight back here. Nothing later runs
     * until the current step's result arrives.
     */
    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull( message );
        switch (message.what) {
            case 0: {
                // Saved record for edit mode; the progress dialog opened in initData is closed
                // only after the form is filled.
                mAuthenticBean = ( UserInfoBean ) message.obj;
                initUI();
                dismissProgressDialog(this);
                break;
            }
            case 1: {
                List<ImageUploadBean> zs = ( List< ImageUploadBean > ) message.obj;
                // Only the first URL is read because a single front image is sent.
                id_card_z = zs.get( 0 ).getUrl();
                // An http value for the back image came from the saved record, so it is passed on
                // without uploading.
                if (id_card_b.startsWith( "http" )) {
                    Message message1 = Message.obtain( this, "1" );
                    List<ImageUploadBean> z = new ArrayList<>();
                    ImageUploadBean imageUploadBean = new ImageUploadBean();
                    imageUploadBean.setUrl( id_card_b );
                    z.add( imageUploadBean );
                    message1.obj = z;
                    message1.what = 2;
                    // handleMessageToTargetUnrecycle calls this activity's handleMessage directly,
                    // so case 2 runs inside this call.
                    message1.handleMessageToTargetUnrecycle();
                } else {
                    List< MultipartBody.Part > lists1 = new ArrayList<>();
                    // The image is compressed with PicUtils.zipImage and sent as a "file[]" part.
                    lists1.add( MultipartBodyUtil.toRequestBodyOfImage( "file[]", PicUtils.zipImage( id_card_b ) ) );
                    mPresenter.upload( Message.obtain( this, "1" ), lists1, 2 );
                }
                break;
            }
            case 2: {
                List<ImageUploadBean> fs = ( List< ImageUploadBean > ) message.obj;
                id_card_b = fs.get( 0 ).getUrl();
                // License items are split three ways: add tiles (empty path) are skipped, existing
                // URLs go straight into pushBusiness, and local files are uploaded together.
                // Existing URLs therefore come before new ones. For [local a, http b, tile],
                // pushBusiness gets "b|" here and the URL for a is appended in case 3.
                List< MultipartBody.Part > lists = new ArrayList<>();
                for (int i = 0; i < businessLicense.size(); i++) {
                    String compressPath = businessLicense.get( i ).getCompressPath();
                    if (TextUtils.isEmpty( compressPath ))
                        continue;
                    if (!compressPath.startsWith( "http" )) {
                        lists.add( MultipartBodyUtil.toRequestBodyOfImage( "file[]", PicUtils.zipImage( compressPath ) ) );
                    } else {
                        pushBusiness.append( compressPath ).append( "|" );
                    }
                }
                if (lists.size() > 0) {
                    mPresenter.upload( Message.obtain( this, "1" ), lists, 3 );
                } else {
                    Message message1 = Message.obtain( this, "1" );
                    message1.obj = new ArrayList<>();
                    message1.what = 3;
                    message1.handleMessageToTargetUnrecycle();
                }
                break;
            }
            case 3: {
                List<ImageUploadBean> yyzzs = ( List< ImageUploadBean > ) message.obj;
                // Each uploaded license URL is followed by "|"; case 5 drops the final separator.
                for (int i = 0; i < yyzzs.size(); i++) {
                    ImageUploadBean imageUploadBean = yyzzs.get( i );
                    pushBusiness.append( imageUploadBean.getUrl() ).append( "|" );
                }
                List< MultipartBody.Part > lists = new ArrayList<>();
                // Shop photos follow the same split as the licenses, collecting existing URLs into
                // pushShopPhoto before the uploaded ones are added in case 4.
                for (int i = 0; i < shopPhotos.size(); i++) {
                    String compressPath = shopPhotos.get( i ).getCompressPath();
                    if (TextUtils.isEmpty( compressPath ))
                        continue;
                    if (!compressPath.startsWith( "http" )) {
                        lists.add( MultipartBodyUtil.toRequestBodyOfImage( "file[]", PicUtils.zipImage( compressPath ) ) );
                    } else {
                        pushShopPhoto.append( compressPath ).append( "|" );
                    }
                }
                if (lists.size() > 0) {
                    mPresenter.upload( Message.obtain( this, "1" ), lists, 4 );
                } else {
                    Message message1 = Message.obtain( this, "1" );
                    message1.obj = new ArrayList<>();
                    message1.what = 4;
                    message1.handleMessageToTargetUnrecycle();
                }
                break;
            }
            case 4: {
                List<ImageUploadBean> shops = ( List< ImageUploadBean > ) message.obj;
                for (int i = 0; i < shops.size(); i++) {
                    ImageUploadBean imageUploadBean = shops.get( i );
                    pushShopPhoto.append( imageUploadBean.getUrl() ).append( "|" );
                }
                // Company image last: a loaded URL is passed through, a local file is uploaded.
                if (gsLocalMediaStr.startsWith( "http" )) {
                    Message message1 = Message.obtain( this, "1" );
                    List<ImageUploadBean> z = new ArrayList<>();
                    ImageUploadBean imageUploadBean = new ImageUploadBean();
                    imageUploadBean.setUrl( gsLocalMediaStr );
                    z.add( imageUploadBean );
                    message1.obj = z;
                    message1.what = 5;
                    message1.handleMessageToTargetUnrecycle();
                } else {
                    List< MultipartBody.Part > lists1 = new ArrayList<>();
                    lists1.add( MultipartBodyUtil.toRequestBodyOfImage( "file[]", PicUtils.zipImage( gsLocalMediaStr ) ) );
                    mPresenter.upload( Message.obtain( this, "1" ), lists1, 5 );
                }
                break;
            }
            case 5: {
                List<ImageUploadBean> gs = ( List< ImageUploadBean > ) message.obj;
                // The uploaded URL replaces the local path so the audit call sends a URL.
                gsLocalMediaStr = gs.get( 0 ).getUrl();
                // deleteCharAt strips the "|" after the last URL, e.g. "b|u1|" becomes "b|u1".
                // Province and city fall back to "" because the edit-mode AddressBean from initUI
                // sets only address and city. The last argument is whether the "isChangePhone"
                // extra exists, not its value.
                mPresenter.businessAudit( Message.obtain( this, "1" ), shop_name_et.getText().toString(), user_name_et.getText().toString(),
                        id_card_et.getText().toString(), id_card_z, id_card_b, phone_et.getText().toString(), mCityCode + "",
                        address_et.getText().toString(),
                        pushShopPhoto.deleteCharAt( pushShopPhoto.length() - 1 ).toString(),
                        pushBusiness.deleteCharAt( pushBusiness.length() - 1 ).toString(),
                        addressBean.getProvince() == null ? "" : addressBean.getProvince(),
                        addressBean.getCity() == null ? "" : addressBean.getCity(), addressBean.getLat() + "", addressBean.getLon() + "", gsLocalMediaStr, getIntent().hasExtra( "isChangePhone" ) );
                break;
            }
            case 6: {
                // Audit accepted: returns result code 1 to the starting screen and closes.
                dismissProgressDialog(this);
                ToastUtils.show( "提交成功" );
                setResult( 1 );
                killMyself();
                break;
            }
        }
    }

    /**
     * Server image URLs are stored as compress paths so the adapters, the preview and the submit
     * chain treat them like picked images, with the http prefix marking them as already uploaded.
     * An add tile is appended only when fewer than three images came back. For example, two
     * licenses give [url1, url2, tile] and the label reads 2/3.
     */
    private void initUI() {
        shop_name_et.setText( mAuthenticBean.getCompany_name() );
        user_name_et.setText( mAuthenticBean.getLegal_name() );
        address_tv.setText( mAuthenticBean.getCity_area() );
        // The detail field shows city_area and address joined together.
        address_et.setText( mAuthenticBean.getCity_area() + mAuthenticBean.getAddress() );
        phone_et.setText( mAuthenticBean.getLink_phone() );
        // An empty ID URL leaves its field as "", so commit will ask for that image.
        if (!TextUtils.isEmpty( mAuthenticBean.getId_card_z() )) {
            id_card_z = mAuthenticBean.getId_card_z();
            Glide.with( mContext ).load( mAuthenticBean.getId_card_z() ).apply( new RequestOptions().error( R.mipmap.pic_sczm ) ).into( sfzzm_iv );
        }
        if (!TextUtils.isEmpty( mAuthenticBean.getId_card_b() )) {
            id_card_b = mAuthenticBean.getId_card_b();
            Glide.with( mContext ).load( mAuthenticBean.getId_card_b() ).apply( new RequestOptions().error( R.mipmap.pic_scfm ) ).into( sfzfm_iv );
        }
        id_card_et.setText( mAuthenticBean.getId_card() );
        yyzz_tv.setText( "营业执照照片(" + mAuthenticBean.getLicenses().size() + "/3)" );
        gs_tv.setText( "公司照片(" + mAuthenticBean.getCompany_cover().size() + "/3)" );
        for (int i = 0; i < mAuthenticBean.getLicenses().size(); i++) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setCompressPath( mAuthenticBean.getLicenses().get( i ) );
            businessLicense.add( localMedia );
        }
        if (businessLicense.size() < 3) {
            businessLicense.add( new LocalMedia() );
        }
        for (int i = 0; i < mAuthenticBean.getCompany_cover().size(); i++) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setCompressPath( mAuthenticBean.getCompany_cover().get( i ) );
            shopPhotos.add( localMedia );
        }
        if (shopPhotos.size() < 3) {
            shopPhotos.add( new LocalMedia() );
        }
        // Building an AddressBean from the record lets commit's city check pass without picking a
        // location; only address and city (from city_area) are set.
        addressBean = new AddressBean();
        addressBean.setAddress( mAuthenticBean.getAddress() );
        addressBean.setCity( mAuthenticBean.getCity_area() );
        gsLocalMediaStr = mAuthenticBean.getLogo();
        Glide.with( mContext ).load( mAuthenticBean.getLogo() ).apply( new RequestOptions().error( R.mipmap.ic_launcher ) ).into( gs_img_iv );
        mYYZZAdapter.notifyDataSetChanged();
        mShopAdapter.notifyDataSetChanged();
    }

    /**
     * Handles taps on the form's views by id. Deleting an ID image resets its field to "", which
     * commit rejects until a new image is picked.
     */
    public void OnClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.address_tv:
                // When SharedPreferenceUtil.isFrist() is false, showInitSDK runs instead and the
                // location screen is not opened.
                if (!SharedPreferenceUtil.isFrist()) {
                    showInitSDK();
                    return;
                }
                intent = new Intent( mContext, LocationBDActivity.class);
                intent.putExtra( "type", 0 );
                intent.putExtra( "from", 1 );
                // Request 102 brings back the chosen AddressBean in the "bean" extra; see
                // onActivityResult.
                startActivityForResult( intent, 102 );
                break;
            case R.id.commit_tv:
                commit();
                break;
            case R.id.gs_img_iv:
                openImage( 1, FOR_RESULT_LOG );
                break;
            case R.id.sfzzm_iv:
                openImage( 1, FOR_RESULT_CARD_Z );
                break;
            case R.id.sfzfm_iv:
                openImage( 1, FOR_RESULT_CARD_F );
                break;
            case R.id.sfzzm_delete_iv:
                id_card_z = "";
                sfzzm_iv.setImageResource( R.mipmap.pic_sczm );
                sfzzm_delete_iv.setVisibility( View.GONE );
                break;
            case R.id.sfzfm_delete_iv:
                id_card_b = "";
                sfzfm_iv.setImageResource( R.mipmap.pic_scfm );
                sfzfm_delete_iv.setVisibility( View.GONE );
                break;
        }
    }

    /**
     * Builds the horizontal strip of license images, backed by businessLicense.
     */
    private void initBusinessLicenseAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager( mContext );
        layoutManager.setOrientation( RecyclerView.HORIZONTAL );
        yyzz_img_rv.setLayoutManager( layoutManager );
        mYYZZAdapter = new BaseQuickAdapter< LocalMedia, BaseViewHolder >( R.layout.item_car_img_rv, businessLicense ) {
            @Override
            protected void convert( BaseViewHolder helper, LocalMedia item ) {
                // For the add tile the delete button is hidden and the upload icon shown; real
                // items load their path or URL with Glide, falling back to the same icon on error.
                if (TextUtils.isEmpty( item.getCompressPath() )) {
                    helper.setGone( R.id.iv_delete, false );
                } else {
                    helper.setGone( R.id.iv_delete, true );
                }
                if (!TextUtils.isEmpty( item.getCompressPath() )) {
                    Glide.with( mContext ).load( item.getCompressPath() ).apply( new RequestOptions().error( R.mipmap.icon_sc ) ).into( ( ImageView ) helper.getView( R.id.img_iv ) );
                } else {
                    helper.setImageResource( R.id.img_iv, R.mipmap.icon_sc );
                }
                // Registers iv_delete so its taps reach the child-click listener below.
                helper.addOnClickListener( R.id.iv_delete );
            }
        };
        yyzz_img_rv.setAdapter( mYYZZAdapter );
        mYYZZAdapter.setOnItemChildClickListener( new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick( BaseQuickAdapter adapter, View view, int position ) {
                switch (view.getId()) {
                    case R.id.iv_delete: {
                        // A full list of three real images has no add tile, so one is appended
                        // before the removal so that a tile remains afterwards. Example: [a,b,c]
                        // with position 1 deleted becomes [a,b,c,tile], then [a,c,tile], label
                        // 2/3. With a tile already present, [a,tile] with position 0 deleted
                        // becomes [tile], label 0/3.
                        if (businessLicense.size() >= 3 && !StringUtils.isEmpty( businessLicense.get( businessLicense.size() - 1 ).getCompressPath() )) {
                            businessLicense.add( new LocalMedia() );
                        }
                        businessLicense.remove( position );
                        mYYZZAdapter.notifyDataSetChanged();
                        // The list ends with a tile at this point, so size()-1 is the image count.
                        yyzz_tv.setText( "营业执照照片(" + ( businessLicense.size() - 1 ) + "/3)" );
                        break;
                    }
                }
            }
        } );
        mYYZZAdapter.setOnItemClickListener( new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick( BaseQuickAdapter adapter, View view, int position ) {
                // Tapping a real image previews every real image, starting at the tapped position;
                // the positions line up because the tile sits last. Tapping the tile opens the
                // picker for the remaining slots: 4 - size counts the tile, so [a, tile] allows 2
                // more.
                if (!TextUtils.isEmpty( businessLicense.get( position ).getCompressPath() )) {
                    List< String > images = new ArrayList<>();
                    for (int i = 0; i < businessLicense.size(); i++) {
                        if (TextUtils.isEmpty( businessLicense.get( i ).getCompressPath() ))
                            continue;
                        images.add( businessLicense.get( i ).getCompressPath() );
                    }
                    Intent intent = new Intent( mContext, ShowImageActivity.class );
                    intent.putExtra( "position", position );
                    intent.putExtra( "images", ( Serializable ) images );
                    startActivity( intent );
                } else {
                    openImage( 4 - businessLicense.size(), FOR_RESULT_BUSINESS );
                }
            }
        } );
    }

    /**
     * Builds the shop photo strip under the same tile, delete and preview rules as the license
     * strip, applied to shopPhotos, mShopAdapter and the gs_tv label.
     */
    private void initShopPhotosAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager( mContext );
        layoutManager.setOrientation( RecyclerView.HORIZONTAL );
        shop_img_rv.setLayoutManager( layoutManager );
        mShopAdapter = new BaseQuickAdapter< LocalMedia, BaseViewHolder >( R.layout.item_car_img_rv, shopPhotos ) {
            @Override
            protected void convert( BaseViewHolder helper, LocalMedia item ) {
                if (TextUtils.isEmpty( item.getCompressPath() )) {
                    helper.setGone( R.id.iv_delete, false );
                } else {
                    helper.setGone( R.id.iv_delete, true );
                }
                if (!TextUtils.isEmpty( item.getCompressPath() )) {
                    Glide.with( mContext ).load( item.getCompressPath() ).apply( new RequestOptions().error( R.mipmap.icon_sc ) ).into( ( ImageView ) helper.getView( R.id.img_iv ) );
                } else {
                    helper.setImageResource( R.id.img_iv, R.mipmap.icon_sc );
                }
                helper.addOnClickListener( R.id.iv_delete );
            }
        };
        shop_img_rv.setAdapter( mShopAdapter );
        mShopAdapter.setOnItemChildClickListener( new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick( BaseQuickAdapter adapter, View view, int position ) {
                switch (view.getId()) {
                    case R.id.iv_delete: {
                        // Re-adds a tile to a full list before removal, as in the license strip.
                        if (shopPhotos.size() >= 3 && !StringUtils.isEmpty( shopPhotos.get( shopPhotos.size() - 1 ).getCompressPath() )) {
                            shopPhotos.add( new LocalMedia() );
                        }
                        shopPhotos.remove( position );
                        mShopAdapter.notifyDataSetChanged();
                        gs_tv.setText( "公司照片(" + ( shopPhotos.size() - 1 ) + "/3)" );
                        break;
                    }
                }
            }
        } );
        mShopAdapter.setOnItemClickListener( ( adapter, view, position ) -> {
            if (!TextUtils.isEmpty( shopPhotos.get( position ).getCompressPath() )) {
                List< String > images = new ArrayList<>();
                for (int i = 0; i < shopPhotos.size(); i++) {
                    if (TextUtils.isEmpty( shopPhotos.get( i ).getCompressPath() ))
                        continue;
                    images.add( shopPhotos.get( i ).getCompressPath() );
                }
                Intent intent = new Intent( mContext, ShowImageActivity.class );
                intent.putExtra( "position", position );
                intent.putExtra( "images", ( Serializable ) images );
                startActivity( intent );
            } else {
                // 4 - size is the number of free shop photo slots, counting the tile in size.
                openImage( 4 - shopPhotos.size(), FOR_RESULT_SHOP );
            }
        } );
    }

    /**
     * Set once storage permission is refused; while true, openImage skips the request and shows
     * the settings prompt instead. Cleared when the user confirms that prompt.
     */
    private boolean isAgen = false;

    /**
     * number caps how many images PictureSelector lets the user choose; forResultCode routes the
     * picks in onActivityResult.
     */
    private void openImage( int number, int forResultCode ) {
        if (isAgen) {
            showTool( number, forResultCode );
            return;
        }
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The explanation is shown only when a permission is missing; the RxPermissions request
        // runs either way and emits true without prompting when both are already granted.
        if (!PermissionUtils.INSTANCE.checkAllPermission( permissions )) {
            PermissionUtils.INSTANCE.descriptionTool( this, "我们需要您的存储权限，用于打开您的手机相册，以便您选择需要提交的图片" );
        }
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request( Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE )
                .subscribe( isGranted -> {
                    if (isGranted) {
                        // compress(true) matters because every result handler reads
                        // getCompressPath from the picked LocalMedia.
                        PictureSelector.create( mActivity )
                                .openGallery( PictureMimeType.ofImage() )
                                .maxSelectNum( number )
                                .isCamera( true )
                                .compress( true )
                                .minimumCompressSize( 6000 )
                                .selectionMode( PictureConfig.MULTIPLE )
                                .forResult( forResultCode );
                    } else {
                        isAgen = true;
                        showTool( number, forResultCode );
                    }
                } );
    }

    /**
     * Tells the user the form cannot be completed without storage access. Confirming clears isAgen
     * and opens the app's settings screen, so the next openImage asks for permission again;
     * declining does nothing.
     */
    private void showTool( int number, final int forResultCode ) {
        dialog = new SureAgreeDialog(this, "法人,营业执照,店铺照片为必填，您拒绝了存储权限将无法认证您商户的身份，您是否需要开启权限", true, new CallBack() {
            @Override
            public void success() {
                isAgen = false;
                PermissionUtils.INSTANCE.goAppInfoSetting();
            }

            @Override
            public void fail( String err ) {
            }
        });
        dialog.show();
        dialog.setBtText( 1 );
    }

    /**
     * Checks the fields in screen order and stops with a toast at the first one that is missing.
     * The image-list checks treat size 1 as empty because a lone entry is the add tile.
     */
    private void commit() {
        if (shop_name_et.getText().toString().isEmpty()) {
            ToastUtils.show( "请输入店铺名称" );
            return;
        }
        if (user_name_et.getText().toString().isEmpty()) {
            ToastUtils.show( "请输入法人姓名" );
            return;
        }
        if (id_card_z.isEmpty()) {
            ToastUtils.show( "请选择法人身份证正面" );
            return;
        }
        if (id_card_b.isEmpty()) {
            ToastUtils.show( "请选择法人身份证反面" );
            return;
        }
        if (mYYZZAdapter.getData().size() <= 1) {
            ToastUtils.show( "请选择营业执照" );
            return;
        }
        if (mShopAdapter.getData().size() <= 1) {
            ToastUtils.show( "请选择店铺照片" );
            return;
        }
        if (phone_et.getText().toString().isEmpty()) {
            ToastUtils.show( "请输入联系电话" );
            return;
        }
        if (addressBean == null) {
            ToastUtils.show( "请选择店铺所在城市" );
            return;
        }
        if (address_et.getText().toString().isEmpty()) {
            ToastUtils.show("请输入详细地址");
            return;
        }
        if (gsLocalMediaStr.isEmpty()) {
            ToastUtils.show("请选择公司图片");
            return;
        }
        showProgressDialog("请稍后", this);
        // The builders are reused across attempts, so they are cleared before cases 2 to 4 append
        // to them again.
        pushBusiness.setLength( 0 );
        pushShopPhoto.setLength( 0 );
        // Step 1 begins with the ID front: an existing URL goes straight to case 1, otherwise the
        // local file is uploaded.
        if (id_card_z.startsWith( "http" )) {
            Message message1 = Message.obtain( this, "1" );
            List<ImageUploadBean> z = new ArrayList<>();
            ImageUploadBean imageUploadBean = new ImageUploadBean();
            imageUploadBean.setUrl( id_card_z );
            z.add( imageUploadBean );
            message1.obj = z;
            message1.what = 1;
            message1.handleMessageToTargetUnrecycle();
        } else {
            List< MultipartBody.Part > lists = new ArrayList<>();
            lists.add( MultipartBodyUtil.toRequestBodyOfImage( "file[]", PicUtils.zipImage( id_card_z ) ) );
            mPresenter.upload( Message.obtain( this, "1" ), lists, 1 );
        }
    }

    /**
     * Only RESULT_OK results are handled; a cancelled picker or location screen leaves the form
     * unchanged.
     */
    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult( requestCode, resultCode, data );
        if (resultCode == RESULT_OK) {
            if (requestCode == 102) {
                // This AddressBean replaces any built in edit mode and supplies province, city,
                // lat and lon for the audit call.
                addressBean = ( AddressBean ) data.getSerializableExtra( "bean" );
                address_tv.setText( addressBean.getProvince() + " " + addressBean.getCity() );
                address_et.setText( addressBean.getAddress() );
            } else {
                List< LocalMedia > images;
                switch (requestCode) {
                    case FOR_RESULT_CARD_Z:
                        images = PictureSelector.obtainMultipleResult( data );
                        // The picker was opened with a maximum of one, so only the first result is
                        // read.
                        id_card_z = images.get( 0 ).getCompressPath();
                        Glide.with( mContext ).load( id_card_z ).apply( new RequestOptions().error( R.mipmap.pic_sczm ) ).into( sfzzm_iv );
                        sfzzm_delete_iv.setVisibility( View.VISIBLE );
                        break;
                    case FOR_RESULT_CARD_F:
                        images = PictureSelector.obtainMultipleResult( data );
                        id_card_b = images.get( 0 ).getCompressPath();
                        Glide.with( mContext ).load( id_card_b ).apply( new RequestOptions().error( R.mipmap.pic_scfm ) ).into( sfzfm_iv );
                        sfzfm_delete_iv.setVisibility( View.VISIBLE );
                        break;
                    case FOR_RESULT_BUSINESS:
                        images = PictureSelector.obtainMultipleResult( data );
                        // New picks are inserted at the front so the add tile stays last.
                        mYYZZAdapter.addData( 0, images );
                        // More than three entries means every slot is filled and the tile must go.
                        // Example: [a, tile] plus two picks becomes [x, y, a, tile], then [x, y,
                        // a], label 3/3.
                        if (businessLicense.size() > 3) {
                            for (int i = 0; i < businessLicense.size(); i++) {
                                if (StringUtils.isEmpty( businessLicense.get( i ).getCompressPath() )) {
                                    businessLicense.remove( i );
                                }
                            }
                        }
                        mYYZZAdapter.notifyDataSetChanged();
                        // The label counts real images: one less than the size while a tile is
                        // still present.
                        boolean isCanAdd = false;
                        for (int i = 0; i < businessLicense.size(); i++) {
                            if (StringUtils.isEmpty( businessLicense.get( i ).getCompressPath() )) {
                                isCanAdd = true;
                            }
                        }
                        if (isCanAdd) {
                            yyzz_tv.setText( "营业执照照片(" + ( businessLicense.size() - 1 ) + "/3)" );
                        } else {
                            yyzz_tv.setText( "营业执照照片(" + businessLicense.size() + "/3)" );
                        }
                        break;
                    case FOR_RESULT_SHOP:
                        images = PictureSelector.obtainMultipleResult( data );
                        // Shop picks follow the same insert, trim and label steps as the licenses.
                        mShopAdapter.addData( 0, images );
                        if (shopPhotos.size() > 3) {
                            for (int i = 0; i < shopPhotos.size(); i++) {
                                if (StringUtils.isEmpty( shopPhotos.get( i ).getCompressPath() )) {
                                    shopPhotos.remove( i );
                                }
                            }
                        }
                        mShopAdapter.notifyDataSetChanged();
                        boolean isCanAdd2 = false;
                        for (int i = 0; i < shopPhotos.size(); i++) {
                            if (StringUtils.isEmpty( shopPhotos.get( i ).getCompressPath() )) {
                                isCanAdd2 = true;
                            }
                        }
                        if (isCanAdd2) {
                            gs_tv.setText( "公司照片(" + ( shopPhotos.size() - 1 ) + "/3)" );
                        } else {
                            gs_tv.setText( "公司照片(" + shopPhotos.size() + "/3)" );
                        }
                        break;
                    case FOR_RESULT_LOG:
                        images = PictureSelector.obtainMultipleResult( data );
                        // A new company image replaces the old one; its local path marks it for
                        // upload at step 4.
                        gsLocalMediaStr = images.get( 0 ).getCompressPath();
                        Glide.with( mActivity ).load( gsLocalMediaStr ).apply( new RequestOptions().error( R.mipmap.ic_launcher ) ).into( gs_img_iv );
                        break;
                }
            }
        }
    }

    /**
     * Two-level province and city picker filled in initLocation; a selection sets address_tv and
     * mCityCode.
     */
    private OptionsPickerView< String > optionsPickerView;
    private List< ProvinceModel > provinceList;
    /**
     * Id of the city chosen in that picker, sent as-is in the audit call; empty when nothing was
     * picked.
     */
    private String mCityCode = "";

    /**
     * Parses the province list from the app's assets with Gson and builds two parallel lists:
     * province names, and each province's city names in the same order, so picker indices map back
     * to provinceList entries. Example: options1=2 and options2=0 select the first city of the
     * third province, whose id becomes mCityCode.
     */
    private void initLocation() {
        List< String > proString = new ArrayList<>();
        List< List< String > > areaString = new ArrayList<>();
        Gson gson = new Gson();
        //参数1 解析对象 参数2 转换类型
        provinceList = gson.fromJson( AddressUtils.loadAddressInfoFromAssets( this ).trim(), new TypeToken< List< ProvinceModel > >() {
        }.getType() );
        for (int i = 0; i < provinceList.size(); i++) {
            proString.add( provinceList.get( i ).getArea_name() );
            List< String > cityAreas = new ArrayList< String >();
            for (int j = 0; j < provinceList.get( i ).get_child().size(); j++) {
                cityAreas.add( ( provinceList.get( i ).get_child().get( j ) ).getArea_name() );
            }
            areaString.add( cityAreas );
        }
        optionsPickerView = new OptionsPickerBuilder( mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect( int options1, int options2, int options3, View v ) {
                // Province and city names are joined without a separator.
                address_tv.setText( proString.get( options1 ) + areaString.get( options1 ).get( options2 ) );
                mCityCode = provinceList.get( options1 ).get_child().get( options2 ).getId();
            }
        } )
                .setTitleText( "店铺所在城市" )
                .setTitleBgColor( Color.parseColor( "#ffffff" ) )
                .setTitleSize( 17 )
                .setCancelText( "取消" )
                .setCancelColor( Color.parseColor( "#666666" ) )
                .setSubmitColor( Color.parseColor( "#2FBAFF" ) )
                .setSubmitText( "确认" )
                .build();
        optionsPickerView.setPicker( proString, areaString );//添加数据源
    }

    /**
     * "|"-joined URL lists built by the submit chain; cleared in commit before each attempt.
     */
    private StringBuilder pushBusiness = new StringBuilder();
    private StringBuilder pushShopPhoto = new StringBuilder();
    /**
     * Null until a location is picked or edit data arrives; commit refuses to submit while it is
     * null.
     */
    private AddressBean addressBean = null;
}
