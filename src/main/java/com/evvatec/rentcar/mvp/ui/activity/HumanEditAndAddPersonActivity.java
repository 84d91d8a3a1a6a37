/*
 * Lets the user create a talent record or edit an existing one, depending on whether a
 * HumanPersonBean arrives in the launching intent. In edit mode initData fills the form from that
 * bean. The save button goes through addOrEditPerson, which either sends the edited fields
 * straight to the presenter or first asks the presenter to check the ID card and waits for the
 * reply in handleMessage before sending an add request. The three choice fields keep their coded
 * values in stay, job_type and has_rent, which the bottom dialog sets and both submit methods
 * read. A QR scan can fill the ID card field through onActivityResult.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.CheckPersonBean;
import com.evvatec.rentcar.mvp.model.api.bean.HumanPersonBean;
import com.evvatec.rentcar.mvp.presenter.HumanEditAndAddPersonPresenter;
import com.evvatec.rentcar.utils.PermissionUtils;
import com.evvatec.rentcar.widget.CustomBottomDialog;
import com.evvatec.rentcar.widget.TitleBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.HashMap;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

public class HumanEditAndAddPersonActivity extends BaseActivity<HumanEditAndAddPersonPresenter> implements IView {

    TitleBar mTitleBar;
    EditText name_et;
    EditText id_card_et;
    EditText phone_et;
    TextView address_tv;
    TextView type_tv;
    TextView car_status_tv;
    EditText remarks_edt;
    private CheckPersonBean checkPersonBean;
    private CustomBottomDialog chooseDialog;
    TextView textTv1;
    TextView textTv2;
    /**
     * Coded choice values sent with each request; in add mode they keep their default of 0 until
     * the user picks an option in the choice dialog.
     */
    private int stay;
    private int job_type;
    private int has_rent;
    /**
     * Non-null only in edit mode; its presence decides which path addOrEditPerson takes, and its
     * id is what editTalentsPersonal submits.
     */
    private HumanPersonBean humanPersonBean;
    private HumanPersonBean bean;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTitleBar.setTitleText("添加人才");
        mTitleBar.setRightButtonText("保存");
        mTitleBar.getTvRightNext().setTextColor(Color.parseColor("#2FBAFF"));
        mTitleBar.setLeftButtonListener(view -> killMyself());
        mTitleBar.setRightButtonListener(v -> {
            addOrEditPerson();
        });
        // The extra sets the mode: when it is absent the screen adds a record, and when it is
        // present the form is prefilled from it for editing.
        humanPersonBean = (HumanPersonBean) getIntent().getSerializableExtra("HumanPersonBean");
        if (humanPersonBean != null) {
            mTitleBar.setTitleText("编辑人才");
            name_et.setText(humanPersonBean.getRealname());
            id_card_et.setText(humanPersonBean.getId_card());
            phone_et.setText(humanPersonBean.getMobile());
            stay = humanPersonBean.getStay();
            has_rent = humanPersonBean.getHas_rent();
            // These labels decode the same codes the dialog sets: stay 1 shows "是", job_type 1
            // shows "全职", has_rent 2 shows "已租车", and any other value shows the opposite label.
            address_tv.setText(stay == 1 ? "是" : "否");
            job_type = humanPersonBean.getJob_type();
            type_tv.setText(job_type == 1 ? "全职" : "兼职");
            has_rent = humanPersonBean.getHas_rent();
            car_status_tv.setText(has_rent == 2 ? "已租车" : "未租车");
            remarks_edt.setText(humanPersonBean.getRemark());
        }
    }

    /**
     * Edit mode submits at once. Add mode only sends the ID card check here, and the add request
     * itself goes out when handleMessage receives the reply with code 0.
     */
    private void addOrEditPerson() {
        checkUserIDCard();
        if (humanPersonBean != null) {
            editTalentsPersonal();
        } else {
            mPresenter.checkUserIDCard(Message.obtain(this, ""), id_card_et.getText().toString());
        }
    }

    // The checks below do not block submission.
    private void checkUserIDCard() {
        if (TextUtils.isEmpty(name_et.getText().toString())) {
            return;
        }
        if (TextUtils.isEmpty(id_card_et.getText().toString())) {
            return;
        }
        if (TextUtils.isEmpty(phone_et.getText().toString())) {
            return;
        }
        if (TextUtils.isEmpty(address_tv.getText().toString())) {
            return;
        }
        if (TextUtils.isEmpty(type_tv.getText().toString())) {
            return;
        }
        if (TextUtils.isEmpty(car_status_tv.getText().toString())) {
            return;
        }
        if (TextUtils.isEmpty(remarks_edt.getText().toString())) {
            return;
        }
    }

    /**
     * Click handler for the three choice fields and the QR icon. The type passed to
     * showChooseDialog selects which field and which coded value a tap in the dialog updates.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.address_tv:
                showChooseDialog(0, "是", "否");
                break;
            case R.id.car_status_tv:
                showChooseDialog(2, "未租车", "已租车");
                break;
            case R.id.type_tv:
                showChooseDialog(1, "兼职", "全职");
                break;
            case R.id.qr_iv:
                // When the camera permission is missing, an explanation is shown first, but the
                // permission request below runs either way.
                if (!PermissionUtils.INSTANCE.checkAllPermission(new String[]{Manifest.permission.CAMERA})) {
                    PermissionUtils.INSTANCE.descriptionTool(this, "我们需要您的相机权限，用于打开您的手机相机扫描设备二维码");
                }
                final RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.request(Manifest.permission.CAMERA)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                Intent i = new Intent(mContext, QrScanActivity.class);
                                // Request code 6 is matched in onActivityResult, which puts the
                                // scanned text into the ID card field.
                                startActivityForResult(i, 6);
                            } else {
                                ToastUtils.show("请检查相机权限");
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * The dialog and its two text views are built on the first call and then reused. The click
     * listeners are replaced on every call, so they act on the type of the latest call. Example:
     * tapping the car status field calls type 2, so the first option "未租车" sets has_rent 0 and the
     * second option "已租车" sets has_rent 2.
     */
    private void showChooseDialog(int type, String text1, String text2) {
        if (chooseDialog == null) {
            chooseDialog = new CustomBottomDialog(this, R.layout.layout_choose_dialog);
            textTv1 = (TextView) chooseDialog.findViewById(R.id.text1);
            textTv2 = (TextView) chooseDialog.findViewById(R.id.text2);
        }
        textTv1.setText(text1);
        textTv2.setText(text2);
        textTv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first option shows text1, so each code here must agree with the first label
                // passed in OnClick: "是" is stay 1, "兼职" is job_type 0, "未租车" is has_rent 0.
                switch (type) {
                    case 0:
                        stay = 1;
                        address_tv.setText(textTv1.getText().toString());
                        break;
                    case 1:
                        job_type = 0;
                        type_tv.setText(textTv1.getText().toString());
                        break;
                    case 2:
                        has_rent = 0;
                        car_status_tv.setText(textTv1.getText().toString());
                        break;
                }
                chooseDialog.dismiss();
            }
        });
        textTv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Second option: "否" is stay 0, "全职" is job_type 1, "已租车" is has_rent 2, the same
                // codes that initData decodes.
                switch (type) {
                    case 0:
                        stay = 0;
                        address_tv.setText(textTv2.getText().toString());
                        break;
                    case 1:
                        job_type = 1;
                        type_tv.setText(textTv2.getText().toString());
                        break;
                    case 2:
                        has_rent = 2;
                        car_status_tv.setText(textTv2.getText().toString());
                        break;
                }
                chooseDialog.dismiss();
            }
        });
        chooseDialog.show();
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
        // Code 0 carries the ID card check result and starts the add request, so
        // addTalentsPersonal only runs after checkPersonBean is set. Code 1 is handled as a
        // completed save.
        switch (message.what) {
            case 0:
                checkPersonBean = (CheckPersonBean) message.obj;
                addTalentsPersonal();
                break;
            case 1:
                ToastUtils.show("成功");
                // Tells subscribers of the "refresh_hu" tag to reload, then returns result code 1
                // to the caller and closes the screen.
                EventBus.getDefault().post("refresh_hu", "refresh_hu");
                setResult(1);
                finish();
                break;
        }
    }

    /**
     * Builds the add request from the form. The user_id comes from the ID card check reply, so
     * this must not run before handleMessage has stored checkPersonBean.
     */
    private void addTalentsPersonal() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", checkPersonBean.getUser_id());
        map.put("realname", name_et.getText().toString());
        map.put("id_card", id_card_et.getText().toString());
        map.put("mobile", phone_et.getText().toString());
        map.put("stay", stay);
        map.put("job_type", job_type);
        map.put("has_rent", has_rent);
        map.put("remark", remarks_edt.getText().toString());
        mPresenter.addTalentsPersonal(Message.obtain(this, ""), map);
    }

    /**
     * Sends the same form fields as addTalentsPersonal, keyed by the existing record's id instead
     * of a user_id, and skips the ID card check.
     */
    private void editTalentsPersonal() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", humanPersonBean.getId());
        map.put("realname", name_et.getText().toString());
        map.put("id_card", id_card_et.getText().toString());
        map.put("mobile", phone_et.getText().toString());
        map.put("stay", stay);
        map.put("job_type", job_type);
        map.put("has_rent", has_rent);
        map.put("remark", remarks_edt.getText().toString());
        mPresenter.editTalentsPersonal(Message.obtain(this, ""), map);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_human_edit_and_add_person;
    }

    @Override
    public HumanEditAndAddPersonPresenter obtainPresenter() {
        return new HumanEditAndAddPersonPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 6:
                // Only result code 6 from the scanner updates the field; any other result code
                // leaves the ID card text unchanged.
                if (resultCode == 6) {
                    id_card_et.setText(data.getStringExtra("result"));
                }
                break;
            default:
                break;
        }
    }
}
