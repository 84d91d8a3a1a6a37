/*
 * Loads a distribution price and a first-distribution flag through the presenter, shows them, lets
 * the user edit the price and flip the flag, then saves both. initData asks the presenter for the
 * current values, and handleMessage receives the replies. A message with what 0 stores the
 * returned bean and fills the screen through initUI. The save button hides the keyboard, shows a
 * progress dialog and submits a map. A message with what 1 closes that dialog, shows a toast and
 * finishes. The field isOpen is shared by the toggle, initUI and commit.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.UmlinganiseloBean;
import com.evvatec.rentcar.mvp.presenter.UmlinganiseloPresenter;
import com.evvatec.rentcar.widget.TitleBar;

import java.util.HashMap;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class UmlinganiseloActivity extends BaseActivity<UmlinganiseloPresenter> implements IView, View.OnClickListener {

    TitleBar mTitleBar;
    ImageView distribution_on_off_iv;
    EditText edHowMuch;
    TextView tvPreservation;


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_umlinganiselo;
    }

    /**
     * Mirrors the toggle icon: initUI sets it from the loaded bean, each tap on the icon flips it,
     * and commit sends it as "1" or "0".
     */
    private boolean isOpen = false;

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setTitleText("普通分销");
        mTitleBar.setLeftButtonListener(view -> killMyself());
        distribution_on_off_iv.setOnClickListener(this);

        // The loaded values arrive later through handleMessage; until then the field and icon keep
        // their layout defaults.
        mPresenter.getCommissionData(Message.obtain(this, "1"));
        tvPreservation.setOnClickListener(this);
    }



    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        super.showMessage(message);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.distribution_on_off_iv:
                if (isOpen) {//开着的   关闭
                    isOpen = false;
                } else {//没开着的  打开
                    isOpen = true;
                }
                // The flag and the icon are updated together, so the picture always matches what
                // commit will send.
                distribution_on_off_iv.setImageResource(isOpen ? R.mipmap.btn_k : R.mipmap.btn_g);

                break;

            case R.id.tvPreservation:
                hideKey();
                commit();
                break;
        }
    }

    /**
     * Uses the window token of whichever view has focus; when nothing is focused or no input
     * service is returned, nothing is hidden.
     */
    private void hideKey() {
        //隐藏键盘
        InputMethodManager  imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        if(imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Sends the price text exactly as typed, so an empty field sends an empty string; the progress
     * dialog opened here is closed in handleMessage only when what is 1.
     */
    private void commit() {
        showProgressDialog("正在保存", this);
        String howMuch = edHowMuch.getText().toString();
        HashMap<String, String> map = new HashMap<>();
        map.put("distribution_price", howMuch);
        map.put("is_first_distribution", isOpen ? "1" : "0");
        mPresenter.commitData(Message.obtain(this, "1"), map);
    }

    @Override
    public UmlinganiseloPresenter obtainPresenter() {
        return new UmlinganiseloPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }


    /**
     * Holds the last loaded data; only the what 0 branch assigns it, and initUI reads it.
     */
    private UmlinganiseloBean bean;
    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Any what other than 0 or 1 is ignored.
        switch (message.what) {
            case 0:
                bean = (UmlinganiseloBean) message.obj;
                initUI();
                break;
            case 1:
                dismissProgressDialog(this);
                ToastUtils.show("保存成功");
                killMyself();
                break;
        }
    }

    private void initUI() {
        String distribution_price = bean.getDistribution_price();
        // Keeps only the part before the first dot, so "150.00" shows as "150" and "150" stays
        // "150".
        edHowMuch.setText(distribution_price.split("\\.")[0]);

        // Only the value 1 counts as open; 0 or any other number shows the closed icon.
        if (bean.getIs_first_distribution() == 1) {
            isOpen = true;
        } else {
            isOpen = false;
        }
        distribution_on_off_iv.setImageResource(isOpen ? R.mipmap.btn_k : R.mipmap.btn_g);
    }
}
