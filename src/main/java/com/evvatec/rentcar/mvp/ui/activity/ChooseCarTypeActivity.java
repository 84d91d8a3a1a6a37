/*
 * Shows a single-choice list of car types and acts on the one the user confirms. initData wires
 * the list and requests the types. A what 0 reply in handleMessage refills the shared data list,
 * which the adapter renders and the item listener toggles. On confirm, the checked type is either
 * returned to the caller or passed to AddCarActivity, depending on the isUpdate extra.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.CarTypeBean;
import com.evvatec.rentcar.mvp.presenter.ChooseCarTypePresenter;
import com.evvatec.rentcar.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 车型选择: isUpdate 时返回所选车型, 否则去添加该车型的车辆
 */
public class ChooseCarTypeActivity extends BaseActivity<ChooseCarTypePresenter> implements IView {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.car_type_rv)
    RecyclerView car_type_rv;
    private BaseQuickAdapter<CarTypeBean, BaseViewHolder> mAdapter;
    /**
     * The adapter is built on this same list, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<CarTypeBean> data = new ArrayList<>();

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_choose_car_type;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setLeftButtonListener(v -> killMyself());
        mTitleBar.setTitleText("车型选择");
        car_type_rv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BaseQuickAdapter<CarTypeBean, BaseViewHolder>(R.layout.item_ub_line_rv, data) {
            @Override
            protected void convert(BaseViewHolder helper, CarTypeBean item) {
                helper.setText(R.id.name_tv, item.getType_name());
                // The second argument means visible, so the check icon is shown on every row and
                // only its image changes.
                helper.setGone(R.id.choose_iv, true);
                helper.setImageResource(R.id.choose_iv, item.isCheck() ? R.mipmap.icon_gou_blue : R.mipmap.icon_circle_grey);
            }
        };
        car_type_rv.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(car_type_rv);
        // The empty view shows while data has no items, which includes the time before the first
        // reply.
        mAdapter.setEmptyView(R.layout.no_data_layout);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < data.size(); i++) {
                // Keeps at most one row checked: only the tapped row can end up true, and tapping
                // a checked row clears it. Example: with [false, true, false], tapping 1 gives all
                // false, and tapping 2 gives [false, false, true].
                data.get(i).setCheck(i == position && !data.get(i).isCheck());
            }
            mAdapter.notifyDataSetChanged();
        });
        // The request runs asynchronously, and its result comes back through handleMessage.
        mPresenter.carTypes(Message.obtain(this, ""));
    }

    @Override
    public ChooseCarTypePresenter obtainPresenter() {
        return new ChooseCarTypePresenter(ArtUtils.obtainAppComponentFromContext(this));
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
            data.clear();
            // Unchecked cast: for what 0 the presenter must put a List of CarTypeBean in obj.
            data.addAll((List<CarTypeBean>) message.obj);
            mAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.next_tv})
    public void OnClick(View v) {
        CarTypeBean bean = null;
        // Scans every row. The item listener allows at most one check, and if nothing is checked,
        // bean stays null.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isCheck()) {
                bean = data.get(i);
            }
        }
        if (bean == null) {
            ToastUtils.show("请选择车型");
            return;
        }
        Intent intent;
        // isUpdate defaults to false, which selects the AddCarActivity path.
        if (getIntent().getBooleanExtra("isUpdate", false)) {
            intent = new Intent();
            // On this path the id goes in as a String, while the add-car path below passes getId's
            // own type, so each receiver must read it with the matching getter.
            intent.putExtra("car_type_id", bean.getId() + "");
            intent.putExtra("car_type", bean.getType_name());
            setResult(1, intent);
        } else {
            intent = new Intent(mContext, AddCarActivity.class);
            intent.putExtra("car_type_id", bean.getId());
            launchActivity(intent);
        }
        // Runs on both paths, so this screen closes after any confirmed choice.
        killMyself();
    }
}
