/*
 * Edits the list of order price tiers and saves the whole list in one call; each row holds a
 * comparison condition, an order count and a price. Rows load from the presenter into mData
 * through handleMessage what 0, and the title bar's add button appends blank rows locally. Tapping
 * a row's condition or order opens one of two option pickers that initData builds once. Tapping
 * its price opens a separate price screen with request code 200, and each of these writes back
 * into the row at currPosition or at the returned index. Saving wraps mData and sends it to
 * editPrice; what 1 then ends the screen with RESULT_OK, which makes the settings list reload.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.SettingOrderBean;
import com.evvatec.rentcar.mvp.model.api.bean.SettingOrderBeanList;
import com.evvatec.rentcar.mvp.presenter.CalculatorSettingOrderPresenter;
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
 * 订单单价
 */
public class CalculatorSettingOrderActivity extends BaseActivity<CalculatorSettingOrderPresenter> implements IView {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private List<SettingOrderBean> mData = new ArrayList<>();
    private BaseQuickAdapter<SettingOrderBean, BaseViewHolder> mAdapter;
    /**
     * Picker for the comparison condition, built once and reused for every row.
     */
    private OptionsPickerView cnditionsPvCustomOptions;
    /**
     * Picker for the order count, offering the values in numberList.
     */
    private OptionsPickerView numberPvCustomOptions;
    /**
     * Labels shown in the condition picker; their list order decides the index options1 returns,
     * and the select callback maps each label to one symbol.
     */
    private List<String> cnditionsList = new ArrayList<>();
    private List<String> numberList = new ArrayList<>();
    /**
     * Counter for the ids of rows added here; it starts at 0 and is incremented before use, so new
     * rows get 1, 2, 3 and so on and never the id 0 that hides the delete icon.
     */
    private int position = 0;
    /**
     * Index of the row whose child was last tapped; the picker callbacks read it to know which row
     * to update, and -1 means no row has been chosen yet.
     */
    private int currPosition = -1;

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setLeftButtonListener(v -> killMyself());
        mTitleBar.setTitleText("订单单价");
        mTitleBar.setRightButtonText("新增");
        mTitleBar.getTvRightNext().setTextColor(Color.parseColor("#2FBAFF"));
        mTitleBar.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping add twice on a fresh screen appends rows with ids 1 and 2; each stays
                // blank until its condition, order and price are picked.
                position++;
                SettingOrderBean settingOrderBean = new SettingOrderBean();
                settingOrderBean.setId(position);
                mData.add(settingOrderBean);
                mAdapter.notifyDataSetChanged();
                // Scrolling to the last index brings the newly appended row into view.
                mRecyclerView.scrollToPosition(mData.size() - 1);
            }
        });
        initRecyclerView();
        // The load is requested after the adapter exists, since handleMessage notifies it; the
        // pickers are built afterwards, which works because they are only shown from a later tap.
        mPresenter.getCounterOrderPriceList(Message.obtain(CalculatorSettingOrderActivity.this, "1"));
        geConditionsList();
        getNumberList();
    }

    private void geConditionsList() {
        // These labels are matched by text, not by index, in both the convert switch and the
        // select switch, so any new label needs a case in both.
        cnditionsList.add("等于");
        cnditionsList.add("小于");
        cnditionsList.add("小于等于");
        cnditionsList.add("大于");
        cnditionsList.add("大于等于");
        initConditionsCustomOptionPicker();
    }

    private void getNumberList() {
        // Order counts are offered in steps of 500, and the picked string is stored on the row
        // unchanged.
        numberList.add("500");
        numberList.add("1000");
        numberList.add("1500");
        numberList.add("2000");
        numberList.add("2500");
        numberList.add("3000");
        numberList.add("3500");
        initCustomOptionPicker();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new BaseQuickAdapter<SettingOrderBean, BaseViewHolder>(R.layout.item_calculator_order_set_list_layout, mData) {
            @Override
            protected void convert(BaseViewHolder helper, SettingOrderBean item) {
                String conditions = item.getConditions();
                // The stored symbol is turned back into the label the picker uses; for example,
                // "<=" is shown as 小于等于.
                switch (conditions) {
                    case "=":
                        helper.setText(R.id.conditions_tv, "等于");
                        break;
                    case "<":
                        helper.setText(R.id.conditions_tv, "小于");
                        break;
                    case "<=":
                        helper.setText(R.id.conditions_tv, "小于等于");
                        break;
                    case ">":
                        helper.setText(R.id.conditions_tv, "大于");
                        break;
                    case ">=":
                        helper.setText(R.id.conditions_tv, "大于等于");
                        break;
                }
                ImageView delete_iv = helper.getView(R.id.delete_iv);
                // Rows are numbered from 1 by adapter position, so after the second of three rows
                // is deleted, the former third row is retitled with 2.
                helper.setText(R.id.title_tv, "订单基数工资" + (helper.getAdapterPosition() + 1));
                helper.setText(R.id.order_tv, item.getOrder());
                helper.setText(R.id.price_tv, item.getPrice());
                // Only rows with id 0 lose the delete icon; rows added on this screen get ids from
                // 1 up, so they can always be removed.
                if (item.getId() != 0) {
                    delete_iv.setVisibility(View.VISIBLE);
                } else {
                    delete_iv.setVisibility(View.GONE);

                }
                helper.addOnClickListener(R.id.delete_iv);
                helper.addOnClickListener(R.id.conditions_tv);
                helper.addOnClickListener(R.id.order_tv);
                helper.addOnClickListener(R.id.price_tv);
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // currPosition is saved on every child tap, before a picker is shown, so the
                // select callback later writes into this row.
                currPosition = position;
                switch (view.getId()) {
                    case R.id.delete_iv:
                        // Removal only changes mData; no request is sent until save_tv submits the
                        // remaining list.
                        mData.remove(position);
                        mAdapter.notifyDataSetChanged();
                        break;
                    case R.id.conditions_tv:
                        cnditionsPvCustomOptions.show();
                        break;
                    case R.id.order_tv:
                        numberPvCustomOptions.show();
                        break;
                    case R.id.price_tv:
                        // The row index travels to the price screen and back, so onActivityResult
                        // updates the right row without relying on currPosition.
                        startActivityForResult(
                                new Intent(CalculatorSettingOrderActivity.this, CalculatorSettingOrderPriceActivity.class)
                                        .putExtra("position", position)
                                        .putExtra("price", mData.get(position).getPrice()), 200);
                        break;
                }
            }
        });

    }

    /**
     * 选择条件
     */
    private void initConditionsCustomOptionPicker() {
        cnditionsPvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = cnditionsList.get(options1);
                // The chosen label is mapped back to the symbol stored on the row; for example,
                // index 2, 小于等于, becomes "<=".
                String conditions = "";
                switch (tx) {
                    case "等于":
                        conditions = "=";
                        break;
                    case "小于":
                        conditions = "<";
                        break;
                    case "小于等于":
                        conditions = "<=";
                        break;
                    case "大于":
                        conditions = ">";
                        break;
                    case "大于等于":
                        conditions = ">=";
                        break;
                }
                // Writes into the row that the last child tap recorded in currPosition.
                mData.get(currPosition).setConditions(conditions);
                mAdapter.notifyDataSetChanged();
            }
        })

                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvCancel = (TextView) v.findViewById(R.id.cancel_tv);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires the select listener with the current wheel
                                // position, then dismiss closes the picker; cancel only dismisses,
                                // so the row keeps its value.
                                cnditionsPvCustomOptions.returnData();
                                cnditionsPvCustomOptions.dismiss();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cnditionsPvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .setOutSideCancelable(false)
                .build();
        // The data has a single level, so only options1 is meaningful in the callback.
        cnditionsPvCustomOptions.setPicker(cnditionsList);//添加数据
    }

    private void initCustomOptionPicker() {
        numberPvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = numberList.get(options1);
                // Stores the picked count string on the row at currPosition; for example, index 3
                // gives "2000".
                mData.get(currPosition).setOrder(tx);
                mAdapter.notifyDataSetChanged();
            }
        })

                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvCancel = (TextView) v.findViewById(R.id.cancel_tv);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Same confirm pattern as the condition picker: returnData
                                // delivers the selection, then dismiss closes it.
                                numberPvCustomOptions.returnData();
                                numberPvCustomOptions.dismiss();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                numberPvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .setOutSideCancelable(false)
                .build();
        numberPvCustomOptions.setPicker(numberList);//添加数据
    }


    @Override
    public CalculatorSettingOrderPresenter obtainPresenter() {
        return new CalculatorSettingOrderPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_calculator_setting_order;
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // what 0 replaces mData with the loaded tiers, discarding any rows added or edited
                // here but not yet saved.
                List<SettingOrderBean> beanList = (List<SettingOrderBean>) message.obj;
                mData.clear();
                mData.addAll(beanList);
                mAdapter.notifyDataSetChanged();
                break;
            case 1:
                // what 1 follows a save; RESULT_OK tells the calling settings screen to reload its
                // list before this one finishes.
                ToastUtils.show("保存成功");
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @OnClick({R.id.save_tv})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.save_tv:
                // The whole current list, including rows added here and without rows deleted here,
                // is sent as order_price in one request.
                SettingOrderBeanList settingOrderBeanList = new SettingOrderBeanList();
                settingOrderBeanList.setOrder_price(mData);
                mPresenter.editPrice(Message.obtain(CalculatorSettingOrderActivity.this, "1"), settingOrderBeanList);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == RESULT_OK) {
            // The index comes back from the price screen rather than from currPosition, and is
            // also copied into currPosition.
            int position = data.getIntExtra("position", -1);
            currPosition = position;
            String price = data.getStringExtra("price");
            // Only request 200 with RESULT_OK reaches here, and the row at the returned index
            // takes the entered price string.
            mData.get(position).setPrice(price);
            mAdapter.notifyDataSetChanged();
        }
    }
}
