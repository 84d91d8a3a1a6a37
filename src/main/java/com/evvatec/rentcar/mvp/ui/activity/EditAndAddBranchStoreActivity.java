/*
 * Screen for adding or editing one branch-store account, chosen by the int extra "type": 0, also
 * the default when the extra is absent, means add, and 1 means edit with an AccountBean passed as
 * the "bean" extra. EditAndAddBranchStoreActivity_ViewBinding fills in the form fields. initData
 * sets up the title bar and, in edit mode, copies the bean into the form and into addressBean. The
 * save button validates the form and hands the field texts to the presenter, whose reply arrives
 * in handleMessage. The shop address comes from LocationBDActivity through onActivityResult with
 * request code 102.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.AccountBean;
import com.evvatec.rentcar.mvp.model.api.bean.AddressBean;
import com.evvatec.rentcar.mvp.presenter.EditAndAddBranchStorePresenter;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;
import com.evvatec.rentcar.widget.TitleBar;
import com.luck.picture.lib.tools.ToastManage;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

/**
 * 分店添加、编辑
 */
public class EditAndAddBranchStoreActivity extends BaseActivity<EditAndAddBranchStorePresenter> implements IView {

    /**
     * Form views are package-private so the binding class can assign them, and its unbind sets
     * them back to null.
     */
    TitleBar mTitleBar;
    TextView address_tv;
    EditText address_et;
    EditText account_et;
    EditText pwd_et;
    EditText name_et;
    TextView name_num_tv;
    EditText phone_et;

    /**
     * The chosen shop location; null means no address has been chosen, and saving is blocked until
     * one is. Its city, lat and lon are what get sent, while the street text comes from
     * address_et.
     */
    private AddressBean addressBean = null;

    @Override
    public void initData(Bundle savedInstanceState) {

        // Type 0, the default when the extra is missing, titles the page for adding; any other
        // value titles it for editing.
        mTitleBar.setTitleText(getIntent().getIntExtra("type", 0) == 0 ? "账号新增" : "账号编辑");
        mTitleBar.setLeftButtonListener(view -> killMyself());
        mTitleBar.setRightButtonText("保存");
        mTitleBar.getTvRightNext().setTextColor(Color.parseColor("#2FBAFF"));
        // The type is read again on each click, so save calls accountAdd for 0 and accountEdit for
        // anything else.
        mTitleBar.setRightButtonListener(view -> {
            if (getIntent().getIntExtra("type", 0) == 0)
                accountAdd();
            else
                accountEdit();
        });

        // Live character counter that writes the name's current length into name_num_tv; for
        // example, typing "Shop A" shows 6. It is registered before initUI runs, so the name
        // prefilled in edit mode also updates the counter.
        name_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence != null)
                    name_num_tv.setText("" + charSequence.length());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Only type 1 loads an existing account, so mAccountBean stays null in add mode.
        if (getIntent().getIntExtra("type", 0) == 1) {
            mAccountBean = (AccountBean) getIntent().getSerializableExtra("bean");
            initUI();
        }
    }

    private AccountBean mAccountBean;

    /**
     * Checks the fields in a fixed order and shows a toast only for the first empty one, so one
     * tap reports one problem.
     */
    private void accountEdit() {
        if (account_et.getText().toString().isEmpty()) {
            ToastManage.s(mContext, "请输入账号");
            return;
        }

        if (pwd_et.getText().toString().isEmpty()) {
            ToastManage.s(mContext, "请输入密码");
            return;
        }

        if (name_et.getText().toString().isEmpty()) {
            ToastManage.s(mContext, "请输入店铺名称");
            return;
        }

        if (phone_et.getText().toString().isEmpty()) {
            ToastManage.s(mContext, "请输入店铺联系电话");
            return;
        }

        if (addressBean == null) {
            ToastManage.s(mContext, "请选择店铺地址");
            return;
        }

        // The account id, lat and lon are turned into strings by concatenation. The street line
        // comes from address_et, so any edits the user made to it are the ones sent.
        mPresenter.accountEdit(Message.obtain(this, ""), mAccountBean.getId() + "", account_et.getText().toString(), pwd_et.getText().toString(), name_et.getText().toString(), phone_et.getText().toString(), addressBean.getCity(), address_et.getText().toString(), addressBean.getLat() + "", addressBean.getLon() + "");
    }

    /**
     * Rebuilds addressBean from the account so that saving works without choosing the location
     * again; the account's lng goes into the bean's lon. Here the address label shows only the
     * city, whereas a location picked later shows both province and city.
     */
    private void initUI() {
        addressBean = new AddressBean();
        addressBean.setLat(mAccountBean.getLat());
        addressBean.setLon(mAccountBean.getLng());
        addressBean.setAddress(mAccountBean.getAddress());
        addressBean.setCity(mAccountBean.getCity());
        account_et.setText(mAccountBean.getMobile());
        pwd_et.setText(mAccountBean.getShow_password());
        name_et.setText(mAccountBean.getShop_name());
        phone_et.setText(mAccountBean.getShop_mobile());
        address_tv.setText(mAccountBean.getCity());
        address_et.setText(mAccountBean.getAddress());
    }

    /**
     * Runs the same checks in the same order as accountEdit, but sends no account id.
     */
    private void accountAdd() {
        if (account_et.getText().toString().isEmpty()) {
            ToastManage.s(mContext, "请输入账号");
            return;
        }

        if (pwd_et.getText().toString().isEmpty()) {
            ToastManage.s(mContext, "请输入密码");
            return;
        }

        if (name_et.getText().toString().isEmpty()) {
            ToastManage.s(mContext, "请输入店铺名称");
            return;
        }

        if (phone_et.getText().toString().isEmpty()) {
            ToastManage.s(mContext, "请输入店铺联系电话");
            return;
        }

        if (addressBean == null) {
            ToastManage.s(mContext, "请选择店铺地址");
            return;
        }

        mPresenter.accountAdd(Message.obtain(this, ""), account_et.getText().toString(), pwd_et.getText().toString(), name_et.getText().toString(), phone_et.getText().toString(), addressBean.getCity(), address_et.getText().toString(), addressBean.getLat() + "", addressBean.getLon() + "");
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_edit_and_add_branch_store;
    }

    @Override
    public EditAndAddBranchStorePresenter obtainPresenter() {
        return new EditAndAddBranchStorePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }


    @Override
    public void showMessage(String message) {
        // A null message fails immediately here instead of being passed to the toast library.
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // what 0 is treated as a successful add and 1 as a successful edit. Both post the string
        // "updateStore" under the tag "updateStore" on the default EventBus and then finish the
        // screen. Any other value is ignored.
        switch (message.what) {
            case 0:
                ToastManage.s(mContext, "添加成功");
                EventBus.getDefault().post("updateStore", "updateStore");
                finish();
                break;
            case 1:
                ToastManage.s(mContext, "编辑成功");
                EventBus.getDefault().post("updateStore", "updateStore");
                finish();
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * The address label and to_location_tv both open the same picker, with type 0 and request code
     * 102. When SharedPreferenceUtil.isFrist() returns false, showInitSDK is called instead and
     * the picker does not open.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.address_tv:
                if (!SharedPreferenceUtil.isFrist()) {
                    showInitSDK();
                    return;
                }
                Intent intent = new Intent(mContext, LocationBDActivity.class);
                intent.putExtra("type", 0);
                startActivityForResult(intent, 102);
                break;
            case R.id.to_location_tv:
                if (!SharedPreferenceUtil.isFrist()) {
                    showInitSDK();
                    return;
                }
                intent = new Intent(mContext, LocationBDActivity.class);
                intent.putExtra("type", 0);
                startActivityForResult(intent, 102);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored, which leaves the previous addressBean in
        // place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 102:
                    //定位事件回调
                    addressBean = (AddressBean) data.getSerializableExtra("bean");
                    // A picked location replaces addressBean and overwrites both address views, so
                    // any street text the user typed is discarded.
                    address_tv.setText(addressBean.getProvince() + " " + addressBean.getCity());
                    address_et.setText(addressBean.getAddress());
                    break;
            }
        }
    }


}
