/*
 * Lists distribution admins in pages, with summary counts, on/off toggles and a confirm-guarded
 * close action. initData sets up the list and requests the counts. Each pull-to-refresh or
 * load-more from SmartRefreshLayout calls adminList with the current page. All presenter replies
 * return to handleMessage, keyed by what: 0 for counts, 1 for the close result, 2 for a page of
 * admins and 3 for a successful toggle. An "updateDistribution" EventBus post, a successful toggle
 * and every onResume start a refresh from page 1.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.AdminListAndNumBean;
import com.evvatec.rentcar.mvp.model.api.bean.AdminListBean;
import com.evvatec.rentcar.mvp.model.api.bean.DistributionBean;
import com.evvatec.rentcar.mvp.model.api.bean.LoginUserInfoBean;
import com.evvatec.rentcar.mvp.presenter.DistributionPresenter;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;
import com.evvatec.rentcar.widget.TipsDialog;
import com.luck.picture.lib.tools.ToastManage;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 分销列表
 * <p>
 */
public class DistributionActivity extends BaseActivity<DistributionPresenter> implements IView, OnRefreshLoadMoreListener {


    /**
     * DistributionActivity_ViewBinding assigns these view fields.
     */
    RecyclerView distribution_rv;
    TextView order_num_tv;
    TextView admin_num_tv;
    TextView user_num_tv;
    SmartRefreshLayout refresh_layout;
    private BaseQuickAdapter<AdminListBean, BaseViewHolder> mAdapter;
    /**
     * This is the page number last requested. onRefresh resets it to 1 and onLoadMore increments
     * it before requesting. handleMessage case 2 treats page 1 as a replacement and any later page
     * as an append.
     */
    private int page = 1;
    /**
     * The adapter shares this list, and the click listeners read rows from it by position.
     */
    private List<AdminListBean> mData = new ArrayList<>();
    private DistributionBean distributionBean;
    /**
     * The dialog is kept in a field so that its confirm listener can dismiss it. Each new prompt
     * replaces it.
     */
    private TipsDialog tipsDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets the tagged subscriber below receive posts. It is undone in onDestroy
        // so the bus stops delivering to this activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(tag = "updateDistribution")
    public void updateDistribution(final String channelNum) {
        // A post with this tag reloads the list from page 1 through onRefresh.
        refresh_layout.autoRefresh();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRecyclerView();
        // The counts come back as what 0 and fill the three summary labels.
        mPresenter.commissionNum(Message.obtain(this, ""));

    }

    private void initRecyclerView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        distribution_rv.setLayoutManager(linearLayoutManager);

        mAdapter = new BaseQuickAdapter<AdminListBean, BaseViewHolder>(R.layout.item_distribution_rv, mData) {
            @Override
            protected void convert(BaseViewHolder helper, AdminListBean item) {

                if (!TextUtils.isEmpty(item.getHead())) {
                    // The stored head value is a relative path and is appended to the base
                    // address. When it is empty, no load is made and the layout's default image
                    // stays.
                    Glide.with(mContext).load("https://www.rental-host.example/" + item.getHead()).into((RoundedImageView) helper.getView(R.id.img_iv));
                }

                helper.setText(R.id.name_tv, item.getRealname());
                helper.setText(R.id.phone_tv, item.getMobile());
                helper.setText(R.id.commission_money_tv, item.getCommission_money());
                helper.setText(R.id.user_num_tv, "发展用户:" + item.getCommission_num());
                // A status of "1" picks the first icon of each pair, and any other value picks the
                // second. getStatus must not return null because equals is called on it.
                helper.setImageResource(R.id.state_iv, item.getStatus().equals("1") ? R.mipmap.btn_k : R.mipmap.btn_g);
                helper.setImageResource(R.id.type_iv, item.getStatus().equals("1") ? R.mipmap.icon_type_zc : R.mipmap.icon_type_gb);

                // Registering state_iv as a child view sends its taps to onItemChildClick instead
                // of onItemClick.
                helper.addOnClickListener(R.id.state_iv);

            }
        };

        distribution_rv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, DistributionInfoActivity.class);
                // The tapped row's bean goes to DistributionInfoActivity under the "bean" extra.
                intent.putExtra("bean", (Serializable) mData.get(position));
                launchActivity(intent);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.state_iv) {
                    // The prompt asks to confirm closing when the status is "1", and opening
                    // otherwise.
                    tipsDialog = new TipsDialog(mContext, mActivity, "是否确认" + (mData.get(position).getStatus().equals("1") ? "关闭" : "打开"), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The requested status is the flip of the current one: "1" sends "2",
                            // and anything else sends "1". The row is read from mData at confirm
                            // time, by the position captured when the icon was tapped.
                            mPresenter.adminToggle(Message.obtain(DistributionActivity.this, ""), mData.get(position).getStatus().equals("1") ? "2" : "1", mData.get(position).getUser_id());
                            tipsDialog.dismiss();
                        }
                    });
                    tipsDialog.show();
                }
            }
        });
        // autoRefresh starts the refresh gesture. The load itself happens in onRefresh through the
        // listener registered on the next line.
        refresh_layout.autoRefresh();
        refresh_layout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public DistributionPresenter obtainPresenter() {
        return new DistributionPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
                distributionBean = (DistributionBean) message.obj;
                order_num_tv.setText(distributionBean.getOrder_num());
                admin_num_tv.setText(distributionBean.getAdmin_num());
                user_num_tv.setText(distributionBean.getUser_num());
                break;
            case 1:
                ToastManage.s(mContext, "关闭成功");
                // After a successful close, the commission value in the stored login info is set
                // to 0 and saved again before the screen finishes.
                LoginUserInfoBean loginUserInfoBean = SharedPreferenceUtil.getLoginUserInfoBean();
                loginUserInfoBean.setCommission(0);
                SharedPreferenceUtil.saveLoginUserInfoBean(loginUserInfoBean);
                finish();
                break;
            case 2:
                // A page 1 reply replaces the old rows and ends the refresh indicator, while later
                // pages append. For example, a refresh followed by one load-more gives page 1
                // (clear, then add) and then page 2 (add only).
                if (page == 1) {
                    mData.clear();
                    refresh_layout.finishRefresh();
                }
                AdminListAndNumBean adminListAndNumBean = (AdminListAndNumBean) message.obj;
                mData.addAll(adminListAndNumBean.getList());
                mAdapter.notifyDataSetChanged();
                // finishLoadMore runs for every page, including page 1 replies.
                refresh_layout.finishLoadMore();
                break;
            case 3:
                ToastManage.s(mContext, "操作成功");
                // After a successful toggle the list reloads from page 1 to show the new status.
                refresh_layout.autoRefresh();
                break;
        }


    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_distribution;
    }


    /**
     * DistributionActivity_ViewBinding attaches this handler to five views and passes in the
     * tapped view. The handler dispatches on that view's id.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.add_distribution_tv:
                Intent intent = new Intent(mContext, EditAndAddDistributionActivity.class);
                // Type 0 is passed to EditAndAddDistributionActivity, and the result of that
                // screen is not awaited.
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.search_ll:
                launchActivity(new Intent(mContext, SearchDistributionActivity.class));
                break;
            case R.id.close_iv:
                tipsDialog = new TipsDialog(mContext, mActivity, "是否确认关闭", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Nothing is sent to the presenter until the user confirms in the dialog.
                        mPresenter.toggle(Message.obtain(DistributionActivity.this, ""));
                        tipsDialog.dismiss();
                    }
                });
                tipsDialog.show();

                break;
            case R.id.iv_left_return:
                killMyself();
                break;
            case R.id.right_tv:
                intent = new Intent(mContext, WebActivity.class);
                // WebActivity is opened with type 2.
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is incremented before the request, so the case 2 reply appends instead of
        // replacing.
        page++;
        mPresenter.adminList(Message.obtain(this, "1"), page);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to page 1 makes handleMessage clear the list when the reply arrives.
        page = 1;
        mPresenter.adminList(Message.obtain(this, "1"), page);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on the first resume after onCreate, so the list reloads each time the
        // screen comes back to the front, for example after returning from the add screen.
        refresh_layout.autoRefresh();
    }
}
