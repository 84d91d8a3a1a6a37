/*
 * Lists the BatteryTypeBean items passed in the intent extra "data" as a single-choice list. It
 * uses the car-type layout and ChooseCarTypePresenter. Tapping an item's name or icon toggles that
 * item's check flag and clears all the other flags. Next finds the checked item and opens
 * BatteryDetailsActivity with type 1 and the item's id, using request code 1. If that screen
 * returns result code 1, this screen closes as well.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.BatteryTypeBean;
import com.evvatec.rentcar.mvp.presenter.ChooseCarTypePresenter;
import com.evvatec.rentcar.widget.TitleBar;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class ChooseBatteryTypeActivity extends BaseActivity<ChooseCarTypePresenter> implements IView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.car_type_rv)
    RecyclerView car_type_rv;
    private BaseQuickAdapter<BatteryTypeBean, BaseViewHolder> mAdapter;
    /**
     * Shared by the adapter and both click handlers; each bean's check flag holds the selection
     * and is changed in place.
     */
    private List<BatteryTypeBean> data;

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setLeftButtonListener(v -> {
            killMyself();
        });
        mTitleBar.setTitleText("电池类型选择");
        data = (List<BatteryTypeBean>) getIntent().getSerializableExtra("data");
        initRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        car_type_rv.setLayoutManager(linearLayoutManager);
        // The adapter renders this same list object, so check flags changed in the click handler
        // show up after notifyDataSetChanged.
        mAdapter = new BaseQuickAdapter<BatteryTypeBean, BaseViewHolder>(R.layout.item_choose_car_rype_rv, data) {
            @Override
            protected void convert(BaseViewHolder helper, BatteryTypeBean item) {
                TextView name_tv = helper.getView(R.id.name_tv);
                name_tv.setText(item.getName());
                helper.setImageResource(R.id.choose_iv, item.isCheck() ? R.mipmap.icon_gou_blue : R.mipmap.icon_circle_grey);
                // Registers the name and icon as clickable children, so taps on them reach
                // onItemChildClick with the row position.
                helper.addOnClickListener(R.id.name_tv);
                helper.addOnClickListener(R.id.choose_iv);
            }
        };
        car_type_rv.setAdapter(mAdapter);
        // The empty view is inflated against the bound RecyclerView, so the adapter is bound
        // before setEmptyView is called.
        mAdapter.bindToRecyclerView(car_type_rv);
        mAdapter.setEmptyView(R.layout.no_data_layout);
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public ChooseCarTypePresenter obtainPresenter() {
        return new ChooseCarTypePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_choose_car_type;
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
        switch (message.what) {
        }
    }

    @OnClick({R.id.next_tv})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.next_tv:
                BatteryTypeBean bean = null;
                boolean has = false;
                // Keeps the last checked item. onItemChildClick allows at most one checked item,
                // so this is the single selection when one exists.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isCheck()) {
                        bean = data.get(i);
                        has = true;
                    }
                }
                if (!has) {
                    ToastUtils.show("请选择车型");
                    return;
                }
                Intent intent = new Intent(this, BatteryDetailsActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("id", bean.getId());
                // Request code 1 is the code onActivityResult checks before closing this screen.
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.choose_iv:
            case R.id.name_tv:
                // Tapping the checked item unchecks it and leaves nothing selected. Tapping any
                // other item checks it and clears every other item. For example, with item 0
                // checked, tapping item 2 leaves only item 2 checked.
                if (data.get(position).isCheck()) {//取消选中
                    data.get(position).setCheck(false);
                } else {//选中
                    data.get(position).setCheck(true);
                    for (int a = 0; a < data.size(); a++) {
                        if (position != a) {
                            data.get(a).setCheck(false);
                        }
                    }
                }
                // The whole list is redrawn because one tap can change the icons of several rows.
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 1 to close this screen; any other result leaves it open. Inside this
        // method, the data parameter is the returned Intent and hides the list field.
        if (requestCode == 1 && resultCode == 1) {
            killMyself();
        }
    }
}
