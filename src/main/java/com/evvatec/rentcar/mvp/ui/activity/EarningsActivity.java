/*
 * Shows monthly earnings from January 1st of the current year to today, optionally filtered to one
 * car type. initData sets the date range, builds the list, requests car types and loads the
 * unfiltered totals. The title bar's right button opens a picker whose choice calls load again.
 * load picks one of two presenter requests, and handleMessage takes the replies: what 0 fills the
 * car types for the picker, and what 1 and 2 both turn their lists into month and price pairs in
 * the list behind the adapter.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.CarDataMoney;
import com.evvatec.rentcar.mvp.model.api.bean.CarTypeBean;
import com.evvatec.rentcar.mvp.model.api.bean.DataMoneyBean;
import com.evvatec.rentcar.mvp.presenter.EarningsPresenter;
import com.evvatec.rentcar.widget.TitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 收益统计: 按月收益, 可按车型筛选
 */
public class EarningsActivity extends BaseActivity<EarningsPresenter> implements IView {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.earnings_rv)
    RecyclerView earnings_rv;
    /**
     * Rows are {month, price}. The adapter holds this same list, so it is only cleared and
     * refilled, never replaced.
     */
    private List<String[]> mData = new ArrayList<>();
    private BaseQuickAdapter<String[], BaseViewHolder> mAdapter;
    /**
     * Filled by the what 0 reply. Until that reply arrives, the picker offers only 全部.
     */
    private List<CarTypeBean> carTypes = new ArrayList<>();
    private String begin;
    private String end;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_earnings;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setTitleText("收益统计");
        mTitleBar.setLeftButtonListener(v -> killMyself());
        mTitleBar.setRightButtonText("车型");
        mTitleBar.setRightButtonListener(v -> {
            List<String> names = new ArrayList<>();
            names.add("全部");
            for (CarTypeBean bean : carTypes) {
                names.add(bean.getType_name());
            }
            // Index 0 is the added 全部 entry and loads with an empty id. Index k maps to
            // carTypes.get(k - 1), so picking the third name loads the second car type's id.
            OptionsPickerView<String> picker = new OptionsPickerBuilder(mContext, (options1, options2, options3, view) ->
                    load(options1 == 0 ? "" : carTypes.get(options1 - 1).getId() + ""))
                    .setTitleText("选择车型")
                    .setSubmitText("确认")
                    .setCancelText("取消")
                    .build();
            picker.setPicker(names);
            picker.show();
        });
        // end is today as yyyy-MM-dd. Its first four characters are the year, so begin becomes
        // that year's January 1st.
        end = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        begin = end.substring(0, 4) + "-01-01";
        time_tv.setText(begin + " 至 " + end);
        earnings_rv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BaseQuickAdapter<String[], BaseViewHolder>(R.layout.item_ub_line_rv, mData) {
            @Override
            protected void convert(BaseViewHolder helper, String[] item) {
                helper.setText(R.id.name_tv, item[0]);
                helper.setGone(R.id.info_tv, true);
                helper.setText(R.id.info_tv, "¥" + item[1]);
            }
        };
        earnings_rv.setAdapter(mAdapter);
        // setEmptyView with a layout id inflates into the bound RecyclerView, so this binding must
        // come first.
        mAdapter.bindToRecyclerView(earnings_rv);
        mAdapter.setEmptyView(R.layout.no_data_layout);
        mPresenter.carTypes(Message.obtain(this, ""));
        load("");
    }

    /**
     * An empty id means no filter and calls carData for all cars. Any other id calls dataMoney for
     * that car type. Both use the same begin and end range.
     */
    private void load(String car_type_id) {
        if (car_type_id.isEmpty()) {
            mPresenter.carData(Message.obtain(this, ""), begin, end);
        } else {
            mPresenter.dataMoney(Message.obtain(this, ""), begin, end, car_type_id);
        }
    }

    @Override
    public EarningsPresenter obtainPresenter() {
        return new EarningsPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
            case 0:
                carTypes.clear();
                carTypes.addAll((List<CarTypeBean>) message.obj);
                break;
            case 1:
                // Both reply lists become the same two-string rows, so the row layout does not
                // depend on which request answered.
                mData.clear();
                for (DataMoneyBean bean : (List<DataMoneyBean>) message.obj) {
                    mData.add(new String[]{bean.getMm(), bean.getPrice()});
                }
                mAdapter.notifyDataSetChanged();
                break;
            case 2:
                mData.clear();
                for (CarDataMoney bean : (List<CarDataMoney>) message.obj) {
                    mData.add(new String[]{bean.getMm(), bean.getPrice()});
                }
                mAdapter.notifyDataSetChanged();
                break;
        }
    }
}
