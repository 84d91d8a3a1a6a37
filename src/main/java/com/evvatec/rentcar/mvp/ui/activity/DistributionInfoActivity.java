/*
 * Shows a person's profile and two tabs, developed users and distribution orders, for a bean
 * passed in the intent. initData branches on the bean's type: an AdminListBean also shows a status
 * toggle, and any other bean is read as a DistributionUserBean. Tapping the toggle asks for
 * confirmation and calls adminToggle, and a what 0 reply flips the local status between "1" and
 * "2" and updates the icon. status and adminBean are set only in the admin branch, and OnClick
 * reads both.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.AdminListBean;
import com.evvatec.rentcar.mvp.model.api.bean.DistributionUserBean;
import com.evvatec.rentcar.mvp.presenter.DistributionInfoPresenter;
import com.evvatec.rentcar.mvp.ui.fragment.CustomerOrderFragment;
import com.evvatec.rentcar.mvp.ui.fragment.distribution.DistributionFragment;
import com.evvatec.rentcar.widget.TipsDialog;
import com.evvatec.rentcar.widget.TitleBar;
import com.flyco.tablayout.SlidingTabLayout;

import java.io.Serializable;
import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 分销员详情 (bean: AdminListBean 管理员 或 DistributionUserBean 分销员), 其发展的用户和分销订单
 */
public class DistributionInfoActivity extends BaseActivity<DistributionInfoPresenter> implements IView {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.head_iv)
    ImageView head_iv;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.phone_tv)
    TextView phone_tv;
    @BindView(R.id.state_iv)
    ImageView state_iv;
    @BindView(R.id.slLayout)
    SlidingTabLayout slLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Set only when the bean is an AdminListBean; OnClick uses its user id.
     */
    private AdminListBean adminBean;
    /**
     * Holds "1" or "2". The value "1" shows btn_k, and anything else shows btn_g.
     */
    private String status;
    private TipsDialog tipsDialog;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_distribution_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setTitleText("分销员详情");
        mTitleBar.setLeftButtonListener(v -> killMyself());
        // Read as Serializable so that either bean type can arrive under the same key.
        Serializable bean = getIntent().getSerializableExtra("bean");
        String head;
        int id;
        if (bean instanceof AdminListBean) {
            adminBean = (AdminListBean) bean;
            head = adminBean.getHead();
            name_tv.setText(adminBean.getRealname());
            phone_tv.setText(adminBean.getMobile());
            // The admin's user id is a String that is parsed here, so a non-numeric value throws
            // NumberFormatException.
            id = Integer.parseInt(adminBean.getUser_id());
            status = adminBean.getStatus();
            state_iv.setVisibility(View.VISIBLE);
            state_iv.setImageResource(status.equals("1") ? R.mipmap.btn_k : R.mipmap.btn_g);
        } else {
            DistributionUserBean userBean = (DistributionUserBean) bean;
            head = userBean.getHead();
            name_tv.setText(userBean.getUsername());
            phone_tv.setText(userBean.getMobile());
            id = userBean.getId();
        }
        // The avatar loads only when a head URL is present; otherwise head_iv keeps its layout
        // image.
        if (!TextUtils.isEmpty(head)) {
            Glide.with(mContext).load(head).into(head_iv);
        }
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(DistributionFragment.newInstance(id));
        // Both tabs are keyed by the same id, with the order tab taking it as a String. The tab
        // order matches the title array.
        fragments.add(CustomerOrderFragment.newInstance(String.valueOf(id), 0));
        slLayout.setViewPager(viewPager, new String[]{"发展用户", "分销订单"}, this, fragments);
    }

    @Override
    public DistributionInfoPresenter obtainPresenter() {
        return new DistributionInfoPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
            ToastUtils.show("操作成功");
            // Flips the state locally instead of reloading: "1" becomes "2", and anything else
            // becomes "1".
            status = status.equals("1") ? "2" : "1";
            state_iv.setImageResource(status.equals("1") ? R.mipmap.btn_k : R.mipmap.btn_g);
        }
    }

    @OnClick({R.id.state_iv})
    public void OnClick(View v) {
        // open is the current state, and confirming sends the opposite: "2" to close when open,
        // "1" otherwise.
        boolean open = status.equals("1");
        // The dialog is kept in a field so the lambda can dismiss it after it sends the request.
        tipsDialog = new TipsDialog(mContext, mActivity, "是否确认" + (open ? "关闭" : "打开"), view -> {
            mPresenter.adminToggle(Message.obtain(this, ""), open ? "2" : "1", adminBean.getUser_id());
            tipsDialog.dismiss();
        });
        tipsDialog.show();
    }
}
