/*
 * Shows one existing review (avatar, nickname, time, type, star rating, text and its photo grid)
 * from the "bean" intent extra, and lets the user write an appeal against it with a typed
 * explanation and one picked photo. The picked photo lives in mImgData, which feeds a horizontal
 * adapter. An entry with empty paths acts as the add slot, and the picker result, delete taps and
 * the submit check all read that list. Submitting takes two presenter calls: the photos are
 * uploaded first, the reply with message.what 0 triggers the appeal call, and what 1 closes the
 * screen.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.allen.library.CircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.AppRaiseBean;
import com.evvatec.rentcar.mvp.model.api.bean.ImageUploadBean;
import com.evvatec.rentcar.mvp.presenter.ComplainAppraisePresenter;
import com.evvatec.rentcar.utils.MultipartBodyUtil;
import com.evvatec.rentcar.utils.PicUtils;
import com.evvatec.rentcar.widget.TitleBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import okhttp3.MultipartBody;

public class ComplainAppraiseActivity extends BaseActivity<ComplainAppraisePresenter> implements IView {

    /**
     * View fields are package-visible so ComplainAppraiseActivity_ViewBinding can assign them, and
     * they are null again after its unbind.
     */
    TitleBar mTitleBar;
    RecyclerView img_rv;
    /**
     * Backing list of mAdapter, shared by reference, so each change here needs
     * notifyDataSetChanged. A LocalMedia with no path and no compressPath marks the tap-to-add
     * slot. initData, the delete handler and onActivityResult keep the list from becoming empty.
     */
    private List<LocalMedia> mImgData = new ArrayList<>();
    private BaseQuickAdapter<LocalMedia, BaseViewHolder> mAdapter;
    private BaseQuickAdapter<String, BaseViewHolder> imgAdapter;
    RecyclerView comment_img_rv;
    CircleImageView icon_iv;
    TextView nick_name_tv;
    TextView show_time_tv;
    RatingBar rating_bar;
    TextView type_tv;
    TextView content_tv;
    TextView text_num_tv;
    EditText content_et;
    /**
     * The review being appealed. It is read once in initData and used later for the image grid,
     * the image viewer extras and the appeal id.
     */
    private AppRaiseBean.DataBean bean;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_complain_appraise;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setLeftButtonListener(v -> killMyself());
        mTitleBar.setTitleText("申诉评价");
        // Starts with the empty add slot so the upload row shows the add icon before any photo is
        // picked.
        mImgData.add(new LocalMedia());
        // Must be read before initImageRecyclerView, whose adapter takes bean.getImages(). A
        // missing extra leaves bean null and the getters below throw.
        bean = (AppRaiseBean.DataBean) getIntent().getSerializableExtra("bean");
        Glide.with(mContext).load(bean.getHead()).into(icon_iv);
        nick_name_tv.setText(bean.getNickname());
        show_time_tv.setText(bean.getAdd_time());
        content_tv.setText(bean.getContent());
        type_tv.setText(bean.getCtype());
        rating_bar.setRating(bean.getStar());

        initImageRecyclerView();
        initRecyclerView();
        content_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rewrites the counter on each change; for example, 12 typed characters show
                // "12/150".
                text_num_tv.setText(s.length() + "/150");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initImageRecyclerView() {
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        comment_img_rv.setLayoutManager(manager);
        // The grid is fed the review's own image list, three images per row.
        imgAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_comment_img_rv, bean.getImages()) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.img_iv));
            }
        };
        comment_img_rv.setAdapter(imgAdapter);
        imgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ShowImageActivity.class);
                intent.putExtra("position", position);
                // Sends the whole list plus the tapped index so the viewer can open at that
                // picture. The cast relies on the runtime list being Serializable.
                intent.putExtra("images", (Serializable) bean.getImages());
                startActivity(intent);
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        img_rv.setLayoutManager(manager);
        mAdapter = new BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_car_img_rv, mImgData) {
            @Override
            protected void convert(BaseViewHolder helper, LocalMedia item) {

                // BaseViewHolder.setGone shows the delete icon only when the entry has a
                // compressed file, so the empty add slot never offers deletion.
                helper.setGone(R.id.iv_delete, !(TextUtils.isEmpty(item.getCompressPath())));
                // There are three cases. With no compressPath, or with a path present, the inner
                // check shows icon_sc unless both paths are set, and then it loads the compressed
                // file. Only an entry with compressPath and no path reaches the else branch. For
                // example, the empty slot gets icon_sc, and a fresh picker result with both paths
                // shows its compressed image.
                if (TextUtils.isEmpty(item.getCompressPath()) || !(TextUtils.isEmpty(item.getPath()))) {
                    if (TextUtils.isEmpty(item.getPath()) || TextUtils.isEmpty(item.getCompressPath()))
                        helper.setImageResource(R.id.img_iv, R.mipmap.icon_sc);
                    else {
                        Glide.with(mContext).load(item.getCompressPath()).into((ImageView) helper.getView(R.id.img_iv));
                    }
                } else {
                    // 无本地路径时按服务器相对路径加载
                    Glide.with(mContext).load("https://www.server.example/" + item.getCompressPath()).into((ImageView) helper.getView(R.id.img_iv));
                }
                // Registers the delete icon so taps on it go to the child-click listener rather
                // than the item click.
                helper.addOnClickListener(R.id.iv_delete);
            }
        };
        img_rv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removing the only real photo would empty the list, so an add slot is appended
                // first. For example, [photo] becomes [photo, slot], and removing index 0 leaves
                // [slot].
                if (mImgData.size() == 1 && !(TextUtils.isEmpty(mImgData.get(mImgData.size() - 1).getCompressPath()))) {
                    mImgData.add(new LocalMedia());
                }
                mImgData.remove(position);
                mAdapter.notifyDataSetChanged();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<LocalMedia> list = new ArrayList<>();
                for (int i = 0; i < mImgData.size(); i++) {
                    // Only entries with both paths are handed back as the current selection. The
                    // add slot is therefore excluded, and the picker opens with the existing photo
                    // already ticked.
                    if (!(TextUtils.isEmpty(mImgData.get(i).getCompressPath())) && !(TextUtils.isEmpty(mImgData.get(i).getPath()))) {
                        list.add(mImgData.get(i));
                    }
                }
                RxPermissions rxPermissions = new RxPermissions(ComplainAppraiseActivity.this);
                // Storage read and write are requested together. The picker opens only when all of
                // them are granted; otherwise a toast is shown.
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
                    if (granted) {
                        // The picker allows at most one image, offers the camera and compresses
                        // the result so getCompressPath is filled. Request code 188 must match the
                        // case in onActivityResult.
                        PictureSelector.create(mActivity)
                                .openGallery(PictureMimeType.ofImage())
                                .selectionMedia(list)
                                .maxSelectNum(1)// 最大图片选择数量
                                .isCamera(true)
                                .compress(true)
                                .selectionMode(PictureConfig.MULTIPLE)// 多选
                                .forResult(188);
                    } else {
                        ToastUtils.show("请检查相机权限");
                    }
                });
            }
        });
    }

    @Override
    public ComplainAppraisePresenter obtainPresenter() {
        return new ComplainAppraisePresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // what 0 is the upload reply and what 1 the appeal reply; other codes are ignored.
        switch (message.what) {
            case 0:
                List<ImageUploadBean> imgList = (List<ImageUploadBean>) message.obj;
                // Second step of submission. Only the first uploaded file name is sent, together
                // with the review id as a string and the typed explanation.
                mPresenter.commentAppeal(Message.obtain(this, ""), bean.getId() + "", content_et.getText().toString(), imgList.get(0).getName());
                break;
            case 1:
                ToastUtils.show("提交成功");
                killMyself();
                break;

        }
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.commit_tv:
                // Checks run in order: explanation text first, then a photo. Either failure shows
                // a toast and sends nothing.
                if (content_et.getText().toString().isEmpty()) {
                    ToastUtils.show("请输入申诉说明");
                    return;
                }
                // A single entry with no compressed path is the add slot, meaning no photo has
                // been picked.
                if(mImgData.size()==1&&TextUtils.isEmpty(mImgData.get(0).getCompressPath())){
                    ToastUtils.show("请选择图片说明");
                    return;
                }
                ArrayList<MultipartBody.Part> imgPart = new ArrayList<>();
                for (int i = 0; i < mImgData.size(); i++) {
                    // Each entry is zipped again from its compressed file and added as a part
                    // named "file[]". After a pick, the list holds only real photos, because
                    // onActivityResult adds the slot only for an empty selection.
                    imgPart.add(MultipartBodyUtil.toRequestBodyOfImage("file[]", PicUtils.zipImage(mImgData.get(i).getCompressPath())));
                }
                // Starts the upload. The appeal itself is sent from handleMessage when the upload
                // reply arrives.
                mPresenter.upload(Message.obtain(this, ""), imgPart);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current list untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // The selection replaces the list rather than adding to it, which matches the
                    // picker being opened with the current photo preselected.
                    mImgData.clear();
                    mImgData.addAll(selectList);
                    // An empty result restores the add slot so the row always has an entry to tap.
                    if (mImgData.size() == 0) {
                        mImgData.add(new LocalMedia());
                    }
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}
