/*
 * Shows a searchable, paged list of people from HChooseRequirementPersonPresenter, lets the user
 * tick any of them, and pushes the ticked ids with the "id" extra through the presenter. The
 * search box, the scroll listener and handleMessage share page, limit and keyword: page 1 replaces
 * mData, and higher pages append to it. Each tick is stored on its HumanPersonBean, so ticks
 * survive paging but are lost when page 1 reloads. The item click handler and the select-all
 * button both keep isAllCheck and the select-all icon in step with the ticks. Adding a person in
 * HumanEditAndAddPersonActivity reloads from page 1.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.HumanPersonBean;
import com.evvatec.rentcar.mvp.presenter.HChooseRequirementPersonPresenter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class HChooseRequirementPersonActivity extends BaseActivity<HChooseRequirementPersonPresenter> implements IView {

    @BindView(R.id.search_content_edt)
    EditText search_content_edt;
    @BindView(R.id.choose_station_person_rv)
    RecyclerView choose_station_person_rv;
    @BindView(R.id.choose_count_tv)
    TextView choose_count_tv;

    /**
     * Search text sent with every request; status is never changed from empty here.
     */
    private String keyword = "";
    private String status = "";
    /**
     * page is 1-based. limit is the page size, used both in requests and in the scroll check that
     * decides whether another page may exist.
     */
    private int page = 1;
    private int limit = 10;
    private BaseQuickAdapter<HumanPersonBean, BaseViewHolder> mAdapter;
    /**
     * The adapter was built around this list, so it is changed in place, followed by
     * notifyDataSetChanged, and never reassigned.
     */
    private List<HumanPersonBean> mData = new ArrayList<>();
    @BindView(R.id.choose_all_tv)
    TextView choose_all_tv;
    private boolean isAllCheck = false;
    /**
     * Target id read from the intent (0 if absent) and sent with the push.
     */
    private int id;
    @BindView(R.id.add_tv)
    ImageView add_tv;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        id = getIntent().getIntExtra("id", 0);
        initRecyclerView();

        search_content_edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search resets to page 1 so its results replace the current list.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = search_content_edt.getText().toString();
                    page = 1;
                    getData();
                    return true;
                }
                return false;
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        choose_station_person_rv.setLayoutManager(linearLayoutManager);
        mAdapter = new BaseQuickAdapter<HumanPersonBean, BaseViewHolder>(R.layout.item_choose_station_person_rv, mData) {
            @Override
            protected void convert(BaseViewHolder helper, HumanPersonBean item) {
                // Sex "1" shows as male and any other value as female; getSex() must not return
                // null.
                helper.setText(R.id.name_tv, item.getRealname() + "  " + (item.getSex().equals("1")?"男":"女") + "  " + item.getAge() + "岁");
                helper.setText(R.id.user_num_tv, "编号："+item.getUser_num());
                helper.setText(R.id.phone_tv, "联系电话："+item.getMobile());
                helper.setImageResource(R.id.check_iv, item.isChecked() ? R.mipmap.icon_gou1 : R.mipmap.icon_circle_grey);
            }
        };
        choose_station_person_rv.setAdapter(mAdapter);
        choose_station_person_rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Another page is requested only when the list can't scroll further down and holds
                // exactly page*limit items, that is, when every page so far came back full. For
                // example, page 2 with 20 items loads page 3, while 17 items means the end was
                // reached.
                if (!recyclerView.canScrollVertically(1) && mData.size() == page * limit) {
                    page++;
                    getData();
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the tapped row, then recounts. count starts at the list size and drops
                // by one per unticked row, so 10 rows with 3 ticked gives 10 - 7 = 3. isAllCheck
                // stays true only if no row is unticked.
                mData.get(position).setChecked(!mData.get(position).isChecked());
                isAllCheck = true;
                int count = mData.size();
                for (int i = 0; i < mData.size(); i++) {
                    if (!mData.get(i).isChecked()) {
                        isAllCheck = false;
                        count--;
                    }
                }
                if (isAllCheck){
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_gou1);
                    choose_all_tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    choose_all_tv.setCompoundDrawablePadding(40);
                }else {
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_circle_grey);
                    choose_all_tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    choose_all_tv.setCompoundDrawablePadding(40);
                }
                choose_count_tv.setText("已选择" + count + "人");
                mAdapter.notifyDataSetChanged();
            }
        });

        // The first load runs here, after the adapter and listeners exist, so the reply in
        // handleMessage has an adapter to notify.
        getData();
    }

    /**
     * Every load goes through here with the current keyword, status, page and limit; the reply
     * comes back as what 0.
     */
    private void getData() {
        mPresenter.getChoosePersonList(Message.obtain(this, ""), keyword, status, page, limit);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_hchoose_requirement_person;
    }

    @Override
    public HChooseRequirementPersonPresenter obtainPresenter() {
        return new HChooseRequirementPersonPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
                // what 0 carries the page just fetched. On page 1 the old rows are cleared first,
                // so a new search or refresh replaces them.
                List<HumanPersonBean> list = (List<HumanPersonBean>) message.obj;
                if (page == 1) {
                    mData.clear();
                }
                mData.addAll(list);
                mAdapter.notifyDataSetChanged();
                break;
            case 1:
                // what 1 is the push reply; the screen closes after the toast.
                ToastUtils.show("推送成功");
                killMyself();
                break;
        }
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_return:
                killMyself();
                break;
            case R.id.choose_all_tv:
                // Select-all works from isAllCheck: when it is false, every row is ticked and the
                // count is the list size; otherwise every row is unticked and the count shown is
                // 0.
                if (!isAllCheck) {
                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).setChecked(true);
                    }
                    choose_count_tv.setText("已选择" + mData.size() + "人");
                    isAllCheck = true;
                }else {
                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).setChecked(false);
                        isAllCheck = false;
                    }
                    choose_count_tv.setText("已选择0人");
                }
                if (isAllCheck){
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_gou1);
                    choose_all_tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    choose_all_tv.setCompoundDrawablePadding(40);
                }else {
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_circle_grey);
                    choose_all_tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    choose_all_tv.setCompoundDrawablePadding(40);
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.add_tv:
                startActivityForResult(new Intent(mContext, HumanEditAndAddPersonActivity.class), 1);
                break;
            case R.id.commit_tv:
                // Builds a comma-separated id list: with ids 3 and 8 ticked it becomes "3,8,",
                // then "3,8" once the trailing comma is cut.
                String talent = "";
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).isChecked()) {
                        talent += mData.get(i).getId()+",";
                    }
                }
                // An empty string means nothing was ticked, so no request is sent.
                if (talent.isEmpty()){
                    ToastUtils.show("请选择人才");
                    return;
                }
                talent = talent.substring(0, talent.length()-1);
                mPresenter.talentsPush(Message.obtain(this,""), talent, id+"");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 from the add screen reloads from page 1, replacing the list and its ticks.
        if (requestCode == 1 && resultCode == 1){
            page = 1;
            getData();
        }
    }
}
