/*
 * Shows a shop's reviews: a header with the shop's details and rating, four filter tabs (all,
 * good, medium, bad), and a paged list of reviews. Each refresh or load-more calls the presenter's
 * comment method with the current tab status and page, and the reply arrives in handleMessage.
 * Page 1 replaces the header, the tab counts and the list, and later pages append to the list. A
 * tab click restyles the tabs and triggers a refresh. Picking a shop from the title popup changes
 * the static BaseActivity id and name and posts an "upSwitch" event, which this screen handles by
 * reloading.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.allen.library.CircleImageView;
import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.imuxuan.floatingview.FloatingView;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.AppRaiseBean;
import com.evvatec.rentcar.mvp.model.api.bean.CompanyUserInfoBean;
import com.evvatec.rentcar.mvp.model.api.bean.ShopBean;
import com.evvatec.rentcar.mvp.presenter.MyAppraisePresenter;
import com.evvatec.rentcar.utils.MyPopupWindow;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;
import com.evvatec.rentcar.widget.TitleBar;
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
 * 店铺评价
 */
public class MyAppraiseActivity extends BaseActivity<MyAppraisePresenter> implements IView,OnRefreshLoadMoreListener {

    /**
     * These views are assigned by MyAppraiseActivity_ViewBinding and set to null again in its
     * unbind, so they stay package-visible.
     */
    RecyclerView appraise_rv;

    TitleBar mTitleBar;
    SmartRefreshLayout refresh_layout;

    CircleImageView icon_iv;
    TextView shop_name_tv;
    TextView address_tv;
    TextView phone_tv;
    RatingBar rating_bar;

    SuperTextView all_tv;
    SuperTextView good_tv;
    SuperTextView medium_tv;
    SuperTextView bad_tv;

   /**
    * This list is the adapter's backing list. handleMessage clears and fills the same instance, so
    * replacing the reference would leave the adapter showing a stale list.
    */
   private  List<AppRaiseBean.DataBean> mData=new ArrayList<>();

    private BaseQuickAdapter<AppRaiseBean.DataBean, BaseViewHolder> mAdapter;
    /**
     * Holds the most recent page response; initUI reads the header and counts from it.
     */
    private AppRaiseBean mAppRaiseBean;
    /**
     * Holds the counts block taken from a page-1 response.
     */
    private  AppRaiseBean.TjBean tjBean;
    /**
     * The selected filter, as mapped in OnClick: 0 is all, 1 good, 2 medium and 3 bad. It is sent
     * with every request.
     */
    private  int status=0;
    /**
     * A 1-based page number: onRefresh resets it to 1 and onLoadMore increments it before
     * requesting.
     */
    private int page=1;

    private CompanyUserInfoBean bean;

    /**
     * Created on the first title tap and reused on later taps.
     */
    private  MyPopupWindow myPopupWindow;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_appraise;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registration lets upSwitch receive "upSwitch" events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        mTitleBar.setLeftButtonListener(view -> killMyself());
        mTitleBar.setTitleText("店铺评价");
        // The caller must pass a CompanyUserInfoBean extra named "bean", because the next line
        // dereferences it.
        bean = (CompanyUserInfoBean) getIntent().getSerializableExtra("bean");
        // An empty logo URL falls back to the default head image.
        if (!TextUtils.isEmpty(bean.getShop_logo()))
            Glide.with(mContext).load(bean.getShop_logo()).into(icon_iv);
        else
            icon_iv.setImageResource(R.mipmap.head);

        // When a shop list with at least one entry exists and the logged-in user's is_main is "1",
        // the title shows the currently chosen shop name instead of the fixed title.
        if (MainActivity.shopBeans!=null&&MainActivity.shopBeans.size()>=1&&SharedPreferenceUtil.getToLoginBean().getIs_main().equals("1"))
            mTitleBar.setTitleText(BaseActivity.name);

        shop_name_tv.setText(bean.getShop_name());
        address_tv.setText(bean.getShop_address());
        phone_tv.setText(bean.getShop_link_phone());

        refresh_layout.setOnRefreshLoadMoreListener(this);
        // autoRefresh leads to onRefresh, which requests page 1 for the current status.
        refresh_layout.autoRefresh();

        // This styles the tab for status 0 as selected; initTab ends with its own autoRefresh.
        initTab(status);
        initRecyclerView();
        mTitleBar.setTitleTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup opens when the shop list exists and either has entries or the user's
                // is_main is not "1".
                if  (MainActivity.shopBeans!=null&&(MainActivity.shopBeans.size()>=1||!SharedPreferenceUtil.getToLoginBean().getIs_main().equals("1"))) {
                    if (myPopupWindow==null)
                        myPopupWindow=new MyPopupWindow(mTitleBar,MainActivity.shopBeans,MyAppraiseActivity.this);
                    myPopupWindow.show();
                    // The item callback is set again on each tap. The chosen index selects from
                    // MainActivity.shopBeans, updates the floating view and the static id and
                    // name, then posts the index under "upSwitch" so every registered subscriber,
                    // including this screen, reloads.
                    myPopupWindow.setOnItem(new MyPopupWindow.OnItem() {
                        @Override
                        public void item(String name, int numType, int index) {
                            mTitleBar.setTitleText(name);
                            ShopBean bean =  MainActivity.shopBeans.get(index);
                            FloatingView.get().setShopName(bean.getShop_name());
                            FloatingView.get().setShopLog(bean.getShop_logo());
                            BaseActivity.id= bean.getId();
                            BaseActivity.name= bean.getShop_name();
                            EventBus.getDefault().post(index,"upSwitch");
                        }
                    });
                }
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局，这也是默认的
        appraise_rv.setLayoutManager(linearLayoutManager);

        mAdapter = new BaseQuickAdapter<AppRaiseBean.DataBean, BaseViewHolder>(R.layout.item_appraise_rv, mData) {
            @Override
            protected void convert(BaseViewHolder helper, AppRaiseBean.DataBean item) {
                // Binds one review row: avatar, nickname, time, type text, reply, content and star
                // rating.
                Glide.with(mContext).load(item.getHead()).into((CircleImageView)helper.getView(R.id.icon_iv));
                helper.setText(R.id.nick_name_tv,item.getNickname());
                helper.setText(R.id.show_time_tv,item.getAdd_time());
                helper.setText(R.id.type_tv,item.getCtype());
                helper.setText(R.id.replay_tv,"商家回复："+item.getReplay());
                helper.setText(R.id.content_tv,item.getContent());
                RatingBar ratingBar=helper.getView(R.id.rating_bar);
                ratingBar.setRating(item.getStar());
                // The reply row is shown only when the reply text is non-empty and is hidden
                // otherwise, so getReplay must not return null.
                helper.setGone(R.id.replay_tv,!item.getReplay().isEmpty());
                RecyclerView img_rv=helper.getView(R.id.img_rv);
                TextView  complain_tv = helper.getView(R.id.complain_tv);
                // The complaint link is visible only for type 3; INVISIBLE keeps its space in the
                // row layout.
                complain_tv.setVisibility(item.getType()==3?View.VISIBLE:View.INVISIBLE);
                // Every bind creates a new 3-column grid and a new image adapter over this
                // review's image list.
                img_rv.setLayoutManager(new GridLayoutManager(mContext, 3));
                BaseQuickAdapter img_rv_adapter=new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_comment_img_rv, item.getImages()) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        Glide.with(mContext).load(item).into((ImageView)helper.getView(R.id.img_iv));
                    }
                };
                img_rv.setAdapter(img_rv_adapter);
                // Tapping an image opens ShowImageActivity with the tapped position and this
                // review's full image list, which is passed as a Serializable extra.
                img_rv_adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent=new Intent(mContext, ShowImageActivity.class);
                        intent.putExtra("position",position);
                        intent.putExtra("images", (Serializable) item.getImages());
                        startActivity(intent);
                    }
                });
                // Registering the child view sends taps on the complaint link to onItemChildClick
                // instead of the row's item click.
                helper.addOnClickListener(R.id.complain_tv);
            }

            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return super.onCreateViewHolder(parent, viewType);
            }
        };
        appraise_rv.setAdapter(mAdapter);
        // Calling setEmptyView with a layout id inflates against the bound RecyclerView, so the
        // adapter must be bound first.
        mAdapter.bindToRecyclerView(appraise_rv);
        // The empty layout appears while mData is empty, for example before the first response or
        // when a tab has no reviews.
        mAdapter.setEmptyView(R.layout.no_data_layout);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only reviews without a reply open ReplyActivity. Request code 1 pairs with
                // onActivityResult, which reloads the list when the result code is also 1.
                if (mData.get(position).getReplay().isEmpty()){//无回复就去评论
                    Intent intent=new Intent(mContext, ReplyActivity.class);
                    intent.putExtra("comment_id",""+mData.get(position).getId());
                    launchActivity(intent,1);
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId()==R.id.complain_tv){
                    Intent intent = new Intent(mContext, ComplainAppraiseActivity.class);
                    //店铺评价投诉
                    intent.putExtra("bean", (Serializable) mData.get(position));
                    startActivity(intent);
                }
            }
        });
    }


    @Override
    public MyAppraisePresenter obtainPresenter() {
        return new MyAppraisePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        // A null message fails here instead of being shown as a toast.
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Only what == 0 carries a review page; any other value is ignored.
        if (message.what==0){
            mAppRaiseBean= (AppRaiseBean) message.obj;
            // A page-1 response takes the counts, redraws the header and tabs, and empties the
            // list before the new items are added. For example, a refresh returning 10 items gives
            // 10 rows, and a load-more of 10 more gives 20. A tab switch resets to page 1, so the
            // list is replaced rather than extended.
            if (page==1){
                tjBean=mAppRaiseBean.getTj();
                initUI();
                mData.clear();
                refresh_layout.finishRefresh();
            }
                // This runs for every response, so a load-more indicator stops even on page 1.
                refresh_layout.finishLoadMore();
            // An empty data list adds nothing; if mData is still empty, the adapter shows its
            // empty layout.
            mData.addAll(mAppRaiseBean.getData());
                mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Overwrites the header that was filled from the intent with the response's business block,
     * and puts the counts on the tabs, for example "好评 " followed by the good count.
     */
    private void initUI() {
        AppRaiseBean.BusinessBean businessbean =mAppRaiseBean.getBusiness();
        shop_name_tv.setText(businessbean.getShop_name());
        address_tv.setText(businessbean.getShop_address());
        phone_tv.setText(businessbean.getShop_link_phone());
        Glide.with(mContext).load(businessbean.getShop_logo()).into(icon_iv);
        address_tv.setText(mAppRaiseBean.getBusiness().getShop_address());
        rating_bar.setRating(mAppRaiseBean.getBusiness().getStar());
        all_tv.setCenterString("全部 "+mAppRaiseBean.getTj().getTotal());
        all_tv.useShape();
        good_tv.setCenterString("好评 "+mAppRaiseBean.getTj().getGood());
        good_tv.useShape();
        bad_tv.setCenterString("差评 "+mAppRaiseBean.getTj().getBad());
        bad_tv.useShape();
        medium_tv.setCenterString("中评 "+mAppRaiseBean.getTj().getGeneral());
        medium_tv.useShape();

    }

    /**
     * Highlights the chosen tab with text and stroke in #2FBAFF and sets the other three to
     * #CCCCCC, all with the same stroke width. It then reloads the list so it matches the new
     * filter. A value outside 0 to 3 restyles nothing but still triggers the reload.
     */
    private  void initTab(int tab){
        this.status=tab;
        switch (tab){
            case 0:
                all_tv.setCenterTextColor(Color.parseColor("#2FBAFF"));
                all_tv.setShapeStrokeWidth(px2dip(mContext, 2f));
                all_tv.setShapeStrokeColor(Color.parseColor("#2FBAFF"));
                all_tv.useShape();

                good_tv.setCenterTextColor(Color.parseColor("#CCCCCC"));
                good_tv.setShapeStrokeWidth(px2dip(mContext, 2f));
                good_tv.setShapeStrokeColor(Color.parseColor("#CCCCCC"));
                good_tv.useShape();

                bad_tv.setCenterTextColor(Color.parseColor("#CCCCCC"));
                bad_tv.setShapeStrokeWidth(px2dip(mContext, 2f));
                bad_tv.setShapeStrokeColor(Color.parseColor("#CCCCCC"));
                bad_tv.useShape();

                medium_tv.setCenterTextColor(Color.parseColor("#CCCCCC"));
                medium_tv.setShapeStrokeWidth(px2dip(mContext, 2f));
                medium_tv.setShapeStrokeColor(Color.parseColor("#CCCCCC"));
                medium_tv.useShape();
                break;
            case 1:
                good_tv.setCenterTextColor(Color.parseColor("#2FBAFF"));
                good_tv.setShapeStrokeWidth(px2dip(mContext, 2f));
                good_tv.setShapeStrokeColor(Color.parseColor("#2FBAFF"));
                good_tv.useShape();

                all_tv.setCenterTextColor(Color.parseColor("#CCCCCC"));
                all_tv.setShapeStrokeWidth(px2dip(mContext, 2f));
                all_tv.setShapeStrokeColor(Color.parseColor("#CCCCCC"));
                all_tv.useShape();

                bad_tv.setCenterTextColor(Color.parseColor("#CCCCCC"));
                bad_tv.setShapeStrokeWidth(px2dip(mContext, 2f));
                bad_tv.setShapeStrokeColor(Color.parseColor("#CCCCCC"));
                bad_tv.useShape();

                medium_tv.setCenterTextColor(Color.parseColor("#CCCCCC"));
                medium_tv.setShapeStrokeWidth(px2dip(mContext, 2f));
                medium_tv.setShapeStrokeColor(Color.parseColor("#CCCCCC"));
                medium_tv.useShape();
                break;

            case 2:
                medium_tv.setCenterTextColor(Color.parseColor("#2FBAFF"));
                medium_tv.setShapeStrokeWidth(px2dip(mContext, 2f));
                medium_tv.setShapeStrokeColor(Color.parseColor("#2FBAFF"));
                medium_tv.useShape();

                good_tv.setCenterTextColor(Color.parseColor("#CCCCCC"));
                good_tv.setShapeStrokeWidth(px2dip(mContext, 2f));
                good_tv.setShapeStrokeColor(Color.parseColor("#CCCCCC"));
                good_tv.useShape();

                all_tv.setCenterTextColor(Color.parseColor("#CCCCCC"));
                all_tv.setShapeStrokeWidth(px2dip(mContext, 2f));
                all_tv.setShapeStrokeColor(Color.parseColor("#CCCCCC"));
                all_tv.useShape();

                bad_tv.setCenterTextColor(Color.parseColor("#CCCCCC"));
                bad_tv.setShapeStrokeWidth(px2dip(mContext, 2f));
                bad_tv.setShapeStrokeColor(Color.parseColor("#CCCCCC"));
                bad_tv.useShape();
                break;

            case 3:
                bad_tv.setCenterTextColor(Color.parseColor("#2FBAFF"));
                bad_tv.setShapeStrokeWidth(px2dip(mContext, 2f));
                bad_tv.setShapeStrokeColor(Color.parseColor("#2FBAFF"));
                bad_tv.useShape();

                good_tv.setCenterTextColor(Color.parseColor("#CCCCCC"));
                good_tv.setShapeStrokeWidth(px2dip(mContext, 2f));
                good_tv.setShapeStrokeColor(Color.parseColor("#CCCCCC"));
                good_tv.useShape();

                all_tv.setCenterTextColor(Color.parseColor("#CCCCCC"));
                all_tv.setShapeStrokeWidth(px2dip(mContext, 2f));
                all_tv.setShapeStrokeColor(Color.parseColor("#CCCCCC"));
                all_tv.useShape();

            medium_tv.setCenterTextColor(Color.parseColor("#CCCCCC"));
            medium_tv.setShapeStrokeWidth(px2dip(mContext, 2f));
            medium_tv.setShapeStrokeColor(Color.parseColor("#CCCCCC"));
            medium_tv.useShape();
                break;
        }
        // autoRefresh leads to onRefresh, which resets page to 1 and requests with the new status.
        refresh_layout.autoRefresh();
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page advances before the request, so the response handled next belongs to the new
        // page number.
        page++;
        // The message targets this view, so the presenter's reply is delivered to handleMessage.
        mPresenter.comment(Message.obtain(this, "1"),status,page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page=1;
        mPresenter.comment(Message.obtain(this, "1"),status,page);
    }

    /**
     * The binding attaches this handler to the four tab views; each view id maps to a status and
     * to the restyle and refresh done in initTab.
     */
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.all_tv:
                status=0;
                initTab(0);
                break;

            case R.id.good_tv:
                status=1;
                initTab(1);
                break;

            case R.id.medium_tv:
                status=2;
                initTab(2);
                break;

            case R.id.bad_tv:
                status=3;
                initTab(3);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 1 from the reply screen, launched with request code 1, reloads the
        // list.
        if(requestCode==1&&resultCode==1){
            refresh_layout.autoRefresh();
        }
    }

    @Subscriber(tag = "upSwitch")
    public void upSwitch(int updateIndexData) {
        // 更新界面
        if (mTitleBar != null&&name!=null&&name.length()>0) {
            mTitleBar.setTitleText(name);
            refresh_layout.autoRefresh();
        }
    }

}
