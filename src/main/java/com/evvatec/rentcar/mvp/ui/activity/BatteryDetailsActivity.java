/*
 * Edit form for one battery's day and month rent and its listed/unlisted state. The intent
 * supplies id, type (1 means adding, which changes the title) and the starting status. Tapping the
 * status image flips the state locally. Commit checks both prices, sends them to
 * BatteryManagementPresenter.handle, and on a reply with what 1 shows a toast, returns result 1
 * and closes.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.presenter.BatteryManagementPresenter;
import com.evvatec.rentcar.widget.TitleBar;

import java.util.HashMap;

import butterknife.BindView;
import butterknife.OnClick;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 电池详情: 日租 / 月租价格与上下架. type 1 = 由电池类型添加
 */
public class BatteryDetailsActivity extends BaseActivity<BatteryManagementPresenter> implements IView {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.day_price_et)
    EditText day_price_et;
    @BindView(R.id.month_price_et)
    EditText month_price_et;
    @BindView(R.id.status_iv)
    ImageView status_iv;
    // 1 上架, 2 下架
    private int status;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_battery_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only type 1 gives the add title. Any other value, including the default 0, gives the
        // details title.
        mTitleBar.setTitleText(getIntent().getIntExtra("type", 0) == 1 ? "添加电池" : "电池详情");
        mTitleBar.setLeftButtonListener(v -> killMyself());
        // Defaults to 1 (listed) when the extra is missing. The image uses btn_g only for 2 and
        // btn_k for every other value.
        status = getIntent().getIntExtra("status", 1);
        status_iv.setImageResource(status == 2 ? R.mipmap.btn_g : R.mipmap.btn_k);
    }

    @Override
    public BatteryManagementPresenter obtainPresenter() {
        return new BatteryManagementPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Only what 1 is acted on, and every other code is ignored. setResult(1) lets the caller
        // know a save happened before the screen finishes.
        if (message.what == 1) {
            ToastUtils.show("保存成功");
            setResult(1);
            killMyself();
        }
    }

    @OnClick({R.id.status_iv, R.id.commit_tv})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.status_iv:
                // Toggles between the two states: 2 becomes 1, and any other value (normally 1)
                // becomes 2. For example, status 1 becomes 2 and the image switches to btn_g.
                status = status == 2 ? 1 : 2;
                status_iv.setImageResource(status == 2 ? R.mipmap.btn_g : R.mipmap.btn_k);
                break;
            case R.id.commit_tv:
                // Both fields must be non-empty. The values are not parsed, so any text passes and
                // is sent as a string.
                if (TextUtils.isEmpty(day_price_et.getText().toString()) || TextUtils.isEmpty(month_price_et.getText().toString())) {
                    ToastUtils.show("请输入租金");
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                // id and type are re-read from the intent at send time, and both default to 0 when
                // they are absent.
                map.put("id", getIntent().getIntExtra("id", 0));
                map.put("type", getIntent().getIntExtra("type", 0));
                map.put("status", status);
                map.put("day_price", day_price_et.getText().toString());
                map.put("month_price", month_price_et.getText().toString());
                mPresenter.handle(Message.obtain(this, "1"), map);
                break;
        }
    }
}
