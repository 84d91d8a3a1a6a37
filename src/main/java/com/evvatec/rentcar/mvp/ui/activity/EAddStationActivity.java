/*
 * Screen for creating, editing or viewing a job demand tied to a station: the user picks a
 * station, one of three settlement modes (each with its own panel), a deadline, the HR companies
 * that may see it and several counts, then submits through EAddStationPresenter. Launch extras set
 * the mode: "type" 1 makes the form read-only, and an "id" extra starts a details request whose
 * reply reaches handleMessage and fills the form through initUI. The station and company picker
 * screens report back through onActivityResult into eStationListBean, list and companys, which the
 * commit branch of OnClick checks and sends. Presenter replies arrive as Message codes: success
 * closes the screen, and a payment code opens a dialog that sends the same request again with its
 * flag set to 1.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.AddStationBean;
import com.evvatec.rentcar.mvp.model.api.bean.ECompanyBean;
import com.evvatec.rentcar.mvp.model.api.bean.EStationListBean;
import com.evvatec.rentcar.mvp.model.api.bean.StationInfoBean;
import com.evvatec.rentcar.mvp.presenter.EAddStationPresenter;
import com.evvatec.rentcar.widget.OneBtnTipsDialog;
import com.evvatec.rentcar.widget.TipsDialog;
import com.evvatec.rentcar.widget.TitleBar;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the IView for EAddStationPresenter, so requests started here report back through
 * handleMessage and showMessage on this activity.
 */
public class EAddStationActivity extends BaseActivity<EAddStationPresenter> implements IView {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.type_1_iv)
    ImageView type_1_iv;
    @BindView(R.id.type_2_iv)
    ImageView type_2_iv;
    @BindView(R.id.type_3_iv)
    ImageView type_3_iv;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    @BindView(R.id.ll_2)
    LinearLayout ll_2;
    @BindView(R.id.ll_2_rv)
    RecyclerView ll_2_rv;
    @BindView(R.id.ll_3)
    LinearLayout ll_3;

    /**
     * One handler serves every clickable control. Except for the two meal/lodging toggles, each
     * case returns at once when type is 1, which keeps a view-only screen from changing state or
     * sending anything.
     */
    @OnClick({R.id.add_iv, R.id.type_1_ll, R.id.type_2_ll, R.id.type_3_ll, R.id.station_ll, R.id.time_ll, R.id.company_ll, R.id.commit_tv, R.id.is_js_ll, R.id.not_js_ll})
    public void OnClick(View view) {
        switch (view.getId()) {
            // Flips tonow between 1 and 0 and redraws only is_js_iv. initUI is the place that sets
            // both icons together from the loaded value.
            case R.id.is_js_ll:
                if (tonow == 1) {
                    tonow = 0;
                    is_js_iv.setImageResource(R.mipmap.icon_circle_grey);
                } else {
                    tonow = 1;
                    is_js_iv.setImageResource(R.mipmap.icon_gou_blue);
                }
                break;
            // Forces tonow to 0 and shows not_js_iv as the checked option.
            case R.id.not_js_ll:
                tonow = 0;
                is_js_iv.setImageResource(R.mipmap.icon_circle_grey);
                not_js_iv.setImageResource(R.mipmap.icon_gou_blue);
                break;
            // Adds a blank tier row to the stepped (settlement 2) list. The adapter reads mData
            // directly, so appending to mData is what makes the new row appear.
            case R.id.add_iv:
                if (type == 1)
                    return;
                AddStationBean addStationBean = new AddStationBean("", "", "");
                mData.add(addStationBean);
                mAdapter.notifyItemRangeChanged(mData.size() - 1, mData.size());
                // The scroll is posted so it runs after the RecyclerView has laid out the new row;
                // scrolling at once would stop above it.
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        //将ScrollView滚动到底
                        scrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                    }
                });
                break;
            // The three type cases keep settlement and the panels in step: exactly one icon is
            // checked and only that mode's panel (ll_1, ll_2 or ll_3) is visible. The commit
            // branch reads only the fields of the panel that matches settlement.
            case R.id.type_1_ll:
                if (type == 1)
                    return;
                settlement = 1;
                type_1_iv.setImageResource(R.mipmap.icon_gou_blue);
                type_2_iv.setImageResource(R.mipmap.icon_circle_grey);
                type_3_iv.setImageResource(R.mipmap.icon_circle_grey);
                ll_1.setVisibility(View.VISIBLE);
                ll_2.setVisibility(View.GONE);
                ll_3.setVisibility(View.GONE);
                break;
            case R.id.type_2_ll:
                if (type == 1)
                    return;
                settlement = 2;
                type_2_iv.setImageResource(R.mipmap.icon_gou_blue);
                type_1_iv.setImageResource(R.mipmap.icon_circle_grey);
                type_3_iv.setImageResource(R.mipmap.icon_circle_grey);
                ll_2.setVisibility(View.VISIBLE);
                ll_1.setVisibility(View.GONE);
                ll_3.setVisibility(View.GONE);
                break;
            case R.id.type_3_ll:
                if (type == 1)
                    return;
                settlement = 3;
                type_3_iv.setImageResource(R.mipmap.icon_gou_blue);
                type_2_iv.setImageResource(R.mipmap.icon_circle_grey);
                type_1_iv.setImageResource(R.mipmap.icon_circle_grey);
                ll_3.setVisibility(View.VISIBLE);
                ll_2.setVisibility(View.GONE);
                ll_1.setVisibility(View.GONE);
                break;
            // Opens the station picker with request code 1. onActivityResult only takes its reply
            // when the result code is 1.
            case R.id.station_ll:
                if (type == 1)
                    return;
                Intent intent = new Intent(mContext, EStationListActivity.class);
                intent.putExtra("type", 1);
                launchActivity(intent, 1);
                break;
            // endPicker is built in initData, so it exists before any click can arrive here.
            case R.id.time_ll:
                if (type == 1)
                    return;
                endPicker.show();
                break;
            // Opens the company picker with request code 2, passing the current selection as
            // "list" and the comma-joined ids as "ids" so the picker can show what is already
            // chosen.
            case R.id.company_ll:
                if (type == 1)
                    return;
                Intent intent2 = new Intent(mContext, ECompanyListActivity.class);
                intent2.putExtra("type", 1);
                intent2.putExtra("list", (Serializable) list);
                intent2.putExtra("ids", (Serializable) companys);
                launchActivity(intent2, 2);
                break;
            // Checks run in a fixed order and stop at the first failure with a toast: headcount,
            // station, the fields of the current settlement mode, companies (mode 3 only), then
            // push limit. Nothing is sent until all of them pass.
            case R.id.commit_tv:
                if (type == 1)
                    return;
                // Headcount only has to be non-empty here; it is sent as raw text.
                if (num_et.getText().toString().isEmpty()) {
                    ToastUtils.show("请输入所需人才数量");
                    return;
                }
                // eStationListBean is set either by the station picker or by initUI after a
                // details load, so an edit of a loaded record passes this check without picking a
                // station again.
                if (eStationListBean == null) {
                    ToastUtils.show("请选择站点");
                    return;
                }
                // In modes 1 and 3 an empty field and a field that parses to 0 are both rejected;
                // "0" and "" give the same toast.
                if (settlement == 1) {
                    if (job_time1_et.getText().toString().isEmpty() || Integer.parseInt(job_time1_et.getText().toString()) == 0) {
                        ToastUtils.show("请输入入职时长");
                        return;
                    }
                    if (price1_et.getText().toString().isEmpty() || Integer.parseInt(price1_et.getText().toString()) == 0) {
                        ToastUtils.show("请输入结算金额");
                        return;
                    }
                } else if (settlement == 3) {
                    if (job_time3_et.getText().toString().isEmpty() || Integer.parseInt(job_time3_et.getText().toString()) == 0) {
                        ToastUtils.show("请输入入职时长");
                        return;
                    }
                    if (price3_et.getText().toString().isEmpty() || Integer.parseInt(price3_et.getText().toString()) == 0) {
                        ToastUtils.show("请输入结算金额");
                        return;
                    }
                    // Mode 3 also requires the premium-company amount and a non-zero minimum
                    // headcount. Mode 1 never checks good_price1_et.
                    if (good_price3_et.getText().toString().isEmpty() || Integer.parseInt(good_price3_et.getText().toString()) == 0) {
                        ToastUtils.show("请输入优质公司结算金额");
                        return;
                    }
                    if (bottom_num_et.getText().toString().isEmpty() || Integer.parseInt(bottom_num_et.getText().toString()) == 0) {
                        ToastUtils.show("请输入保底人数");
                        return;
                    }
                    // end_time starts as "" and is only filled by the date picker or by initUI, so
                    // this requires a date to have been picked or loaded.
                    if (end_time.isEmpty()) {
                        ToastUtils.show("请选择截止时间");
                        return;
                    }
                } else {
                    // Mode 2 checks every tier row; isFull goes false if any row has an empty job
                    // time or price. The premium amount is not checked.
                    boolean isFull = true;
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).getJob_time().isEmpty())
                            isFull = false;
                        if (mData.get(i).getPrice().isEmpty())
                            isFull = false;
                    }
                    if (!isFull) {
                        ToastUtils.show("请完善信息");
                        return;
                    }
                }
                // In mode 3 at least one company must be chosen; an empty companys string, which
                // means visible to all, is rejected here.
                if (settlement == 3) {
                    if (companys.isEmpty()) {
                        ToastUtils.show("请选择人资公司");
                        return;
                    }
                }
                if (push_num_et.getText().toString().isEmpty()) {
                    ToastUtils.show("请输入推送限制");
                    return;
                }
                // The tiers are always sent as a JSON array of AddStationBean: one element built
                // from the mode 1 or mode 3 fields, or every mData row for mode 2. For example,
                // mode 1 with job time 30 and price 200 gives a one-element array.
                List<AddStationBean> list = new ArrayList<>();
                if (settlement == 1) {
                    list.add(new AddStationBean(job_time1_et.getText().toString(), price1_et.getText().toString(), good_price1_et.getText().toString()));
                } else if (settlement == 3) {
                    list.add(new AddStationBean(job_time3_et.getText().toString(), price3_et.getText().toString(), good_price3_et.getText().toString()));
                } else {
                    list.addAll(mData);
                }
                // An "id" extra means edit: the request uses bean's id, so the details reply must
                // have arrived before commit.
                if (getIntent().hasExtra("id")) {
                    mPresenter.employerJobsEdit(Message.obtain(this, ""), "" + bean.getId(), num_et.getText().toString(), "" + eStationListBean.getSite_id(), "" + eStationListBean.getSite_manager_id(),
                            settlement + "",
                            new Gson().toJson(list), bottom_num_et.getText().toString(), end_time, companys, push_num_et.getText().toString(), 0, tonow);
                } else {
                    // A new job demand is sent with 0 in the same argument slot where the payment
                    // confirmation in handleMessage sends 1.
                    mPresenter.employerJobsAdd(Message.obtain(this, ""), num_et.getText().toString(), "" + eStationListBean.getSite_id(), "" + eStationListBean.getSite_manager_id(),
                            settlement + "",
                            new Gson().toJson(list), bottom_num_et.getText().toString(), end_time, companys, push_num_et.getText().toString(), 0, tonow);
                }
                break;
        }
    }

    @BindView(R.id.num_et)
    EditText num_et;//岗位需求数量
    @BindView(R.id.station_name_tv)
    TextView station_name_tv;//站点名称
    @BindView(R.id.nick_name_tv)
    TextView nick_name_tv;//责任人
    @BindView(R.id.phone_tv)
    TextView phone_tv;//联系电话
    @BindView(R.id.address_tv)
    TextView address_tv;//站点地址
    @BindView(R.id.job_time1_et)
    EditText job_time1_et;//入职时长
    @BindView(R.id.job_time3_et)
    EditText job_time3_et;//入职时长
    @BindView(R.id.bottom_num_et)
    EditText bottom_num_et;//保底人数
    @BindView(R.id.price1_et)
    EditText price1_et;//结算金额
    @BindView(R.id.price3_et)
    EditText price3_et;//结算金额
    @BindView(R.id.good_price1_et)
    EditText good_price1_et;//结算金额
    @BindView(R.id.good_price3_et)
    EditText good_price3_et;//结算金额
    /**
     * Adapter for the stepped tier list in ll_2_rv. It wraps mData itself, so every change to
     * mData must be followed by a notify call.
     */
    private BaseQuickAdapter<AddStationBean, BaseViewHolder> mAdapter;
    /**
     * Holds the tier rows for mode 2. It always starts with one blank row, and initUI replaces its
     * contents when a mode 2 record is loaded.
     */
    private List<AddStationBean> mData = new ArrayList<>();
    /**
     * Date-only picker that writes both end_time_tv and end_time.
     */
    private TimePickerView endPicker = null;
    @BindView(R.id.end_time_tv)
    TextView end_time_tv;//输入日期
    @BindView(R.id.is_js_ll)
    LinearLayout is_js_ll;
    @BindView(R.id.not_js_ll)
    LinearLayout not_js_ll;
    @BindView(R.id.is_js_iv)
    ImageView is_js_iv;//包含食宿
    @BindView(R.id.not_js_iv)
    ImageView not_js_iv;//不包含食宿
    @BindView(R.id.commit_tv)
    TextView commit_tv;//发布

    /**
     * Holds the "id" extra, which is used only to request the details.
     */
    private String id = "";
    /**
     * Read from the "type" extra in initData, with 0 as the default.
     */
    private int type = 0;//0新增 1查看
    /**
     * Values 1, 2 and 3 pick the panel and the tier-building rule; it starts at 1, so the ll_1
     * panel's fields are the ones checked when the user never changes the mode.
     */
    private int settlement = 1;//结算方式 2 阶梯
    private int tonow = 0;//是否包含食宿 1 是 0不是
    private String end_time = "";//截止时间
    /**
     * Comma-joined company ids, for example ids 4 and 9 give "4,9". An empty string sends no
     * restriction.
     */
    private String companys = "";//人资公司id 全部可见就不传，不可见选择
    private String push_num;//推送人数限制
    private int bottom_num;
    /**
     * Loaded record, set by Message code 3. The edit requests read its id.
     */
    private StationInfoBean bean;
    /**
     * Station the request is sent for. Its site id and site manager id go into both the add and
     * edit requests.
     */
    private EStationListBean eStationListBean = null;//选中的站点
    private TipsDialog tipsDialog;
    private int is_confirm;
    @BindView(R.id.company_name_tv)
    TextView company_name_tv;//人资公司名称
    @BindView(R.id.push_num_et)
    EditText push_num_et;//推送限制
    /**
     * Companies returned by the company picker. They are passed back to it as "list" on the next
     * open.
     */
    private List<ECompanyBean> list = new ArrayList<>();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_eadd_station;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTitleBar.setTitleText("新增岗位需求");
        mTitleBar.setLeftButtonListener(v -> killMyself());
        mData.add(new AddStationBean("", "", ""));
        type = getIntent().getIntExtra("type", 0);
        initRecyclerView();
        initEndPicker();
        // Starts the details request; the form is filled only later, when what 3 arrives in
        // handleMessage.
        if (getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
            mTitleBar.setTitleText("岗位需求详情");
            mPresenter.employerJobsInfo(Message.obtain(this, ""), id);
        }
        // In view-only mode the submit button is hidden and every fixed input is locked; tier rows
        // are locked separately in convert, since they are created by the adapter.
        commit_tv.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        if (type == 1) {
            setEditNull(num_et);
            setEditNull(push_num_et);
            setEditNull(bottom_num_et);
            setEditNull(job_time1_et);
            setEditNull(job_time3_et);
            setEditNull(price1_et);
            setEditNull(price3_et);
            setEditNull(good_price1_et);
            setEditNull(good_price3_et);
        }
    }

    private void initEndPicker() {
        // The boolean array turns on only year, month and day, and the chosen date is stored in
        // yyyy-MM-dd form, for example "2024-05-01"-style text with no time part.
        endPicker = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String format = new SimpleDateFormat("yyyy-MM-dd").format(date);
                end_time_tv.setText(format);
                end_time = format;
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).isCenterLabel(false).setDividerColor(Color.RED).build();
    }

    /**
     * Builds the vertical tier list. Nested scrolling is turned off so the outer NestedScrollView
     * does all the scrolling.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ll_2_rv.setLayoutManager(linearLayoutManager);
        mAdapter = new BaseQuickAdapter<AddStationBean, BaseViewHolder>(R.layout.item_add_station_rv, mData) {
            @Override
            protected void convert(BaseViewHolder helper, AddStationBean item) {
                removeWatcher(helper.getView(R.id.job_time_et));
                removeWatcher(helper.getView(R.id.price_et));
                removeWatcher(helper.getView(R.id.good_price_et));
                helper.setText(R.id.job_time_et, item.getJob_time());
                helper.setText(R.id.price_et, item.getPrice());
                helper.setText(R.id.good_price_et, item.getGood_price());
                // Titles are numbered from the item's place in mData: index 0 shows tier 1 with
                // base-amount labels, and later rows show the additive-amount labels.
                helper.setText(R.id.title_tv, "阶梯" + (mData.indexOf(item) + 1));
                helper.setText(R.id.price_title_tv, mData.indexOf(item) == 0 ? "结算金额（元/人）" : "叠加金额（元/人）");
                helper.setText(R.id.good_price_title_tv, mData.indexOf(item) == 0 ? "优质公司结算金额（元/人）" : "优质公司叠加金额（元/人）");
                EditText job_time_et = helper.getView(R.id.job_time_et);
                EditText price_et = helper.getView(R.id.price_et);
                EditText good_price_et = helper.getView(R.id.good_price_et);
                // The first tier has no delete icon, so mData can never lose its last row through
                // the list.
                helper.setGone(R.id.del_iv, mData.indexOf(item) == 0 ? false : true);
                // Each watcher writes the trimmed text into the item this row is bound to, and
                // bindWatcher stores it on the view's tag so the next convert can remove it.
                bindWatcher(job_time_et, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Only non-empty text is written into the item.
                        if (s.length() > 0)
                            item.setJob_time(s.toString().trim());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                bindWatcher(price_et, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (s.length() > 0)
                            item.setPrice(s.toString().trim());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                bindWatcher(good_price_et, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (s.length() > 0)
                            item.setGood_price(s.toString().trim());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                // Registering del_iv as a child click routes taps to the OnItemChildClickListener
                // below, with the adapter position.
                helper.addOnClickListener(R.id.del_iv);
                // Rows are locked on every bind, so rows created later in view-only mode are
                // locked too.
                if (type == 1) {
                    setEditNull(helper.getView(R.id.job_time_et));
                    setEditNull(helper.getView(R.id.price_et));
                    setEditNull(helper.getView(R.id.good_price_et));
                }
            }
        };
        ll_2_rv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.del_iv:
                        if (type == 1)
                            return;
                        // Removes by adapter position and redraws the whole list so every
                        // remaining row gets its tier number and labels again.
                        mData.remove(position);
                        mAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        // With nested scrolling off and a non-fixed size, the list grows to its full height inside
        // the scroll view instead of scrolling by itself.
        ll_2_rv.setNestedScrollingEnabled(false);
        ll_2_rv.setHasFixedSize(false);
        ll_2_rv.setFocusable(false);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public EAddStationPresenter obtainPresenter() {
        // Builds the presenter from the app component found through this context.
        return new EAddStationPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Shows presenter messages as toasts; a null message fails the precondition check.
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1) {
            eStationListBean = (EStationListBean) data.getSerializableExtra("bean");
            station_name_tv.setText(eStationListBean.getSite_name());
            nick_name_tv.setText(eStationListBean.getNickname());
            phone_tv.setText(eStationListBean.getMobile());
            address_tv.setText(eStationListBean.getAddress());
        } else if (requestCode == 2 && resultCode == 1) {
            // A "bean" extra carries the chosen companies, and its absence means visible to all.
            // Ids and names are joined with commas and the trailing comma is cut, so ids 4 and 9
            // give "4,9".
            if (data.hasExtra("bean")) {
                list.clear();
                list.addAll((List<ECompanyBean>) data.getSerializableExtra("bean"));
                String id = "";
                String names = "";
                companys = "";
                for (int i = 0; i < list.size(); i++) {
                    names += list.get(i).getCompany_name() + ",";
                    id += list.get(i).getId() + ",";
                }
                companys = id.substring(0, id.length() - 1);
                company_name_tv.setText(names.substring(0, names.length() - 1));
            } else {
                // Clearing the list and companys makes the job visible to all companies.
                list.clear();
                companys = "";
                company_name_tv.setText("全部可见");
            }
        }
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            // Hides the keyboard, then closes with result code 1 so the calling screen knows the
            // request succeeded.
            case 0:
                ToastUtils.show("发布成功");
                KeyboardUtils.hideSoftInput(mActivity);
                setResult(1);
                killMyself();
                break;
            // Shows a one-button notice about insufficient balance; the form stays open so the
            // user can submit again later.
            case 1:
                OneBtnTipsDialog oneBtnTipsDialog = new OneBtnTipsDialog(mContext, mActivity, "提示", "当前账户余额不足，请充值后再发布职位需求");
                oneBtnTipsDialog.show();
                break;
            case 2:
                // message.obj is converted to JSON and read as an object to get "price"; if
                // parsing fails, the price shown is an empty string.
                String json = new Gson().toJson(message.obj);
                String price = "";
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    price = jsonObject.getString("price");
                } catch (JSONException e) {
                    e.printStackTrace();
                    price = "";
                }
                // On confirm the tier list is built again from the current fields, and the same
                // add or edit request is sent with 1 in the slot where the first submit sent 0;
                // the dialog closes after the request is started. The fields are not checked again
                // here.
                tipsDialog = new TipsDialog(mContext, mActivity, "需要支付" + price + "元", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<AddStationBean> list = new ArrayList<>();
                        if (settlement == 1) {
                            list.add(new AddStationBean(job_time1_et.getText().toString(), price1_et.getText().toString(), good_price1_et.getText().toString()));
                        } else if (settlement == 3) {
                            list.add(new AddStationBean(job_time3_et.getText().toString(), price3_et.getText().toString(), good_price3_et.getText().toString()));
                        } else {
                            list.addAll(mData);
                        }
                        if (getIntent().hasExtra("id")) {
                            mPresenter.employerJobsEdit(Message.obtain(EAddStationActivity.this, ""), "" + bean.getId(), num_et.getText().toString(), "" + eStationListBean.getSite_id(), "" + eStationListBean.getSite_manager_id(),
                                    settlement + "",
                                    new Gson().toJson(list), bottom_num_et.getText().toString(), end_time, companys, push_num_et.getText().toString(),1,tonow);
                        } else {
                            mPresenter.employerJobsAdd(Message.obtain(EAddStationActivity.this, ""), num_et.getText().toString(), "" + eStationListBean.getSite_id(), "" + eStationListBean.getSite_manager_id(),
                                    settlement + "",
                                    new Gson().toJson(list), bottom_num_et.getText().toString(), end_time, companys, push_num_et.getText().toString(),1,tonow);
                        }
                        tipsDialog.dismiss();
                    }
                });
                tipsDialog.show();
                break;
            // Stores the loaded record and fills the form; bean must be set before initUI, which
            // reads it throughout.
            case 3:
                bean = (StationInfoBean) message.obj;
                initUI();
                break;
            default:
                break;
        }
    }

    /**
     * Copies bean into every part of the form. Modes 1 and 3 take only the first params entry,
     * while mode 2 rebuilds mData from all entries.
     */
    private void initUI() {
        // Setting settlement from the record makes the commit branch check and send the same mode
        // the record was loaded with.
        settlement = bean.getSettlement();
        switch (settlement) {
            case 1:
                type_1_iv.setImageResource(R.mipmap.icon_gou_blue);
                type_2_iv.setImageResource(R.mipmap.icon_circle_grey);
                type_3_iv.setImageResource(R.mipmap.icon_circle_grey);
                ll_1.setVisibility(View.VISIBLE);
                ll_2.setVisibility(View.GONE);
                ll_3.setVisibility(View.GONE);
                price1_et.setText(bean.getParams().get(0).getPrice());
                good_price1_et.setText(bean.getParams().get(0).getGood_price());
                job_time1_et.setText(bean.getParams().get(0).getJob_time());
                break;
            case 2:
                type_2_iv.setImageResource(R.mipmap.icon_gou_blue);
                type_1_iv.setImageResource(R.mipmap.icon_circle_grey);
                type_3_iv.setImageResource(R.mipmap.icon_circle_grey);
                ll_2.setVisibility(View.VISIBLE);
                ll_1.setVisibility(View.GONE);
                ll_3.setVisibility(View.GONE);
                // The list is cleared first so the initial blank row does not remain in front of
                // the loaded tiers.
                mData.clear();
                for (int i = 0; i < bean.getParams().size(); i++) {
                    // The setters write the same values the constructor already received.
                    AddStationBean addStationBean1 = new AddStationBean(bean.getParams().get(i).getJob_time(), bean.getParams().get(i).getPrice(), bean.getParams().get(i).getGood_price());
                    addStationBean1.setPrice(bean.getParams().get(i).getPrice());
                    addStationBean1.setGood_price(bean.getParams().get(i).getGood_price());
                    addStationBean1.setJob_time(bean.getParams().get(i).getJob_time());
                    mData.add(addStationBean1);
                }
                mAdapter.notifyDataSetChanged();
                break;
            case 3:
                type_3_iv.setImageResource(R.mipmap.icon_gou_blue);
                type_2_iv.setImageResource(R.mipmap.icon_circle_grey);
                type_1_iv.setImageResource(R.mipmap.icon_circle_grey);
                ll_3.setVisibility(View.VISIBLE);
                ll_2.setVisibility(View.GONE);
                ll_1.setVisibility(View.GONE);
                price3_et.setText(bean.getParams().get(0).getPrice());
                good_price3_et.setText(bean.getParams().get(0).getGood_price());
                job_time3_et.setText(bean.getParams().get(0).getJob_time());
                break;
        }
        // Only tonow values 0 and 1 redraw the icons; any other value leaves them as they were.
        tonow = bean.getTonow();
        switch (tonow) {
            case 0:
                is_js_iv.setImageResource(R.mipmap.icon_circle_grey);
                not_js_iv.setImageResource(R.mipmap.icon_gou_blue);
                break;
            case 1:
                is_js_iv.setImageResource(R.mipmap.icon_gou_blue);
                not_js_iv.setImageResource(R.mipmap.icon_circle_grey);
                break;
        }
        bottom_num_et.setText(bean.getBottom_num() + "");//保底人数
        end_time = bean.getEnd_time();
        end_time_tv.setText(end_time);
        // The record's company ids are kept as is, while the label only shows all visible or
        // partly visible, depending on whether the company name list is empty.
        companys = bean.getCompanys();
        if (bean.getCompany_names().size() == 0)
            company_name_tv.setText("全部可见");
        else
            company_name_tv.setText("部分可见");
        push_num_et.setText(bean.getPush_num() + "");
        num_et.setText(bean.getNum() + "");//总人数
        station_name_tv.setText(bean.getSite_name());
        // A station bean is built from the record so the station check passes and the edit request
        // has site and manager ids without opening the station picker again.
        eStationListBean = new EStationListBean();
        eStationListBean.setSite_name(bean.getSite_name());
        eStationListBean.setSite_id(bean.getSite_id());
        eStationListBean.setSite_manager_id(bean.getSite_manager_id());
        eStationListBean.setAddress(bean.getAddress());
        eStationListBean.setNickname(bean.getSite_manager());
        eStationListBean.setMobile(bean.getMobile());
        station_name_tv.setText(eStationListBean.getSite_name());
        nick_name_tv.setText(eStationListBean.getNickname());
        phone_tv.setText(eStationListBean.getMobile());
        address_tv.setText(eStationListBean.getAddress());
    }

    /**
     * Looks up the watcher stored under the view's own id as tag key and detaches it if there is
     * one; a view not bound yet has no tag and is left alone.
     */
    private void removeWatcher(EditText et) {
        Object old = et.getTag(et.getId());
        if (old instanceof TextWatcher)
            et.removeTextChangedListener((TextWatcher) old);
    }

    /**
     * The watcher is added and recorded in the view's tag under its id, which is the key
     * removeWatcher reads.
     */
    private void bindWatcher(EditText et, TextWatcher watcher) {
        et.addTextChangedListener(watcher);
        et.setTag(et.getId(), watcher);
    }

    /**
     * Locks a field for view-only mode: it cannot be enabled, focused or typed into, but text set
     * in code still shows.
     */
    private void setEditNull(EditText mEditText) {
        mEditText.setEnabled(false);
        mEditText.setFocusable(false);
        mEditText.setKeyListener(null);
    }
}
