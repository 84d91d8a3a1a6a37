/*
 * Shows a paged, searchable and filterable list of talent records and lets the user open, add or
 * push each one. The search box, the filter dialog, pull-to-refresh, load-more, an event-bus tag
 * and the push screen's result all end up in getData with the shared keyword, status, page and
 * limit fields. The presenter answers through handleMessage, which replaces or extends mData. The
 * adapter renders that same list, so click handlers index into mData directly. Page is reset to 1
 * on every refresh path and only grows on load-more.
 */
package com.evvatec.rentcar.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.mvp.model.api.bean.HumanPersonBean;
import com.evvatec.rentcar.mvp.model.api.bean.ScreenBean;
import com.evvatec.rentcar.mvp.presenter.HumanPersonPresenter;
import com.evvatec.rentcar.mvp.ui.activity.HumanEditAndAddPersonActivity;
import com.evvatec.rentcar.mvp.ui.activity.HumanPersonDetailActivity;
import com.evvatec.rentcar.mvp.ui.activity.HumanPersonPushActivity;
import com.evvatec.rentcar.widget.ScreenDialog;
import com.evvatec.rentcar.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

/**
 * description：人才
 */
public class HumanPersonFragment extends BaseFragment<HumanPersonPresenter> implements IView, OnRefreshLoadMoreListener {
    /**
     * These four view fields are filled in by HumanPersonFragment_ViewBinding, which looks each
     * one up by id and fails if it is missing.
     */
    TitleBar mTitleBar;
    RecyclerView human_person_rv;
    EditText search_content_edt;
    SmartRefreshLayout refreshLayout;

    private ScreenDialog screenDialog;
    /**
     * Search text sent with every request; it stays empty until the user presses the keyboard's
     * search action.
     */
    private String keyword = "";
    /**
     * Status filter sent with every request until setData or the filter dialog replaces it.
     */
    private String status = "0，1，2，3，4";
    /**
     * One-based page number; handleMessage reads it to decide between replacing and appending
     * rows.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * The adapter is built on this exact list, so clearing or adding here followed by
     * notifyDataSetChanged is how the screen changes.
     */
    private List<HumanPersonBean> mData = new ArrayList<>();
    private BaseQuickAdapter<HumanPersonBean, BaseViewHolder> mAdapter;

    public static HumanPersonFragment newInstance() {
        HumanPersonFragment fragment = new HumanPersonFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_human_demand, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.getIvLeftReturn().setVisibility(View.GONE);
        mTitleBar.setTitleText("人才管理");
        mTitleBar.getTvRightNext().setText("添加");
        mTitleBar.getTvRightNext().setTextColor(Color.parseColor("#2FBAFF"));
        mTitleBar.setRightButtonListener(view -> {
            Intent intent = new Intent(mContext, HumanEditAndAddPersonActivity.class);
            startActivity(intent);
        });


        // Only the IME search action is consumed; returning false for other actions lets the
        // keyboard handle them as usual.
        search_content_edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = search_content_edt.getText().toString();
                    refreshData();
                    return true;
                }
                return false;
            }
        });

        initRecyclerView();
    }


    /**
     * Every fresh load goes through here so the next response replaces the list instead of being
     * appended to it.
     */
    private void refreshData() {
        page = 1;
        getData();
    }


    private void getData() {
        mPresenter.getPersonList(Message.obtain(this, ""), keyword, status, page, limit);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        human_person_rv.setLayoutManager(linearLayoutManager);
        // Each row shows name, sex and age, number, site, phone, ID number, status and a push
        // button whose look follows the push state.
        mAdapter = new BaseQuickAdapter<HumanPersonBean, BaseViewHolder>(R.layout.item_human_person_rv, mData) {
            @Override
            protected void convert(BaseViewHolder helper, HumanPersonBean item) {
                //布局添加的新view id需要在这添加
                helper.addOnClickListener(R.id.push_tv);


                // Any sex value other than "1", including null, is shown as female.
                if("1".equals(item.getSex())){
                    helper.setText(R.id.person_name_tv, item.getRealname() + "  男  " + item.getAge()+"岁");
                }else{
                    helper.setText(R.id.person_name_tv, item.getRealname() + "  女  "+ item.getAge()+"岁");
                }
                helper.setText(R.id.user_num_tv, "编号：" + item.getUser_num());

                helper.setText(R.id.address_tv, item.getSite_name());
                helper.setText(R.id.phone_tv, "联系电话：" + item.getMobile());
                helper.setText(R.id.id_card_tv, "身份证号：" + item.getId_card());

                TextView push_tv = helper.getView(R.id.push_tv);
                // A push_id of 1 turns the button into a grey "cancel push" button; any other
                // value gives the blue "push" button.
                if (item.getPush_id() == 1) {//已推送
                    push_tv.setText("取消推送");
                    push_tv.setBackgroundResource(R.drawable.shape_999999_stork_1dp);
                    push_tv.setTextColor(Color.parseColor("#999999"));
                } else {
                    push_tv.setText("推送");
                    push_tv.setBackgroundResource(R.drawable.shape_bule_stork_1dp);
                    push_tv.setTextColor(Color.parseColor("#2FBAFF"));
                }

                helper.setText(R.id.status_tv, item.getStatus_txt());


                // BaseQuickAdapter's setGone takes a visible flag, so passing false hides the push
                // button for rows whose status text is "已入职"; every other status shows it.
                if (item.getStatus_txt().equals("已入职")) {
                    helper.setGone(R.id.push_tv, false);
                    helper.setTextColor(R.id.status_tv, Color.parseColor("#2FBAFF"));
                } else {
                    helper.setGone(R.id.push_tv, true);
                    helper.setTextColor(R.id.status_tv, Color.parseColor("#FBBA5E"));
                }




            }
        };
        human_person_rv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, HumanPersonDetailActivity.class);
            // The position comes from the adapter, which is backed by mData, so it indexes the
            // same row the user tapped.
            intent.putExtra("id", mData.get(position).getId());
            startActivity(intent);
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.push_tv) {//推送
                Intent intent = new Intent(mContext, HumanPersonPushActivity.class);
                intent.putExtra("talent_id", mData.get(position).getId());
                // Request code 1 is matched in onActivityResult to reload the list after a push.
                startActivityForResult(intent, 1);
            }
        });

        // First load of page 1 with the default keyword and status; the refresh listener is
        // registered only after it.
        getData();

        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public HumanPersonPresenter obtainPresenter() {
        return new HumanPersonPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setData(Object data) {
        // Whatever object is passed becomes the status filter in its string form, then a refresh
        // runs with it.
        status = data + "";
        // autoRefresh plays the refresh animation and calls onRefresh, which resets page to 1
        // before fetching.
        refreshLayout.autoRefresh();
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
            // Both the refresh and the load-more indicators are closed, since the response does
            // not say which of them started the request.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            List<HumanPersonBean> data = (List<HumanPersonBean>) message.obj;
            // On page 1 the old rows are dropped; on later pages the rows are appended, e.g. 10
            // rows plus a second page of 10 gives 20.
            if (page == 1) {
                mData.clear();
            }
            mData.addAll(data);
            mAdapter.notifyDataSetChanged();
        }
    }


    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.screen_person_iv:
                showScreenDialog();
                break;
        }
    }

    private void showScreenDialog() {
        // The dialog and its options are built once on the first tap, then the same instance is
        // shown again on later taps.
        if (screenDialog == null) {
            String[] levelArray = getResources().getStringArray(R.array.screen_person_list);
            List<ScreenBean> screenBeanList = new ArrayList<>();
            for (int i = 0; i < levelArray.length; i++) {
                ScreenBean screenBean = new ScreenBean();
                screenBean.setName(levelArray[i]);
                // Each option's status is its index in the string array, so the first entry is 0.
                screenBean.setStatus(i);
                screenBeanList.add(screenBean);
            }

            screenDialog = new ScreenDialog(getContext(), false, 3, getActivity(), screenBeanList, new ScreenDialog.OnCommitScreenResultListener() {
                @Override
                public void onScreenSingleResultLevel(int screenResult) {
                    // Option 0 clears the status filter; any other option sends its index minus
                    // one, e.g. option 3 sends status "2".
                    if (screenResult == 0) {
                        status = "";
                    } else {
                        status = (screenResult - 1) + "";
                    }

                    refreshLayout.autoRefresh();
                }

                @Override
                public void onScreenResultLevel(String screenResult) {
                    status = screenResult;
                    refreshLayout.autoRefresh();
                }
            });
            screenDialog.showDialog();
        } else {
            screenDialog.showDialog();
        }


    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before fetching, and handleMessage appends the result because page
        // is no longer 1.
        page++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshData();
    }

    /**
     * Event-bus handler for the "refresh_hu" tag; the payload is ignored and the list simply
     * reloads from page 1.
     */
    @Subscriber(tag = "refresh_hu")
    public void refreshData(String data) {
        refreshLayout.autoRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 1 from the push screen started with request 1 triggers a reload.
        if (requestCode == 1) {
            if (resultCode == 1) {
                refreshLayout.autoRefresh();
            }
        }
    }
}
