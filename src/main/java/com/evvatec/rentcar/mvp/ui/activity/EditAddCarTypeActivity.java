/*
 * Lets the user create a new car type or edit an existing one, using text fields, tick-style
 * option rows and a horizontal list of up to three photos. When the launching intent carries an
 * id, initData asks the presenter for that type's details, and the case 2 branch of handleMessage
 * fills the form through initUI; the intent's type extra then selects edit rather than add. Each
 * option row stores its choice in an int field where -1 means not chosen, and commit checks these
 * and the text fields before submitting. Photos already on the server and newly picked photos
 * share one list. When nothing new was picked, commit submits directly; otherwise it uploads the
 * new files first, and case 0 of handleMessage appends the returned names and then submits.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.CarTypeInfoBean;
import com.evvatec.rentcar.mvp.model.api.bean.ImageUploadBean;
import com.evvatec.rentcar.mvp.presenter.EditAddCarTypePresenter;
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

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import okhttp3.MultipartBody;

import org.simple.eventbus.EventBus;

/**
 * 车辆类别添加
 */
public class EditAddCarTypeActivity extends BaseActivity<EditAddCarTypePresenter> implements IView {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.add_car_type_tv)
    TextView add_car_type_tv;
    @BindView(R.id.type_name_et)
    EditText type_name_et;
    @BindView(R.id.battery_type_1_tv)
    TextView battery_type_1_tv;
    @BindView(R.id.battery_type_2_tv)
    TextView battery_type_2_tv;
    @BindView(R.id.battery_type_3_tv)
    TextView battery_type_3_tv;
    @BindView(R.id.car_type_1_tv)
    TextView car_type_1_tv;
    @BindView(R.id.car_type_2_tv)
    TextView car_type_2_tv;
    @BindView(R.id.has_tag_1_tv)
    TextView has_tag_1_tv;
    @BindView(R.id.has_tag_2_tv)
    TextView has_tag_2_tv;
    @BindView(R.id.has_goods_1_tv)
    TextView has_goods_1_tv;
    @BindView(R.id.has_goods_2_tv)
    TextView has_goods_2_tv;
    @BindView(R.id.mileage_et)
    EditText mileage_et;
    @BindView(R.id.has_money_1_tv)
    TextView has_money_1_tv;
    @BindView(R.id.has_money_2_tv)
    TextView has_money_2_tv;
    @BindView(R.id.money_et)
    EditText money_et;
    @BindView(R.id.money_month_et)
    EditText money_month_et;
    @BindView(R.id.money_day_et)
    EditText money_day_et;
    @BindView(R.id.car_type_img_rv)
    RecyclerView car_type_img_rv;
    @BindView(R.id.remark_et)
    EditText remark_et;
    @BindView(R.id.price_et)
    EditText price_et;
    @BindView(R.id.max_month_et)
    EditText max_month_et;
    @BindView(R.id.max_day_et)
    EditText max_day_et;
    @BindView(R.id.user_reward_et)
    EditText user_reward_et;
    @BindView(R.id.per_reward_et)
    EditText per_reward_et;
    /**
     * Details of the type being edited, set by case 2 of handleMessage and read only by initUI.
     */
    private CarTypeInfoBean mCarTypeInfoBean;
    /**
     * Server id of the type being edited, taken from the intent's id extra; it is passed to the
     * details request and to carTypeEdit.
     */
    private int id;
    private int uploadCount = 0;
    /**
     * Backing list of the photo adapter, holding at most three photos plus at most one trailing
     * placeholder. An entry with a compress path and no path is a photo already on the server, one
     * with both is newly picked from the gallery, and one with neither is the add placeholder.
     */
    private List<LocalMedia> mImgData = new ArrayList<>();
    /**
     * Compress paths of the photos already on the server; both the photo tap handler and commit
     * clear and rebuild it from mImgData before use.
     */
    private List<String> mUploaedImgData = new ArrayList<>();           //已上传的图片
    private List<String> mUploaedSmallImgData = new ArrayList<>();
    /**
     * Image names joined by '|' with a trailing '|', which is cut off when the string is sent;
     * commit starts it with the server photos and case 0 of handleMessage appends the uploaded
     * names.
     */
    private String bigImgStr = "";
    private BaseQuickAdapter<LocalMedia, BaseViewHolder> mAdapter;
    /**
     * Selections of the option rows, where -1 means nothing chosen yet; commit rejects -1 for
     * battery type, tag and goods, but has no such check for carType.
     */
    private int batteryType = -1;
    private int carType = -1;
    private int hasTag = -1;
    private int hasGoods = -1;
    /**
     * Deposit amount as text for the request; it is "0" whenever the no-deposit option is active.
     */
    private String money = "0";
    @BindView(R.id.ll_renew)
    LinearLayout llRenew;
    @BindView(R.id.money_month_et1)
    EditText money_month_et1;
    @BindView(R.id.money_month_et2)
    EditText money_month_et2;
    @BindView(R.id.money_month_et3)
    EditText money_month_et3;
    @BindView(R.id.money_month_et4)
    EditText money_month_et4;
    @BindView(R.id.money_month_et5)
    EditText money_month_et5;
    @BindView(R.id.money_month_et6)
    EditText money_month_et6;
    /**
     * Deposit option: -1 unset, 0 no deposit, 1 deposit amount typed into money_et.
     */
    private int moneyType = -1;
    private SureAgreeDialog dialog;
    /**
     * Discount price from money_month_et1, sent along with the comma-joined tier values held in
     * path.
     */
    private String month_discounts_price;

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setLeftButtonListener(v -> killMyself());

        mTitleBar.setTitleText("车辆类别管理");

        // Only an intent carrying an id puts the screen in edit mode; without one, type stays 0
        // and a new car type is added. The details come back through case 2 of handleMessage.
        if (getIntent().hasExtra("id")) {
            id = getIntent().getIntExtra("id", 0);
            type = getIntent().getIntExtra("type", 0);
            mPresenter.carTypeInfo(Message.obtain(this, "1"), id);            //类别信息

        }

        // Matches the 250-character check in commit.
        setEditTextLengthLimit(remark_et, 250);        //限制编辑框字数

        // The list starts with just the add placeholder, so the first tap opens the picker.
        mImgData.add(new LocalMedia());
        initRecyclerView();
    }

    //初始化图片选择列表
    private void initRecyclerView() {
        // Photos scroll horizontally in a single row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        car_type_img_rv.setLayoutManager(layoutManager);

        mAdapter = new BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_car_img_rv, mImgData) {
            @Override
            protected void convert(BaseViewHolder helper, LocalMedia item) {
                // The delete badge shows only on real photos, because the placeholder has no
                // compress path.
                helper.setGone(R.id.iv_delete, !TextUtils.isEmpty(item.getCompressPath()));
                //已上传
                if (!TextUtils.isEmpty(item.getCompressPath()) && TextUtils.isEmpty(item.getPath())) {
                    Glide.with(mContext).load(item.getCompressPath()).into((ImageView) helper.getView(R.id.img_iv));
                } else if (!TextUtils.isEmpty(item.getPath()) && !TextUtils.isEmpty(item.getCompressPath())) {
                    Glide.with(mContext).load(item.getCompressPath()).into((ImageView) helper.getView(R.id.img_iv));
                } else {
                    // Neither path set: this is the add placeholder.
                    helper.setImageResource(R.id.img_iv, R.mipmap.icon_sc);
                }
                // Registers the delete badge so that taps on it reach the child click listener
                // below instead of the item click listener.
                helper.addOnClickListener(R.id.iv_delete);
            }
        };
        car_type_img_rv.setAdapter(mAdapter);

        // Deletion handler. Example with three photos and no placeholder: deleting index 1 first
        // appends a placeholder (size 4) and then removes index 1, leaving two photos plus the
        // placeholder. Appending at the end before the removal keeps the tapped position pointing
        // at the same item.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //删除的是已上传的图片时，从已上传集合中移除
                for (int i = 0; i < mUploaedImgData.size(); i++) {
                    LocalMedia localMedia = mImgData.get(position);
                    if (localMedia.getCompressPath().equals(mUploaedImgData.get(i))) {
                        mUploaedImgData.remove(i);
                    }
                }
                //最后一项不是加号图片时，删除后补一个加号图片
                if (!TextUtils.isEmpty(mImgData.get(mImgData.size() - 1).getCompressPath())) {
                    mImgData.add(new LocalMedia());
                }
                mImgData.remove(position);
                mAdapter.notifyDataSetChanged();
            }
        });

        // Any item tap, whether on a photo or on the placeholder, reopens the picker for the whole
        // set.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Newly picked photos are handed back to the picker as its preselection, so the
                // picker's result replaces them as a group in onActivityResult.
                List<LocalMedia> selectList = new ArrayList<>();
                mUploaedImgData.clear();

                for (int i = 0; i < mImgData.size(); i++) {
                    //mImgData存放选择的图片、已上传的图片、一个加号图片；
                    //新选择的图片放入selectList，已上传的图片放入mUploaedImgData
                    if (!TextUtils.isEmpty(mImgData.get(i).getCompressPath()) && !TextUtils.isEmpty(mImgData.get(i).getPath())) {
                        selectList.add(mImgData.get(i));
                    } else if (!TextUtils.isEmpty(mImgData.get(i).getCompressPath()) && TextUtils.isEmpty(mImgData.get(i).getPath())) {
                        mUploaedImgData.add(mImgData.get(i).getCompressPath());
                    }
                }
                // After a denied request, taps show the settings prompt instead of asking again.
                if (isAgen) {
                    showTool();
                    return;
                }
                //申请存储权限后打开相册
                final String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // When any permission is still missing, an explanation is shown before the system
                // prompt; the request below runs in either case.
                if (!PermissionUtils.INSTANCE.checkAllPermission(perms)) {
                    PermissionUtils.INSTANCE.descriptionTool(EditAddCarTypeActivity.this, "我们需要您的存储权限，用于打开您的手机相册，以便您选择需要提交的图片");
                }
                RxPermissions permissions = new RxPermissions(EditAddCarTypeActivity.this);
                permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
                    if (granted) {
                        // onActivityResult rebuilds the photo list only when this is 0.
                        mSelectType = 0;
                        // Example: with one server photo the picker allows two more picks, which
                        // keeps the total at three.
                        PictureSelector.create(mActivity)
                                .openGallery(PictureMimeType.ofImage())
                                .selectionMedia(selectList)
                                .maxSelectNum(3 - mUploaedImgData.size())//一共三张，除去已上传的即可
                                .isCamera(true)
                                .compress(true)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .forResult(REQUEST_CHOOSE_PHOTO);
                    } else {
                        // The next tap goes to showTool instead of requesting again.
                        isAgen = true;
                        ToastUtils.show("请检查相机权限");
                    }
                });
            }
        });

    }

    private int type = 0;
    private String path = "";
    private boolean isAgen = false;


    /**
     * 提示开启权限，确认后打开系统设置
     */
    private void showTool() {
        // Confirming clears isAgen so the next tap requests permissions again, then opens the
        // app's system settings page; fail does nothing, so in that path isAgen stays set.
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
    public EditAddCarTypePresenter obtainPresenter() {
        // Presenter built from the application component; the results of its requests come back
        // through handleMessage.
        return new EditAddCarTypePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_edit_add_car_type;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog(mActivity);
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Dispatches on message.what: 0 carries upload results, 1 reports a successful add or
        // edit, and 2 carries the type details.
        switch (message.what) {
            case 0:        //图片上传
                // Each uploaded file contributes its server name.
                List<ImageUploadBean> data = (List<ImageUploadBean>) message.obj;
                for (int i = 0; i < data.size(); i++) {
                    // Example: commit left "a.jpg|" for one server photo; uploads named "b.jpg"
                    // and "c.jpg" give "a.jpg|b.jpg|c.jpg|", and substring drops the trailing bar
                    // when sending.
                    bigImgStr = bigImgStr + data.get(i).getName() + "|";
                }
                // Same add-or-edit choice and argument list as the no-upload branch in commit;
                // path and month_discounts_price still hold the tier values that commit built.
                if (type == 0) {
                    //添加车型
                    mPresenter.carTypeAdd(Message.obtain(this, "1"), type_name_et.getText().toString(),
                            batteryType, carType, hasTag, hasGoods, mileage_et.getText().toString(), money, money_month_et.getText().toString(),
                            money_day_et.getText().toString(), bigImgStr.substring(0, bigImgStr.length() - 1), remark_et.getText().toString(),
                            price_et.getText().toString(), max_month_et.getText().toString(),
                            max_day_et.getText().toString(),
                            user_reward_et.getText().toString(),
                            per_reward_et.getText().toString()
                            , path, month_discounts_price);
                } else {
                    //编辑车型
                    mPresenter.carTypeEdit(Message.obtain(this, "1"), id, type_name_et.getText().toString(),
                            batteryType, carType, hasTag, hasGoods, mileage_et.getText().toString(), money, money_month_et.getText().toString(),
                            money_day_et.getText().toString(), bigImgStr.substring(0, bigImgStr.length() - 1), remark_et.getText().toString(),
                            price_et.getText().toString(), max_month_et.getText().toString(),
                            max_day_et.getText().toString(),
                            user_reward_et.getText().toString(),
                            per_reward_et.getText().toString()
                            , path, month_discounts_price);
                }
                // Cleared after sending; commit rebuilds it on the next submit.
                path = "";

                break;
            case 1:        //添加/编辑车型成功
                // Closes the progress dialog opened in commit before the screen exits.
                dismissProgressDialog(this);
                ToastUtils.show(type == 0 ? "添加成功" : "编辑成功");
                // Posts an empty payload under the updateType tag, then hides the keyboard and
                // closes the screen.
                EventBus.getDefault().post("", "updateType");
                KeyboardUtils.hideSoftInput(mActivity);
                killMyself();
                break;
            case 2:        //车型信息
                // initUI reads this field, so it has to run after the assignment.
                mCarTypeInfoBean = (CarTypeInfoBean) message.obj;
                initUI();
                break;
            default:
                break;
        }
    }

    /**
     * 初始化UI数据展示
     */
    private void initUI() {
        // The tier fields are filled only when the rule list has at least five entries: the
        // discount price goes into the first field and the first five rules into the other five.
        if (mCarTypeInfoBean.getMonth_discounts_rule().size() >= 5) {
            money_month_et1.setText(mCarTypeInfoBean.getMonth_discounts_price());
            money_month_et2.setText(mCarTypeInfoBean.getMonth_discounts_rule().get(0));
            money_month_et3.setText(mCarTypeInfoBean.getMonth_discounts_rule().get(1));
            money_month_et4.setText(mCarTypeInfoBean.getMonth_discounts_rule().get(2));
            money_month_et5.setText(mCarTypeInfoBean.getMonth_discounts_rule().get(3));
            money_month_et6.setText(mCarTypeInfoBean.getMonth_discounts_rule().get(4));
        }

        // Each init call ticks the matching option row and stores the value in its field.
        batteryType = mCarTypeInfoBean.getBattery_type();
        initBatteryType(batteryType);
        initCarType(mCarTypeInfoBean.getCar_type());
        hasTag = mCarTypeInfoBean.getHas_tag();
        initHasTag(hasTag);
        hasGoods = mCarTypeInfoBean.getHas_goods();
        initHasGoods(hasGoods);
        money = mCarTypeInfoBean.getMoney();
        // A deposit that parses to zero, for example "0.00", selects the no-deposit option and
        // leaves money_et empty; text that is not numeric makes parseDouble throw
        // NumberFormatException.
        if (Double.parseDouble(money) == 0d) {
            moneyType = 0;
        } else {
            moneyType = 1;
            money_et.setText(money);
        }
        initHasMoney(moneyType);

        type_name_et.setText(mCarTypeInfoBean.getType_name());
        money_day_et.setText(mCarTypeInfoBean.getMoney_day());
        money_month_et.setText(mCarTypeInfoBean.getMoney_month());
        mileage_et.setText(mCarTypeInfoBean.getMileage());
        remark_et.setText(mCarTypeInfoBean.getRemark());
        price_et.setText(mCarTypeInfoBean.getPrice());
        // Concatenating with "" turns each value into text before setText.
        user_reward_et.setText(mCarTypeInfoBean.getUser_reward() + "");
        per_reward_et.setText(mCarTypeInfoBean.getPer_reward() + "");
        max_day_et.setText(mCarTypeInfoBean.getMax_day() + "");
        max_month_et.setText(mCarTypeInfoBean.getMax_month() + "");

        //车型图片展示
        mImgData.clear();
        for (int i = 0; i < mCarTypeInfoBean.getCover().size(); i++) {
            LocalMedia localMedia = new LocalMedia();
            // Server photos carry only a compress path, which marks them as already uploaded.
            localMedia.setCompressPath(mCarTypeInfoBean.getCover().get(i));
            mImgData.add(localMedia);
        }
        // A placeholder is added unless there are exactly three covers.
        if (mImgData.size() != 3) {
            mImgData.add(new LocalMedia());
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * @Description: 设置电池类型
     */
    public void initBatteryType(int type) {
        // Stores the choice, ticks the matching row and greys the others; a value outside 1 to 3
        // is stored but leaves the icons unchanged.
        batteryType = type;
        Drawable grey = getResources().getDrawable(R.mipmap.icon_circle_grey);
        Drawable blue = getResources().getDrawable(R.mipmap.icon_gou_blue);
        switch (type) {
            case 1:
                battery_type_1_tv.setCompoundDrawablesWithIntrinsicBounds(blue, null, null, null);
                battery_type_2_tv.setCompoundDrawablesWithIntrinsicBounds(grey, null, null, null);
                battery_type_3_tv.setCompoundDrawablesWithIntrinsicBounds(grey, null, null, null);
                break;
            case 2:
                battery_type_1_tv.setCompoundDrawablesWithIntrinsicBounds(grey, null, null, null);
                battery_type_2_tv.setCompoundDrawablesWithIntrinsicBounds(blue, null, null, null);
                battery_type_3_tv.setCompoundDrawablesWithIntrinsicBounds(grey, null, null, null);
                break;
            case 3:
                battery_type_1_tv.setCompoundDrawablesWithIntrinsicBounds(grey, null, null, null);
                battery_type_2_tv.setCompoundDrawablesWithIntrinsicBounds(grey, null, null, null);
                battery_type_3_tv.setCompoundDrawablesWithIntrinsicBounds(blue, null, null, null);
                break;
            default:
                break;
        }
        battery_type_1_tv.setCompoundDrawablePadding(5);
        battery_type_2_tv.setCompoundDrawablePadding(5);
        battery_type_3_tv.setCompoundDrawablePadding(5);
    }

    /**
     * @Description: 设置车型
     */
    public void initCarType(int type) {
        // Same pattern with two rows; values other than 1 and 2 change no icon.
        carType = type;
        Drawable grey = getResources().getDrawable(R.mipmap.icon_circle_grey);
        Drawable blue = getResources().getDrawable(R.mipmap.icon_gou_blue);
        switch (type) {
            case 1:
                car_type_1_tv.setCompoundDrawablesWithIntrinsicBounds(blue, null, null, null);
                car_type_2_tv.setCompoundDrawablesWithIntrinsicBounds(grey, null, null, null);
                break;
            case 2:
                car_type_1_tv.setCompoundDrawablesWithIntrinsicBounds(grey, null, null, null);
                car_type_2_tv.setCompoundDrawablesWithIntrinsicBounds(blue, null, null, null);
                break;
            default:
                break;
        }
        car_type_1_tv.setCompoundDrawablePadding(dip2px(mContext, 5f));
        car_type_2_tv.setCompoundDrawablePadding(dip2px(mContext, 5f));
    }

    /**
     * Value 0 forces money to "0" and hides the amount field; value 1 shows the field, and commit
     * reads the amount from it.
     */
    public void initHasMoney(int type) {
        moneyType = type;
        Drawable grey = getResources().getDrawable(R.mipmap.icon_circle_grey);
        Drawable blue = getResources().getDrawable(R.mipmap.icon_gou_blue);
        switch (type) {
            case 0:
                money = "0";
                money_et.setVisibility(View.GONE);
                has_money_1_tv.setCompoundDrawablesWithIntrinsicBounds(blue, null, null, null);
                has_money_2_tv.setCompoundDrawablesWithIntrinsicBounds(grey, null, null, null);
                break;
            case 1:
                money_et.setVisibility(View.VISIBLE);
                has_money_1_tv.setCompoundDrawablesWithIntrinsicBounds(grey, null, null, null);
                has_money_2_tv.setCompoundDrawablesWithIntrinsicBounds(blue, null, null, null);
                break;
            default:
                break;
        }
        has_money_1_tv.setCompoundDrawablePadding(dip2px(mContext, 5f));
        has_money_2_tv.setCompoundDrawablePadding(dip2px(mContext, 5f));
    }

    /**
     * @Description: 设置有无车牌
     */
    public void initHasTag(int type) {
        // Value 1 ticks the first row and 0 ticks the second, the same mapping that OnClick uses.
        hasTag = type;
        Drawable grey = getResources().getDrawable(R.mipmap.icon_circle_grey);
        Drawable blue = getResources().getDrawable(R.mipmap.icon_gou_blue);
        switch (type) {
            case 0:
                has_tag_1_tv.setCompoundDrawablesWithIntrinsicBounds(grey, null, null, null);
                has_tag_2_tv.setCompoundDrawablesWithIntrinsicBounds(blue, null, null, null);
                break;
            case 1:
                has_tag_1_tv.setCompoundDrawablesWithIntrinsicBounds(blue, null, null, null);
                has_tag_2_tv.setCompoundDrawablesWithIntrinsicBounds(grey, null, null, null);
                break;
            default:
                break;
        }
        has_tag_1_tv.setCompoundDrawablePadding(dip2px(mContext, 5f));
        has_tag_2_tv.setCompoundDrawablePadding(dip2px(mContext, 5f));
    }

    /**
     * @Description: 设置是否有货架
     */
    public void initHasGoods(int type) {
        // Same row mapping as initHasTag: the first row is 1 and the second is 0.
        hasGoods = type;
        Drawable grey = getResources().getDrawable(R.mipmap.icon_circle_grey);
        Drawable blue = getResources().getDrawable(R.mipmap.icon_gou_blue);
        switch (type) {
            case 0://没有
                has_goods_1_tv.setCompoundDrawablesWithIntrinsicBounds(grey, null, null, null);
                has_goods_2_tv.setCompoundDrawablesWithIntrinsicBounds(blue, null, null, null);
                break;
            case 1://有
                has_goods_1_tv.setCompoundDrawablesWithIntrinsicBounds(blue, null, null, null);
                has_goods_2_tv.setCompoundDrawablesWithIntrinsicBounds(grey, null, null, null);
                break;
            default:
                break;
        }
        has_goods_1_tv.setCompoundDrawablePadding(dip2px(mContext, 5f));
        has_goods_2_tv.setCompoundDrawablePadding(dip2px(mContext, 5f));
    }

    @OnClick({R.id.add_car_type_tv, R.id.battery_type_1_tv, R.id.battery_type_2_tv, R.id.battery_type_3_tv, R.id.car_type_1_tv, R.id.car_type_2_tv, R.id.
            has_tag_1_tv, R.id.has_tag_2_tv, R.id.has_goods_1_tv, R.id.has_goods_2_tv, R.id.has_money_1_tv, R.id.has_money_2_tv})
    public void OnClick(View v) {
        // Routes each option row to its init method with the value that row stands for; the second
        // tag row and the second goods row map to 0.
        switch (v.getId()) {
            case R.id.add_car_type_tv:        //添加保存车型
                commit();
                // Runs as soon as commit returns, whether commit stopped at a validation toast or
                // sent a request.
                add_car_type_tv.setEnabled(true);
                break;
            case R.id.battery_type_1_tv:
                initBatteryType(1);
                break;
            case R.id.battery_type_2_tv:
                initBatteryType(2);
                break;
            case R.id.battery_type_3_tv:
                initBatteryType(3);
                break;
            case R.id.car_type_1_tv:
                initCarType(1);
                break;
            case R.id.car_type_2_tv:
                initCarType(2);
                break;
            case R.id.has_tag_1_tv:
                initHasTag(1);
                break;
            case R.id.has_tag_2_tv:
                initHasTag(0);
                break;
            case R.id.has_goods_1_tv:
                initHasGoods(1);
                break;
            case R.id.has_goods_2_tv:
                initHasGoods(0);
                break;
            case R.id.has_money_1_tv:
                initHasMoney(0);
                break;
            case R.id.has_money_2_tv:
                initHasMoney(1);
                break;
            default:
                break;
        }
    }

    /**
     * The checks run in order, and the first failure shows its toast and returns before the button
     * is disabled.
     */
    private void commit() {
        String typeName = type_name_et.getText().toString();
        if (typeName.isEmpty()) {
            ToastUtils.show("请输入型号名称");
            return;
        }
        if (batteryType == -1) {
            ToastUtils.show("请选择电池类型");
            return;
        }
        if (hasTag == -1) {
            ToastUtils.show("请选择是否有牌照");
            return;
        }
        if (hasGoods == -1) {
            ToastUtils.show("请选择是否有配送货架");
            return;
        }
        if (mileage_et.getText().toString().isEmpty()) {
            ToastUtils.show("请输入满电池行驶路程");
            return;
        }
        if (moneyType == -1) {
            ToastUtils.show("请选择是否需要押金");
            return;
        }
        // When a deposit is chosen, money_et must hold a number above zero, which then becomes
        // money; without a deposit, money is reset to "0".
        if (moneyType == 1) {
            if (!money_et.getText().toString().isEmpty()) {

                if (Double.parseDouble(money_et.getText().toString()) <= 0) {
                    ToastUtils.show("请输入押金");
                    return;
                }
                money = money_et.getText().toString();
            } else {
                ToastUtils.show("请输入押金");
                return;
            }
        } else {
            money = "0";
        }

        if (moneyType == 1 && (money_et.getText().toString().isEmpty() || Double.parseDouble(money_et.getText().toString()) <= 0)) {
            ToastUtils.show("请输入押金");
            return;
        }
        if (money_month_et.getText().toString().isEmpty()) {
            ToastUtils.show("请输入每月租金金额");
            return;
        }
        if (price_et.getText().toString().isEmpty()) {
            ToastUtils.show("请输入车辆成本价格");
            return;
        }

        if (max_month_et.getText().toString().isEmpty()) {
            ToastUtils.show("请输入最大可租赁时长/月");
            return;
        }
        if (max_day_et.getText().toString().isEmpty()) {
            ToastUtils.show("请输入最大可租赁时长/天");
            return;
        }
        if (per_reward_et.getText().toString().isEmpty()) {
            ToastUtils.show("请输入人资邀请奖励");
            return;
        }
        if (money_day_et.getText().toString().isEmpty()) {
            ToastUtils.show("请输入每天租金金额");
            return;
        }
        if (!remark_et.getText().toString().isEmpty() && remark_et.getText().toString().length() > 250) {
            ToastUtils.show("车款说明最多只能输入250个字");
            return;
        }

        //判断优惠阶梯策略是否参数合理--start
        if ((!money_month_et1.getText().toString().isEmpty()) &&
                (money_month_et2.getText().toString().isEmpty() || money_month_et3.getText().toString().isEmpty() ||
                        money_month_et4.getText().toString().isEmpty() || money_month_et5.getText().toString().isEmpty() || money_month_et6.getText().toString().isEmpty())) {
            ToastUtils.show("请填写完整优惠阶梯策略");
            return;
        }
        // The tier rule applies only when a discount price is given, in which case all five tier
        // fields must be filled; the tier string below is built in every case.
        month_discounts_price = money_month_et1.getText().toString();
        // Example: tier fields 10, 20, 30, 40 and 50 give path "10,20,30,40,50"; when all five are
        // empty, path is four commas.
        path = "";
        path += money_month_et2.getText().toString() + ",";
        path += money_month_et3.getText().toString() + ",";
        path += money_month_et4.getText().toString() + ",";
        path += money_month_et5.getText().toString() + ",";
        path += money_month_et6.getText().toString();

        //判断优惠阶梯策略是否参数合理--end

        add_car_type_tv.setEnabled(false);

        // Same split as in the item click: new picks need uploading, server photos are reused by
        // their path, and the placeholder is skipped.
        List<LocalMedia> selectList = new ArrayList<>();//用于存放待上传的图片
        mUploaedImgData.clear();//用于存放已上传的图片

        for (int i = 0; i < mImgData.size(); i++) {
            //已上传和未上传的图片筛选
            if (!TextUtils.isEmpty(mImgData.get(i).getCompressPath()) && !TextUtils.isEmpty(mImgData.get(i).getPath())) {
                selectList.add(mImgData.get(i));
            } else if (!TextUtils.isEmpty(mImgData.get(i).getCompressPath()) && TextUtils.isEmpty(mImgData.get(i).getPath())) {
                mUploaedImgData.add(mImgData.get(i).getCompressPath());
            }
        }

        //既不是已上传的图片，也不是需要上传的图片，即为空的情况
        if (selectList.size() == 0 && mUploaedImgData.size() == 0) {//选图
            ToastUtils.show("请选择车款图片");
            return;
        }

        // The dialog is dismissed by hideLoading or by case 1 of handleMessage.
        showProgressDialog("请稍后", this);

        // Reset so that a repeated submit does not carry names from an earlier attempt.
        bigImgStr = "";
        for (int i = 0; i < mUploaedImgData.size(); i++) {
            bigImgStr = bigImgStr + mUploaedImgData.get(i) + "|";
        }

        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            // Each new photo is compressed from its original path and sent under the form field
            // file[].
            MultipartBody.Part part = MultipartBodyUtil.toRequestBodyOfImage("file[]", PicUtils.zipImage(selectList.get(i).getPath()));
            parts.add(part);
        }
        // No new photos: because the check above passed, at least one server photo exists, so
        // bigImgStr ends with a bar that substring can remove.
        if (parts.size() == 0) {
            if (type == 0) {
                //添加车型
                mPresenter.carTypeAdd(Message.obtain(this, "1"), type_name_et.getText().toString(),
                        batteryType, carType, hasTag, hasGoods, mileage_et.getText().toString(), money, money_month_et.getText().toString(),
                        money_day_et.getText().toString(), bigImgStr.substring(0, bigImgStr.length() - 1),
                        remark_et.getText().toString(),
                        price_et.getText().toString(), max_month_et.getText().toString(),
                        max_day_et.getText().toString(),
                        user_reward_et.getText().toString(),
                        per_reward_et.getText().toString()
                        , path, month_discounts_price);
            } else {
                //编辑车型
                mPresenter.carTypeEdit(Message.obtain(this, "1"), id, type_name_et.getText().toString(),
                        batteryType, carType, hasTag, hasGoods, mileage_et.getText().toString(), money, money_month_et.getText().toString(),
                        money_day_et.getText().toString(), bigImgStr.substring(0, bigImgStr.length() - 1), remark_et.getText().toString(),
                        price_et.getText().toString(), max_month_et.getText().toString(),
                        max_day_et.getText().toString(),
                        user_reward_et.getText().toString(),
                        per_reward_et.getText().toString()
                        , path, month_discounts_price);
            }
            path = "";
        } else {
            uploadCount = 0;

            // The submit continues in case 0 of handleMessage once the upload returns names.
            mPresenter.upload(Message.obtain(this, "1"), parts);
        }
    }

    /**
     * Request code shared by the picker call and onActivityResult.
     */
    private static final int REQUEST_CHOOSE_PHOTO = 188;
    private int mSelectType = 0;     //记录当前图片选择的类型，0为车款图片

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the list as it was.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CHOOSE_PHOTO:
                    List<LocalMedia> select = PictureSelector.obtainMultipleResult(data);
                    if (mSelectType == 0) {
                        // Rebuilds the list with server photos first and then the picker's result,
                        // which replaces all earlier new picks because they were passed in as its
                        // preselection. Example: one server photo plus two picks gives three
                        // entries and no placeholder.
                        mImgData.clear();
                        for (int i = 0; i < mUploaedImgData.size(); i++) {
                            LocalMedia bean = new LocalMedia();
                            bean.setCompressPath(mUploaedImgData.get(i));
                            mImgData.add(bean);
                        }
                        mImgData.addAll(select);
                        if (mImgData.size() < 3) {
                            mImgData.add(new LocalMedia());
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * @Description:  部分EditText限制输入字符的个数
     */
    public void setEditTextLengthLimit(EditText editText, int limitLength) {
        // Replaces any filters already on the field with a single length cap.
        InputFilter[] filters = {new InputFilter.LengthFilter(limitLength)};
        editText.setFilters(filters);
    }
}
