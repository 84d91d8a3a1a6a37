/*
 * A screen for adding a remark to one order. It reads order_id from the launching intent. When
 * tvProt is tapped it sends that id together with the typed text to the presenter. It shows a
 * toast and closes when the presenter reports message code 0. Its view fields are filled by
 * AddRemarkActivity_ViewBinding.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.presenter.AddRemarkPresenter;
import com.evvatec.rentcar.widget.TitleBar;

import java.util.HashMap;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

//添加备注
public class AddRemarkActivity extends BaseActivity<AddRemarkPresenter> implements IView {

    TitleBar mTitleBar;
    EditText edit;
    TextView tvProt;
    String order_id;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_add_remark;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setTitleText("添加备注");
        mTitleBar.setLeftButtonListener(v -> killMyself());
        // If the intent has no "order_id" extra, this is null and null is sent as the id.
        order_id = getIntent().getStringExtra("order_id");
        // The submit click is wired here instead of in the view binding, which only assigns
        // fields.
        tvProt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commit();
            }
        });
    }

    @Override
    public AddRemarkPresenter obtainPresenter() {
        return new AddRemarkPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void handleMessage(Message message) {
        // Only what == 0 is treated as success; any other code is ignored without telling the
        // user.
        if (message.what == 0){
            Toast.makeText(this, "添加成功", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    void commit(){
        // The keyboard is hidden before submitting so it does not stay open over the screen while
        // the request runs.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
        // The text is not checked, so an empty remark is submitted unchanged.
        String remark = edit.getText().toString();
        HashMap<String,Object> map = new HashMap<>();
        map.put("order_id",order_id);
        map.put("c_remark",remark);
        // The map keys order_id and c_remark are the parameter names the presenter passes on.
        mPresenter.remarkAdd(Message.obtain(this,"1"),map);
    }
}
