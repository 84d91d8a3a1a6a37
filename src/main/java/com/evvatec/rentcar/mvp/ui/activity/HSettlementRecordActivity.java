/*
 * Lists settlement records for one employer and lets the user narrow them by a date range.
 * initData reads employer_id from the intent, sets the title and builds the list. Building the
 * list triggers the first request through the presenter. The reply arrives in handleMessage with
 * what 0, carrying a data bean whose price fills the header text and whose list replaces the rows
 * in place. The filter icon opens a dialog that is built once, with start and end text fields and
 * an embedded date picker. Picked dates fill start, then end, and commit stores them as begin_time
 * and end_time before requesting again.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.SettlementRecordBean;
import com.evvatec.rentcar.mvp.model.api.bean.SettlementRecordDataBean;
import com.evvatec.rentcar.mvp.presenter.HSettlementRecordPresenter;
import com.evvatec.rentcar.widget.CustomAlertDialog;
import com.evvatec.rentcar.widget.TitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class HSettlementRecordActivity extends BaseActivity<HSettlementRecordPresenter> implements IView
{
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.settlement_record_rv)
    RecyclerView settlement_record_rv;
    @BindView(R.id.price_tv)
    TextView price_tv;

    /**
     * mData is the list the adapter holds, so new results must be copied into it rather than
     * assigned.
     */
    private BaseQuickAdapter<SettlementRecordBean, BaseViewHolder> mAdapter;
    private List<SettlementRecordBean> mData = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState)
    {
        // Without the extra, employer_id is -1 and that value is still sent with every request.
        employer_id = getIntent().getIntExtra("employer_id",-1);
        mTitleBar.setLeftButtonListener(v->killMyself());
        mTitleBar.setTitleText("结算记录");
        initRecyclerView();
    }

    private void initRecyclerView()
    {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        settlement_record_rv.setLayoutManager(layoutManager);

        mAdapter = new BaseQuickAdapter<SettlementRecordBean, BaseViewHolder>(R.layout.item_settlement_record_rv, mData)
        {
            @Override
            protected void convert(BaseViewHolder helper, SettlementRecordBean item)
            {
                // Each line is a fixed label plus the bean value by string concatenation, so a
                // null field shows as the text "null".
                helper.setText(R.id.push_no_tv,"推送编号："+item.getPush_no());
                helper.setText(R.id.item_realname_tv,"骑手姓名："+item.getRealname());
                helper.setText(R.id.price_tv,"￥"+item.getPrice());
                helper.setText(R.id.site_name_tv,"推送站点："+item.getSite_name());
                // Joins two bean values, for example text X with format Y shows as the label
                // followed by X(Y).
                helper.setText(R.id.settlement_txt_tv,"结算方式："+item.getSettlement_txt()+"("+item.getParams_format()+")");
                helper.setText(R.id.time_tv,"推送日期："+item.getPush_time());
            }
        };
        settlement_record_rv.setLayoutManager(layoutManager);
        settlement_record_rv.setAdapter(mAdapter);
        // The layout-id form of setEmptyView inflates against the bound RecyclerView, so binding
        // must come before it.
        mAdapter.bindToRecyclerView(settlement_record_rv);
        mAdapter.setEmptyView(R.layout.no_data_layout);
        // On this first request begin_time and end_time are still null; only a committed dialog
        // sets them.
        getCompanySettlement();
    }

    /**
     * Both hold yyyy-MM-dd strings copied from the dialog on commit and are reused by every later
     * request.
     */
    private String begin_time;
    private String end_time;
    private int employer_id;
    private void getCompanySettlement()
    {
        // The message targets this view, so the presenter's reply is delivered to handleMessage.
        mPresenter.getCompanySettlement(Message.obtain(this,""),employer_id,begin_time,end_time);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState)
    {
        return R.layout.activity_hsettlement_record;
    }

    @Override
    public HSettlementRecordPresenter obtainPresenter()
    {
        return new HSettlementRecordPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading()
    {

    }

    @Override
    public void hideLoading()
    {

    }

    @Override
    public void showMessage(@NonNull String message)
    {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(@NonNull Message message)
    {
        Preconditions.checkNotNull(message);
        switch (message.what)
        {
            case 0:
                // Assumes message.obj is a SettlementRecordDataBean whenever what is 0.
                bean = (SettlementRecordDataBean)message.obj;
                price_tv.setText(bean.getPrice());
                List<SettlementRecordBean> data = bean.getList();
                // Clears and refills in place so the adapter keeps the same list and
                // notifyDataSetChanged redraws all rows, or the empty view when the list is empty.
                mData.clear();
                mData.addAll(data);
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Holds the most recent response bean.
     */
    private SettlementRecordDataBean bean;

    /**
     * Called through the debounced listener set up by the view binding.
     */
    @OnClick({R.id.screen_iv})
    public void OnClick(View v)
    {
        switch (v.getId())
        {
            case R.id.screen_iv:
                showScreenDialog();
                break;
        }
    }
    private CustomAlertDialog chooseTimeDialog;
    private TextView start_time_tv;
    private TextView end_time_tv;
    private int selectTimeType = 1;//1为正在选择开始时间 2为正在选择结束时间
    private void showScreenDialog()
    {
        // Builds the dialog and picker only on the first open; later opens reuse them, so earlier
        // field text remains.
        if (chooseTimeDialog == null)
        {
            chooseTimeDialog = new CustomAlertDialog(this, R.layout.dialog_choose_time_layout);
            FrameLayout mFrameLayout = chooseTimeDialog.findViewById(R.id.mFrameLayout);
            SuperTextView commit_tv = chooseTimeDialog.findViewById(R.id.commit_tv);
            SuperTextView cancel_tv = chooseTimeDialog.findViewById(R.id.cancel_tv);
            start_time_tv = chooseTimeDialog.findViewById(R.id.start_time_tv);
            end_time_tv = chooseTimeDialog.findViewById(R.id.end_time_tv);
            start_time_tv.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Tapping a field only chooses which field the next picker result fills.
                    selectTimeType = 1;
                }
            });
            end_time_tv.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    selectTimeType = 2;
                }
            });
            commit_tv.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // With a field still empty, returnData pushes the wheel's current date into
                    // onTimeSelect and keeps the dialog open: from both empty, the first commit
                    // fills start and moves to end, the second fills end, the third requests.
                    if (TextUtils.isEmpty(start_time_tv.getText().toString())||TextUtils.isEmpty(end_time_tv.getText().toString()))
                    {
                        pvTime.returnData();
                        return;
                    }
                    begin_time = start_time_tv.getText().toString();
                    end_time = end_time_tv.getText().toString();
                    getCompanySettlement();
                    chooseTimeDialog.dismiss();
                }
            });
            cancel_tv.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    chooseTimeDialog.dismiss();
                }
            });
            // The picker must exist before show embeds it in the dialog's frame layout.
            initTimePicker(mFrameLayout);
            pvTime.show(mFrameLayout,false);
        }
        // Shows the same dialog on every call, whether just built or reused.
        chooseTimeDialog.show();
    }

    private TimePickerView pvTime;
    private void initTimePicker(FrameLayout mFrameLayout)
    {//时间选择器
        // selectedDate is the lower bound of the range; startDate is the initially shown date and
        // endDate the upper bound, both the current time.
        Calendar startDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        // The builder shows only year, month and day wheels, draws into the dialog's frame with a
        // transparent outside, and ignores taps outside.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener()
        {
            @Override
            public void onTimeSelect(Date date, View v)
            {//选中事件回调
                // Case 1 fills start and switches to end, so the next pick fills end; case 2 stays
                // put, so repeated picks overwrite end.
                switch (selectTimeType)
                {
                    case 1:
                        // Formats as four-digit year, two-digit month and day, the same form later
                        // sent as begin_time.
                        start_time_tv.setText(new SimpleDateFormat("yyyy-MM-dd").format(date));
                        selectTimeType = 2;
                        break;
                    case 2:
                        end_time_tv.setText(new SimpleDateFormat("yyyy-MM-dd").format(date));
                        break;
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener()
                {
                    @Override
                    public void customLayout(View v)
                    {
                        // The custom layout's finish button calls returnData, which feeds the
                        // wheel's current date to onTimeSelect; the cancel icon does nothing.
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                pvTime.returnData();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                            }
                        });
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .setDate(startDate)
                .setRangDate(selectedDate, endDate)
                .setDecorView(mFrameLayout)
                .setOutSideColor(0x00000000)
                .setOutSideCancelable(false)
                .build();

        // The back key does not dismiss the picker.
        pvTime.setKeyBackCancelable(false);//系统返回键监听屏蔽掉
    }

}
