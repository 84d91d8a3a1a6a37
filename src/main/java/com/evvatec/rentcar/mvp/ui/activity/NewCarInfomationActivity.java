/*
 * Gathers two sets of up to three images for a car being added, uploads them one set after
 * another, then submits the car with the returned strings and opens the payment screen. Pressing
 * the submit button uploads the certificate images with tag 0. In handleMessage, case 0 stores
 * those results and uploads the receipt images with tag 1. Case 1 joins both result lists into
 * comma-separated strings and calls carAdd, and case 2 opens PayActivity for the new car. Each
 * image list holds a trailing empty LocalMedia as the add-button placeholder while it has fewer
 * than three images, and mImgSelectType tells onActivityResult which list the shared picker
 * request belongs to.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.AddCarBean;
import com.evvatec.rentcar.mvp.model.api.bean.CarInfoBean;
import com.evvatec.rentcar.mvp.presenter.NewCarInfomationPresenter;
import com.evvatec.rentcar.utils.MultipartBodyUtil;
import com.evvatec.rentcar.utils.PicUtils;
import com.evvatec.rentcar.widget.IsNewCarPop;
import com.evvatec.rentcar.widget.TitleBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import okhttp3.MultipartBody;

/**
 * 车辆证件上传
 */
public class NewCarInfomationActivity extends BaseActivity<NewCarInfomationPresenter> implements IView{
    /**
     * These views are assigned by NewCarInfomationActivity_ViewBinding and set back to null by its
     * unbind.
     */
    TitleBar mTitleBar;
    TextView is_new_car_tv;
    RecyclerView hgz_rv;
    RecyclerView sj_rv;
    TextView hgz_tv;
    TextView sj_tv;

    /**
     * Result of carAdd; only its car_id is read, to build the bean passed to PayActivity.
     */
    private AddCarBean mAddCarBean;

    /**
     * Intent extras are read once in initData and passed unchanged to carAdd; ercode is also
     * copied into the CarInfoBean for the payment screen.
     */
    private String ercode;
    private int car_type_id;
    private String hardware_id;
    private String color;
    private String is_used;
    private String vin;
    private String brand;

    /**
     * 0 before any picker is opened, 1 for certificates, 2 for receipts; both pickers use request
     * code 188, so this value routes the result.
     */
    private int mImgSelectType = 0;

    //合格证data
    private List<LocalMedia> mHgzList = new ArrayList<>();
    /**
     * Built over mHgzList itself, so edits to that list followed by notifyDataSetChanged redraw
     * the row.
     */
    private BaseQuickAdapter<LocalMedia, BaseViewHolder> mHgzAdapter;

    //收据data
    private List<LocalMedia> mSjList = new ArrayList<>();
    /**
     * Built over mSjList itself, like mHgzAdapter.
     */
    private BaseQuickAdapter<LocalMedia, BaseViewHolder> mSjAdapter;

    //合格证上传后返回来的值
    private List<String> mHgzListString = new ArrayList<>();
    //收据上传后返回来的值
    private List<String> mSjListString = new ArrayList<>();

    /**
     * 1 for a new car, 0 for a used one; it picks the prompt texts and is sent to carAdd.
     */
    private int is_new = 1;//是否是新车 1是

    /**
     * rx权限管理器
     */
    private RxPermissions rxPermissions;

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setTitleText("车辆证件上传");
        mTitleBar.setLeftButtonListener(v -> killMyself());
        mTitleBar.setRightButtonText("提交");
        mTitleBar.getTvRightNext().setTextColor(Color.parseColor("#2FBAFF"));

        // car_type_id falls back to 0 when the extra is absent; the string extras are null when
        // absent.
        car_type_id = getIntent().getIntExtra("car_type_id", 0);
        hardware_id = getIntent().getStringExtra("hardware_id");
        ercode = getIntent().getStringExtra("ercode");
        color = getIntent().getStringExtra("color");
        is_used = getIntent().getStringExtra("is_used");
        vin = getIntent().getStringExtra("vin");
        brand = getIntent().getStringExtra("brand");
        //合格证添加按钮占位
        mHgzList.add(new LocalMedia());
        //收据添加按钮占位
        mSjList.add(new LocalMedia());
        //权限请求
        rxPermissions = new RxPermissions(this);
        // Each list already holds one placeholder at this point, so both rows first render a
        // single add icon.
        initHgzRecyclerView();
        initSjRecyclerView();
        initListener();
    }

    /**
     * 收据rv
     */
    private void initSjRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Images lie in one horizontal row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        sj_rv.setLayoutManager(layoutManager);
        mSjAdapter = new BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_sj_hgz_img_rv, mSjList) {
            @Override
            protected void convert(BaseViewHolder helper, LocalMedia item) {
                // A real image shows its picture and the delete button; the placeholder hides the
                // delete button and shows the add icon, so it can't be deleted.
                if (!TextUtils.isEmpty(item.getCompressPath())) {
                    helper.setGone(R.id.iv_delete, true);
                    Glide.with(mContext).load(item.getCompressPath()).into((ImageView) helper.getView(R.id.img_iv));
                } else {
                    helper.setGone(R.id.iv_delete, false);
                    ((ImageView) helper.getView(R.id.img_iv)).setImageResource(R.mipmap.icon_sc);
                }
                // Both the image and the delete button go to the child-click listener below.
                helper.addOnClickListener(R.id.iv_delete)
                        .addOnClickListener(R.id.img_iv);
            }
        };
        sj_rv.setAdapter(mSjAdapter);
        mSjAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_iv:
                        // The request resolves asynchronously; the picker opens only if both
                        // storage permissions are granted, otherwise a toast is shown.
                        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
                            if (granted) {
                                // Marks the receipt list as the target of the next 188 result.
                                mImgSelectType = 2;
                                //选择收据图片
                                for (int i = 0; i < mSjList.size(); i++) {
                                    //移除空数据
                                    if (TextUtils.isEmpty(mSjList.get(i).getCompressPath())) {
                                        // Strips the placeholder so that only real images are
                                        // handed to the picker as the current selection.
                                        mSjList.remove(i);
                                    }
                                }
                                // Allows at most 3 images, camera capture and compression; the
                                // preselection lets the user keep or drop earlier picks.
                                PictureSelector.create(mActivity)
                                        .openGallery(PictureMimeType.ofImage())
                                        .maxSelectNum(3)
                                        .isCamera(true)
                                        .compress(true)
                                        .selectionMedia(mSjList)
                                        .selectionMode(PictureConfig.MULTIPLE)
                                        .forResult(188);
                            } else {
                                ToastUtils.show("请检查相机权限");
                            }
                        });
                        break;
                    // A full list of three real images has no placeholder, so one is appended
                    // before removal, e.g. [a,b,c] deleting b gives [a,b,c,empty], then
                    // [a,c,empty]; a shorter list already ends with its placeholder, e.g.
                    // [a,b,empty] deleting a gives [b,empty].
                    case R.id.iv_delete:
                        //列表已有3张图片时，补一个空数据用来展示添加按钮
                        if (mSjList.size() == 3 && !TextUtils.isEmpty(mSjList.get(mSjList.size() - 1).getCompressPath())) {
                            mSjList.add(new LocalMedia());
                        }
                        //删除要删除的
                        mSjList.remove(position);
                        // A full refresh, since removal shifts positions and may add an item.
                        mSjAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    /**
     * 合格证rv
     */
    private void initHgzRecyclerView() {
        // Mirrors initSjRecyclerView, but works on mHgzList and mHgzAdapter and marks selection
        // type 1.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hgz_rv.setLayoutManager(layoutManager);
        mHgzAdapter = new BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_sj_hgz_img_rv, mHgzList) {
            @Override
            protected void convert(BaseViewHolder helper, LocalMedia item) {
                if (!TextUtils.isEmpty(item.getCompressPath())) {
                    helper.setGone(R.id.iv_delete, true);
                    Glide.with(mContext).load(item.getCompressPath()).into((ImageView) helper.getView(R.id.img_iv));
                } else {
                    helper.setGone(R.id.iv_delete, false);
                    ((ImageView) helper.getView(R.id.img_iv)).setImageResource(R.mipmap.icon_sc);
                }
                helper.addOnClickListener(R.id.iv_delete)
                        .addOnClickListener(R.id.img_iv);
            }
        };
        hgz_rv.setAdapter(mHgzAdapter);
        mHgzAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_iv:
                        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
                            if (granted) {
                                // Marks the certificate list as the target of the next 188 result.
                                mImgSelectType = 1;
                                //选择合格证图片
                                for (int i = 0; i < mHgzList.size(); i++) {
                                    //移除空
                                    if (TextUtils.isEmpty(mHgzList.get(i).getCompressPath())) {
                                        // Drops the placeholder before it could reach the picker's
                                        // preselection.
                                        mHgzList.remove(i);
                                    }
                                }
                                PictureSelector.create(mActivity)
                                        .openGallery(PictureMimeType.ofImage())
                                        .maxSelectNum(3)
                                        .isCamera(true)
                                        .compress(true)
                                        .selectionMedia(mHgzList)
                                        .selectionMode(PictureConfig.MULTIPLE)
                                        .forResult(188);
                            } else {
                                ToastUtils.show("请检查相机权限");
                            }
                        });
                        break;
                    case R.id.iv_delete:
                        //列表已有3张图片时，补一个空数据用来展示添加按钮
                        if (mHgzList.size() == 3 && !TextUtils.isEmpty(mHgzList.get(mHgzList.size() - 1).getCompressPath())) {
                            mHgzList.add(new LocalMedia());
                        }
                        //删除要删除的
                        mHgzList.remove(position);
                        mHgzAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    /**
     * No loading indicator is shown for the uploads or carAdd.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Throws on a null message before showing the toast.
     */
    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    /**
     * Steps of the submit chain, keyed by message.what: 0 certificate upload done, 1 receipt
     * upload done, 2 car added.
     */
    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what){
            // The certificate results must be stored before the receipt upload, because case 1
            // joins both lists.
            case 0:
                //合格证图片处理
                mHgzListString.clear();
                // Unchecked cast; obj is taken to be a list of strings.
                mHgzListString.addAll((List<String>) message.obj);
                //收据上传
                List<MultipartBody.Part> listsheng = new ArrayList<>();
                // Skips the placeholder; each real image is shrunk by PicUtils.zipImage and sent
                // as a "file[]" part.
                for (int i = 0; i < mSjList.size(); i++){
                    if (!TextUtils.isEmpty(mSjList.get(i).getCompressPath())){
                        listsheng.add(MultipartBodyUtil.toRequestBodyOfImage("file[]", PicUtils.zipImage(mSjList.get(i).getCompressPath())));
                    }
                }
                // Tag 1 marks the receipt upload.
                mPresenter.upload(Message.obtain(this, ""), listsheng, 1);
                break;
            case 1:
                // Replaces any results left from an earlier attempt.
                mSjListString.clear();
                mSjListString.addAll((List<String>) message.obj);
                //合格证上传后返回来的值
                String jointsHgz = "";
                // Joins with commas and no trailing comma, e.g. [x,y,z] gives "x,y,z" and an empty
                // list gives "".
                for (int i = 0; i < mHgzListString.size(); i++) {
                    if (i == mHgzListString.size() - 1) {
                        jointsHgz = jointsHgz + (mHgzListString.get(i));
                    } else {
                        jointsHgz = jointsHgz + (mHgzListString.get(i)) + ",";
                    }
                }
                //收据上传后返回来的值
                String jointsShengSj = "";
                for (int i = 0; i < mSjListString.size(); i++) {
                    if (i == mSjListString.size() - 1) {
                        jointsShengSj = jointsShengSj + (mSjListString.get(i));
                    } else {
                        jointsShengSj = jointsShengSj + (mSjListString.get(i)) + ",";
                    }
                }
                // Sends is_new as it is at this moment, so a switch made during the uploads still
                // counts.
                mPresenter.carAdd(Message.obtain(this, ""),car_type_id,is_new,hardware_id,ercode,vin,color,is_used,brand,jointsHgz,jointsShengSj);
                break;
            case 2:
                //车辆添加成功
                mAddCarBean = (AddCarBean) message.obj;
                ToastUtils.show("添加车辆成功");
                CarInfoBean bean=new CarInfoBean();
                bean.setErcode(ercode);
                // parseInt throws NumberFormatException if car_id is null or not a decimal
                // integer.
                bean.setId(Integer.parseInt(mAddCarBean.getCar_id()));
                Intent intent = new Intent(mContext,PayActivity.class);
                intent.putExtra("bean",bean);
                intent.putExtra("type",1);
                // Request code 1; onActivityResult closes this screen when PayActivity answers
                // with result code 1.
                startActivityForResult(intent,1);

                break;
        }
    }

    /**
     * Only the submit button is wired here; the new/used selector is wired by the view binding.
     */
    private void initListener() {
        //提交按钮
        mTitleBar.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Size 1 means the list holds only the placeholder, since one real image gives
                // [a,empty]; the message wording follows is_new.
                if (mHgzList.size() == 1) {
                    ToastUtils.show(is_new==1?"请选择车辆合格证":"请选择车辆照片");
                    return;
                }
                if (mSjList.size() == 1) {
                    ToastUtils.show(is_new==1?"请选择收据或发票":"请选择收据或转让协议");
                    return;
                }

                // Placeholders are skipped so only real images are uploaded.
                List<MultipartBody.Part> listhgz = new ArrayList<>();
                for (int i = 0; i <mHgzList.size(); i++){
                    if (!TextUtils.isEmpty(mHgzList.get(i).getCompressPath())){
                        listhgz.add(MultipartBodyUtil.toRequestBodyOfImage("file[]", PicUtils.zipImage(mHgzList.get(i).getCompressPath())));
                    }
                }
                // Tag 0 starts the chain that handleMessage continues.
                mPresenter.upload(Message.obtain(NewCarInfomationActivity.this, ""),listhgz,0);
            }
        });

    }

    @Override
    public NewCarInfomationPresenter obtainPresenter() {
        // Gives the presenter the app component taken from this context.
        return new NewCarInfomationPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The base activity inflates this layout; the bound view fields are used in initData.
        return R.layout.activity_new_car_infomation;

    }


    /**
     * Called by the view binding, through a debouncing listener, when is_new_car_tv is tapped.
     */
    public void OnClick(View v) {
        int id = v.getId();
        if (id == R.id.is_new_car_tv) {
            // A new popup is created and anchored to the tapped view on each tap.
            IsNewCarPop isNewCarPop = new IsNewCarPop(mContext);
            isNewCarPop.showBottom(v);

            // Choosing new or used changes is_new and the labels only; images already chosen stay
            // in both lists.
            isNewCarPop.setOldAndNewCarOnClick(new IsNewCarPop.OldAndNewCarOnClick() {
                @Override
                public void onClick(View v) {
                    isNewCarPop.dismiss();
                    switch (v.getId()) {
                        case R.id.new_car_tv:
                            is_new=1;
                            is_new_car_tv.setText("新车");
                            hgz_tv.setText("合格证上传");
                            sj_tv.setText("收据或发票上传");
                            break;
                        case R.id.old_car_tv:
                            is_new=0;
                            is_new_car_tv.setText("旧车");
                            hgz_tv.setText("车辆照片上传");
                            sj_tv.setText("收据或转让协议上传");
                            break;
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's selection replaces the whole list, then a placeholder is appended if there
        // is room, e.g. 2 picks give [a,b,empty] and 3 picks give [a,b,c].
        if (resultCode == RESULT_OK && requestCode == 188) {
            //选择返回的
            List<LocalMedia> selectList = null;
            // With mImgSelectType still 0, no list is changed.
            switch (mImgSelectType) {
                case 2:
                    //收据
                    selectList = PictureSelector.obtainMultipleResult(data);
                    mSjList.clear();
                    mSjList.addAll(selectList);
                    //如果不足3，默认添加一个item为了展示添加图标
                    if (mSjList.size() < 3) {
                        mSjList.add(new LocalMedia());
                    }
                    mSjAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    //合格证
                    selectList = PictureSelector.obtainMultipleResult(data);
                    mHgzList.clear();
                    mHgzList.addAll(selectList);
                    //如果不足3，默认添加一个item为了展示添加图标
                    if (mHgzList.size() < 3) {
                        mHgzList.add(new LocalMedia());
                    }
                    mHgzAdapter.notifyDataSetChanged();
                    break;
            }
        }
        // The placeholder was stripped before the picker opened, so a cancel puts it back, e.g.
        // [a,b,empty] becomes [a,b] and then [a,b,empty] again; a full list of three gets none.
        if (resultCode != RESULT_OK && requestCode == 188) {
            //取消选择时，补回添加按钮占位
            if (mImgSelectType == 1 && mHgzList.size() < 3) {
                mHgzList.add(new LocalMedia());
                mHgzAdapter.notifyDataSetChanged();
            } else if (mImgSelectType == 2 && mSjList.size() < 3) {
                mSjList.add(new LocalMedia());
                mSjAdapter.notifyDataSetChanged();
            }
        }
        // Passes PayActivity's result code 1 on to this screen's caller, then closes.
        if(requestCode==1&&resultCode==1){
            setResult(1);
            killMyself();
        }
    }
}
