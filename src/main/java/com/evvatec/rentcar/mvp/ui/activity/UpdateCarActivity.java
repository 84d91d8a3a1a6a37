/*
 * Edits a car's number, colour and type, then submits the change. Starting values come from intent
 * extras. The type is chosen in ChooseCarTypeActivity under request code 1, and onActivityResult
 * copies that choice back. The submit button checks that a type id exists and sends the record id,
 * the two text fields and the type id to the presenter. A reply with what 0 sets result 1 and
 * closes the screen.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.presenter.UpdateCarPresenter;
import com.evvatec.rentcar.widget.TitleBar;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class UpdateCarActivity extends BaseActivity<UpdateCarPresenter> implements IView {

    TitleBar mTitleBar;
    EditText car_num_et;
    EditText color_et;
    TextView car_type_tv;

    /**
     * Starts as the "car_type_id" extra and is replaced by the picker's result; submission is
     * refused while it is null or empty.
     */
    private String car_type_id;


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_update_car;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        mTitleBar.setLeftButtonListener(view -> killMyself());
        mTitleBar.setTitleText("车辆信息修改");

        car_num_et.setText(getIntent().getStringExtra("car_num"));
        color_et.setText(getIntent().getStringExtra("color"));
        car_type_id = getIntent().getStringExtra("car_type_id");
        car_type_tv.setText(getIntent().getStringExtra("car_type"));
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        if (message.what == 0) {
            // Result code 1 tells the launching screen the update went through; other message
            // codes leave the screen open.
            setResult(1);
            killMyself();
        }
    }

    @Override
    public UpdateCarPresenter obtainPresenter() {
        return new UpdateCarPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }


    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.car_type_tv:
                // Request code 1 is the value onActivityResult checks to accept the chosen type.
                Intent intent = new Intent(mContext, ChooseCarTypeActivity.class);
                intent.putExtra("isUpdate", true);
                startActivityForResult(intent, 1);
                break;
            case R.id.commit_tv:
                // StringUtils.isEmpty is true for both null and "", so either case shows the toast
                // and returns before any request.
                if (StringUtils.isEmpty(car_type_id)) {
                    ToastUtils.show("请选择车辆类型");
                    return;
                }
                // The record id is read from the "id" extra, while the other values come from the
                // current field text, so edits made on screen are what get sent.
                mPresenter.carUpdate(Message.obtain(this, "1"), getIntent().getStringExtra("id")
                        , car_num_et.getText().toString()
                        , color_et.getText().toString()
                        , car_type_id);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 1; any other result keeps the previously shown type and id.
        if (requestCode == 1 && resultCode == 1) {
            car_type_id = data.getStringExtra("car_type_id");
            car_type_tv.setText(data.getStringExtra("car_type"));
        }
    }
}
