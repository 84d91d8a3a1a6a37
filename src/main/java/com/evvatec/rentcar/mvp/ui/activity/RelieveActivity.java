/*
 * Shows one device's details, taken from the launching intent's extras, and lets the user unbind
 * it. initData fills the text views and uses the status extra to choose a layout. It either shows
 * the unbind row with a bind-time label, or hides that row and shows the upTime extra instead.
 * Tapping the row sends the stored id to the presenter's hardwareRelieve. When handleMessage later
 * receives a Message with what 0, it shows a success toast and closes the screen.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.presenter.RelievePresenter;
import com.evvatec.rentcar.widget.TitleBar;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class RelieveActivity extends BaseActivity<RelievePresenter> implements IView {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.device_num_tv)
    TextView device_num_tv;
    @BindView(R.id.er_code_tv)
    TextView er_code_tv;
    @BindView(R.id.bind_time_tv)
    TextView bind_time_tv;
    @BindView(R.id.bind_strut_tv)
    TextView bind_strut_tv;
    @BindView(R.id.tvUPtIEM)
    TextView tvUPtIEM;
    @BindView(R.id.car_control_ll)
    LinearLayout car_control_ll;
    @BindView(R.id.tvse)
    TextView tvse;
    @BindView(R.id.device_strut_tv)
    TextView device_strut_tv;

    /**
     * Device id from the extras, and the only value sent in the unbind request.
     */
    String id="";
    String upTime = "";
    int status = -1;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_relieve;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The screen expects to be launched with extras holding id, code, ercode, time,
        // statustext, upTime, status and deviceStatus.
        Bundle bundle = getIntent().getExtras();
        id=bundle.getString("id");

        device_num_tv.setText(bundle.getString("code"));
        er_code_tv.setText(bundle.getString("ercode"));
        bind_time_tv.setText(bundle.getString("time"));
        bind_strut_tv.setText(bundle.getString("statustext"));
        upTime = bundle.getString("upTime");
        // getInt returns 0 when status is absent, so a missing status takes the hidden-row branch
        // below, as does any value other than 1.
        status = bundle.getInt("status");
        mTitleBar.setTitleText("设备管理详情");
        if(status != 1){
            car_control_ll.setVisibility(View.GONE);
            tvUPtIEM.setText("到货时间：");
            // Overwrites the time extra written above with upTime, so a device in this branch
            // shows its arrival time in that row.
            bind_time_tv.setText(upTime);
        }else{
            car_control_ll.setVisibility(View.VISIBLE);
            tvUPtIEM.setText("绑定时间：");
        }
        device_strut_tv.setText(bundle.getString("deviceStatus"));
        // The title bar's left button closes the screen without setting a result.
        mTitleBar.setLeftButtonListener(v -> {
            killMyself();
        });
    }

    @Override
    public RelievePresenter obtainPresenter() {
        return new RelievePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        showProgressDialog("请稍后",this);
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog(this);
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @OnClick({R.id.car_control_ll})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.car_control_ll://解绑
                Map<String, Object> map=new HashMap<>();
                map.put("id", id);
                // The map holds a single id entry, and the Message passed along targets this
                // activity and carries obj "1".
                mPresenter.hardwareRelieve(Message.obtain(this,"1"), map);
                break;
        }
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                Toast.makeText(RelieveActivity.this, "成功", Toast.LENGTH_SHORT).show();
                killMyself();
                break;
        }
    }
}
