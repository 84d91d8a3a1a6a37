/*
 * Shows the salary calculator settings as a vertical list loaded through the presenter, and routes
 * taps to the screens that add, edit or reorder entries. initData wires the title bar, builds the
 * adapter over mData, then requests the list. The presenter answers through handleMessage, where
 * what 0 replaces mData and what 1 asks for a fresh load. The add and edit screens are started
 * with request code 200 and the order-price screen with 300, and a RESULT_OK from either reloads
 * the list.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.mvp.model.api.bean.CalculatorSetBean;
import com.evvatec.rentcar.mvp.presenter.CalculatorSettingPresenter;
import com.evvatec.rentcar.widget.TitleBar;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 计算器设置
 */
public class CalculatorSettingActivity extends BaseActivity<CalculatorSettingPresenter> implements IView {


    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Backing list shared with mAdapter; it is cleared and refilled in place rather than replaced,
     * so the adapter keeps seeing the same list object.
     */
    private List<CalculatorSetBean> mData = new ArrayList<>();
    private BaseQuickAdapter<CalculatorSetBean, BaseViewHolder> mAdapter;


    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setLeftButtonListener(v -> killMyself());
        mTitleBar.setTitleText("计算器设置");
        mTitleBar.setRightButtonText("新增");
        mTitleBar.getTvRightNext().setTextColor(Color.parseColor("#2FBAFF"));
        mTitleBar.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 200 with no extras starts an add; onActivityResult reloads the list
                // when that screen returns RESULT_OK.
                startActivityForResult(
                        new Intent(CalculatorSettingActivity.this, SalaryCalculatorSettingAddActivity.class),
                        200);
            }
        });
        // The adapter must exist before the load is requested, because handleMessage calls
        // mAdapter.notifyDataSetChanged when the list arrives.
        initRecyclerView();
        getSalaryCalculatorSettingList();
    }

    private void getSalaryCalculatorSettingList() {
        // The Message is obtained for this view, so the presenter's reply comes back through
        // handleMessage.
        mPresenter.getSalaryCalculatorSettingList(Message.obtain(this, "1"));
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new BaseQuickAdapter<CalculatorSetBean, BaseViewHolder>(R.layout.item_calculator_set_list_layout, mData) {
            @Override
            protected void convert(BaseViewHolder helper, CalculatorSetBean item) {
                SwipeMenuLayout mSwipeMenuLayout = helper.getView(R.id.mSwipeMenuLayout);
                helper.setText(R.id.name_tv, item.getName());
                helper.setText(R.id.value_tv, item.getValue());
                // Rows whose id is 0 cannot be swiped, so their delete action stays hidden; any
                // other id enables the swipe menu.
                if (item.getId() == 0) {
                    mSwipeMenuLayout.setSwipeEnable(false);
                } else {
                    mSwipeMenuLayout.setSwipeEnable(true);
                }
                // Registering both child ids routes their taps to the OnItemChildClickListener
                // below, which tells them apart by view id.
                helper.addOnClickListener(R.id.content_rl);
                helper.addOnClickListener(R.id.delete_tv);
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        // bindToRecyclerView comes before setEmptyView because the layout-id overload inflates the
        // empty view against the bound RecyclerView; no_data_layout shows while mData is empty.
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.no_data_layout);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0, whichever child was tapped, opens the order-price screen with
                // request code 300 instead of editing or deleting.
                if (position == 0) {
                    startActivityForResult(
                            new Intent(CalculatorSettingActivity.this,
                                    CalculatorSettingOrderActivity.class),
                            300);
                } else {
                    switch (view.getId()) {
                        case R.id.content_rl:
                            // Editing passes the row, its name as the title and its index, and
                            // reuses request code 200, so a saved edit reloads the list just as an
                            // add does.
                            startActivityForResult(
                                    new Intent(CalculatorSettingActivity.this, SalaryCalculatorSettingAddActivity.class)
                                            .putExtra("CalculatorSetBean", mData.get(position))
                                            .putExtra("title", mData.get(position).getName())
                                            .putExtra("position", position), 200);
                            break;
                        case R.id.delete_tv:
                            // The delete call carries a Message for this view, and handleMessage
                            // reloads the list when it receives what 1.
                            mPresenter.deleteSalaryCalculatorSettingList(Message.obtain(CalculatorSettingActivity.this, "1"), mData.get(position).getId());
                            break;
                    }
                }

            }
        });
    }

    /**
     * 关闭 Activity
     */
    private void killMyself() {
        finish();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public CalculatorSettingPresenter obtainPresenter() {
        return new CalculatorSettingPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_calculator_setting;
    }


    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // what 0 carries the full list in obj; it replaces every row in mData, so entries
                // no longer returned disappear from the screen.
                List<CalculatorSetBean> list = (List<CalculatorSetBean>) message.obj;
                mData.clear();
                mData.addAll(list);
                mAdapter.notifyDataSetChanged();
                break;
            case 1:
                getSalaryCalculatorSettingList();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes lead to the same reload; any result other than RESULT_OK leaves the
        // list as it is.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            getSalaryCalculatorSettingList();
        } else if (requestCode == 300 && resultCode == RESULT_OK) {
            getSalaryCalculatorSettingList();
        }
    }
}
