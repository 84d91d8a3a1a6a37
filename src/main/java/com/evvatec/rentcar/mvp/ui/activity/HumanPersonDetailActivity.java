/*
 * Shows one talent record and its push history, identified by the int "id" intent extra. initData
 * sets up the title bar and the list, then asks the presenter for the detail and the push records.
 * handleMessage receives code 0 with the record and code 1 with the list of push records. onResume
 * asks for the detail again, so the fields refresh when the user comes back from the edit screen
 * that the title bar's edit button opens with the last loaded record.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.HumanPersonBean;
import com.evvatec.rentcar.mvp.model.api.bean.HumanPersonPushBean;
import com.evvatec.rentcar.mvp.presenter.HumanPersonDetailPresenter;
import com.evvatec.rentcar.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class HumanPersonDetailActivity extends BaseActivity<HumanPersonDetailPresenter> implements IView {

    TitleBar mTitleBar;
    TextView user_num_tv;
    TextView status_tv;
    TextView name_tv;
    TextView id_card_tv;
    TextView phone_tv;
    TextView add_time_tv;
    TextView company_name_tv;
    TextView stop_at_tv;
    TextView work_type_tv;
    TextView car_status_tv;
    TextView remake_tv;
    TextView count_tv;
    RecyclerView mRecyclerView;
    /**
     * The adapter is given mData itself, so the list is updated by adding to mData and then
     * notifying the adapter.
     */
    private BaseQuickAdapter<HumanPersonPushBean, BaseViewHolder> mAdapter;
    private List<HumanPersonPushBean> mData = new ArrayList<>();
    private HumanPersonBean bean;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // When the extra is missing, -1 is passed on to the presenter.
        int id = getIntent().getIntExtra("id", -1);
        mTitleBar.setTitleText("人才详情");
        mTitleBar.setLeftButtonListener(view -> killMyself());
        mTitleBar.setRightButtonText("编辑");
        mTitleBar.getTvRightNext().setTextColor(Color.parseColor("#2FBAFF"));
        mTitleBar.setRightButtonListener(view -> {
            Intent intent = new Intent(mContext, HumanEditAndAddPersonActivity.class);
            // bean stays null until the first detail reply arrives; in that case the edit screen
            // receives no record and opens in add mode.
            intent.putExtra("HumanPersonBean", bean);
            launchActivity(intent);
        });
        initRecyclerView();
        mPresenter.getPersonDetail(Message.obtain(this, ""), id);
        mPresenter.personPushRecord(Message.obtain(this, ""), id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, for example after the edit screen saves and
        // finishes, so the shown fields reflect the latest stored data.
        mPresenter.getPersonDetail(Message.obtain(this, ""), getIntent().getIntExtra("id", -1));
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Each row shows one push record's time, company name and status text.
        mAdapter = new BaseQuickAdapter<HumanPersonPushBean, BaseViewHolder>(R.layout.item_penson_push_list_layout, mData) {
            @Override
            protected void convert(BaseViewHolder helper, HumanPersonPushBean item) {
                helper.setText(R.id.push_time_tv, item.getPush_time());
                helper.setText(R.id.company_name_tv, item.getCompany_name());
                helper.setText(R.id.status_txt_tv, item.getStatus_txt());
            }
        };
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // Kept for the edit button, which passes it on to the edit screen.
                bean = (HumanPersonBean) message.obj;
                user_num_tv.setText("编号：" + bean.getUser_num());
                status_tv.setText(bean.getStatus_txt());
                name_tv.setText(bean.getRealname());
                id_card_tv.setText(bean.getId_card());
                phone_tv.setText(bean.getMobile());
                add_time_tv.setText(bean.getAdd_time());
                company_name_tv.setText(bean.getCompany_name());
                // Uses the same codes as the edit screen: 1 shows "是" or "全职", and has_rent 2
                // shows "已租车". The stop field is driven by in_jobs.
                stop_at_tv.setText(bean.getIn_jobs() == 1 ? "是" : "否");
                work_type_tv.setText(bean.getJob_type() == 1 ? "全职" : "兼职");
                car_status_tv.setText(bean.getHas_rent() == 2 ? "已租车" : "未租车");
                remake_tv.setText(bean.getRemark());
                break;
            case 1:
                List<HumanPersonPushBean> list = (List<HumanPersonPushBean>) message.obj;
                // The count is the size of this reply; for example, 3 records show "3条".
                count_tv.setText(list.size() + "条");
                // New records are appended after the rows already listed and do not replace them.
                mData.addAll(list);
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_human_person_detail;
    }

    @Override
    public HumanPersonDetailPresenter obtainPresenter() {
        return new HumanPersonDetailPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }
}
