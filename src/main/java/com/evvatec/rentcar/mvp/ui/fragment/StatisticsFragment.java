/*
 * Shows a store's dashboard counts for cars, orders, earnings and devices, and routes taps on them
 * to other screens or to order-list events. Each onResume and each "updateIndexData" event asks
 * the presenter for company data and a message count. The presenter answers through handleMessage,
 * where what 0 fills the views from a StatisticsBean and what 1 toggles the red dot. Store
 * switching goes through a popup over MainActivity.shopBeans, which writes the chosen store into
 * BaseActivity's static id and name and posts "upSwitch"; the handler here then reloads the
 * statistics for that store.
 */
package com.evvatec.rentcar.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.imuxuan.floatingview.FloatingView;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.base.BaseFragment;
import com.evvatec.rentcar.mvp.model.api.bean.MessageCountBean;
import com.evvatec.rentcar.mvp.model.api.bean.ShopBean;
import com.evvatec.rentcar.mvp.model.api.bean.StatisticsBean;
import com.evvatec.rentcar.mvp.presenter.StatisticsPresenter;
import com.evvatec.rentcar.mvp.ui.activity.AddDeviceActivity;
import com.evvatec.rentcar.mvp.ui.activity.CarLocationActivity;
import com.evvatec.rentcar.mvp.ui.activity.CarManagerSearchAcitivty;
import com.evvatec.rentcar.mvp.ui.activity.DeviceApplyActivity;
import com.evvatec.rentcar.mvp.ui.activity.EarningsActivity;
import com.evvatec.rentcar.mvp.ui.activity.InsuranceActivity;
import com.evvatec.rentcar.mvp.ui.activity.MainActivity;
import com.evvatec.rentcar.mvp.ui.activity.MessageActivity;
import com.evvatec.rentcar.mvp.ui.activity.MyAppraiseActivity;
import com.evvatec.rentcar.mvp.ui.activity.MyBalanceActivity;
import com.evvatec.rentcar.utils.MyPopupWindow;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class StatisticsFragment extends BaseFragment<StatisticsPresenter> implements IView {

    /**
     * These views are only read and written in this class, never assigned, so they must be set
     * before onResume or a presenter answer touches them.
     */
    TextView car_num_tv,car_mileage_warning,car_rent_tv,car_unline_tv,car_idle_tv,car_fence_warning,car_wait_tv;
    TextView order_tv ,order_now_tv ,order_month_tv ,order_monthly_rent_tv ,order_daily_rental_tv ;
    TextView order_rent_tv , order_without_tv , order_ing_tv ;
    TextView comment_num_tv , red_tv; //新评论  红点
    TextView device_num_tv ,device_unbind_tv , device_bind_tv , device_apply_tv ;//设备总数 // 未绑定 //已绑定 //申请
    TextView money_tv ,make_wait_tv ,make_deal_tv ;
    TextView  make_amount_tv;
    TextView total_money_tv ,jrsy_tv , jrsr_tv; //累计收益 今日收益 本周收益
    TextView total_income_tv ;
    TextView policywait_tv , policyend_tv;
    TextView tvDistribution , tvUnbound , tvHome ;
    TextView tvDefaultOrder ;

    ImageView imgType;

    LinearLayout llHome ;


    /**
     * Created on the first store-switch tap and reused afterwards, so it keeps the shop list it
     * was built with.
     */
    private MyPopupWindow myPopupWindow ;

    /**
     * Latest statistics delivered by the presenter; initUI reads nothing else.
     */
    private StatisticsBean mStatisticsBean;

    public static StatisticsFragment newInstance() {
        StatisticsFragment fragment = new StatisticsFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_statistics, container, false);
        return rootView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }



    @Override
    public void setData(Object data) {
        // Shows the currently selected store from BaseActivity's static name; a null or empty name
        // leaves the header text unchanged.
        if (BaseActivity.name!=null && BaseActivity.name.length() > 0) {
            tvHome.setText(BaseActivity.name);
        }
    }

    @Override
    public StatisticsPresenter obtainPresenter() {
        return new StatisticsPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }




    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message throws here instead of reaching the toast.
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    /**
     * message.what 为 0 时 obj 为统计数据, 为 1 时 obj 为站内消息数量
     *
     * @param message
     */
    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Any what value other than 0 or 1 is silently ignored.
        switch (message.what) {
            case 0:
                mStatisticsBean = (StatisticsBean) message.obj;
                initUI();
                break;
            case 1: //站内消息数量
                MessageCountBean bean = (MessageCountBean) message.obj;
                // A business count above 0 shows the dot; 0 or less hides it with INVISIBLE, which
                // keeps its space in the layout rather than collapsing it.
                red_tv.setVisibility(bean.getBusiness() > 0 ? View.VISIBLE : View.INVISIBLE);
                break;

        }
    }

    /**
     * Copies every counter from mStatisticsBean into its view, adding a label prefix on the
     * secondary lines; it relies on handleMessage having just set the bean.
     */
    private void initUI(){

        car_num_tv.setText(String.valueOf(mStatisticsBean.getCar_count()));
        car_rent_tv.setText(String.valueOf(mStatisticsBean.getCar_rent()));
        car_mileage_warning.setText(String.valueOf(mStatisticsBean.getMileage_warning()));
        car_fence_warning.setText("围栏预警："+String.valueOf(mStatisticsBean.getSocpe_warning()));
        car_unline_tv.setText(String.valueOf(mStatisticsBean.getUnline()));
        car_idle_tv.setText("闲置车辆："+mStatisticsBean.getCar_wait());

        order_tv.setText(String.valueOf(mStatisticsBean.getOrder_complete()));
        order_now_tv.setText(String.valueOf(mStatisticsBean.getOrder_renew()));
        order_month_tv.setText("待支付订单："+mStatisticsBean.getOrder_wait());
        // order_xu and order_lun are shown as percentages by appending "%" to the raw value.
        order_daily_rental_tv.setText(String.valueOf(mStatisticsBean.getOrder_xu())+"%");
        order_monthly_rent_tv.setText("轮转率："+mStatisticsBean.getOrder_lun()+"%");
        order_without_tv.setText(String.valueOf(mStatisticsBean.getOrder_without()));
        order_ing_tv.setText("即将逾期订单："+String.valueOf(mStatisticsBean.getOrder_close_without()));
        tvDistribution.setText(String.valueOf(mStatisticsBean.getOrder_fen()));

        String signAmount = mStatisticsBean.getTotal_earnings();  //累计收益
        // Splitting on an escaped dot keeps only the whole part, e.g. "1234.56" shows "1234", and
        // a value with no dot shows whole; the backslashes are needed because a bare dot in the
        // regex matches any character.
        String[] amounts = signAmount.split("\\.");
        signAmount = amounts[0];
        total_money_tv.setText(signAmount);


        String dayEarnings = mStatisticsBean.getDay_earnings();//当日收益
        String[] amount2 = dayEarnings.split("\\.");
        // Same truncation for today's earnings, e.g. "88.00" shows "88".
        jrsy_tv.setText(amount2[0]);



        String weekEarnings = mStatisticsBean.getWeek_earnings();//本周收益
        String[] amount3 = weekEarnings.split("\\.");
        // Weekly earnings are truncated the same way and then prefixed with their label.
        jrsr_tv.setText("本周收益："+amount3[0]);

        policywait_tv.setText("破损车辆："+mStatisticsBean.getDamaged_car());
        policyend_tv.setText("丢失车辆："+mStatisticsBean.getCar_loss());

        // Concatenating with an empty string converts the value to text for setText.
        tvDefaultOrder.setText(""+mStatisticsBean.getOrder_wy());
        tvUnbound.setText("未绑定车辆订单："+mStatisticsBean.getOrder_noBindCar());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume, so returning from another screen refreshes the counts
        // and the red dot.
        mPresenter.companyData(Message.obtain(this,"1"));
        mPresenter.messageCount(Message.obtain(this,"1"));
        // Only an account whose is_main is "1" sees the apply entry; any other value removes it
        // from the layout with GONE.
        if (SharedPreferenceUtil.getToLoginBean().getIs_main().equals("1")){
            device_apply_tv.setVisibility(View.VISIBLE);
        } else {
            device_apply_tv.setVisibility(View.GONE);
        }
    }

    /**
     * Handles taps on the bound views, dispatching on view id. Most screens open through a new
     * Intent, while order shortcuts post a string code under the tag "show_order_fragment" for its
     * subscribers instead of opening a screen.
     */
    public void OnClick(View view){
        // Read on every tap but consulted only by the all-cars entry.
        boolean isFrist = SharedPreferenceUtil.isFrist();
        switch (view.getId()){
            case R.id.add_device_tv://添加设备
                startActivity(new Intent(mContext, AddDeviceActivity.class));
                break;
            case R.id.car_fence_warning://围栏预警
                Intent it = new Intent(mContext, CarManagerSearchAcitivty.class);
                // The search screen is opened with one extra per case: safy_status 1 here for
                // fence warnings and 2 for mileage, status 1 for idle and 2 for on rent,
                // car_status 2 for offline, and c_status 2 for damaged and 3 for lost.
                it.putExtra("safy_status","1");
                startActivity(it);
                break;
            case R.id.car_idle_tv://闲置车辆
                Intent intentIdle = new Intent(mContext, CarManagerSearchAcitivty.class);
                intentIdle.putExtra("status","1");
                startActivity(intentIdle);
                break;
            case R.id.earnings_ll:
                startActivity(new Intent(mContext, EarningsActivity.class));
                break;
            case R.id.insurance_tv:
                startActivity(new Intent(mContext, InsuranceActivity.class));
                break;
            case R.id.llAllCarStatistics:
                // While the preference flag is false, the location screen is not opened and
                // showInitSDK runs instead.
                if (!isFrist) {
                    showInitSDK();
                    return;
                }
                Intent intentLocation = new Intent(mContext, CarLocationActivity.class);
                intentLocation.putExtra("stutas",1);
                intentLocation.putExtra("type",2);
                startActivity(intentLocation);
                break;
            case R.id.llBeOverdue:
                // Codes posted under "show_order_fragment" across this switch are 6 here, 7 for
                // default orders, 3 for leased, 4, 10, 5 for soon-overdue, 0 for awaiting payment
                // and 1 for unbound-car orders.
                EventBus.getDefault().post("6", "show_order_fragment");
                break;
            case R.id.llDefaultOrder:
                EventBus.getDefault().post("7", "show_order_fragment");
                break;
            case R.id.llHome://切换门店
                // The switcher opens only when the shop list exists and either has at least one
                // entry or the account is not a main account. For example, a main account with an
                // empty list falls through to the return and nothing happens.
                if (MainActivity.shopBeans!=null&&(MainActivity.shopBeans.size()>=1||!SharedPreferenceUtil.getToLoginBean().getIs_main().equals("1"))){
                    if (myPopupWindow == null){
                        myPopupWindow = new MyPopupWindow(llHome, MainActivity.shopBeans,getActivity());
                    }
                    myPopupWindow.show();
                    // The listener is set again on every tap, replacing the one from the previous
                    // tap.
                    myPopupWindow.setOnItem(new MyPopupWindow.OnItem() {
                        @Override
                        public void item(String name, int localId, int whichIsSelected) {
                            tvHome.setText(name);
                            // whichIsSelected indexes MainActivity.shopBeans, so that list must
                            // still line up with the one the popup was built from.
                            ShopBean bean = MainActivity.shopBeans.get(whichIsSelected);
                            FloatingView.get().setShopName(bean.getShop_name());
                            FloatingView.get().setShopLog(bean.getShop_logo());
                            // The static store id and name written here are what setData and
                            // upSwitch read later.
                            BaseActivity.id = bean.getId();
                            BaseActivity.name = bean.getShop_name();
                            // Posting the index under "upSwitch" reaches this fragment's own
                            // upSwitch handler as well as any other subscribers.
                            EventBus.getDefault().post(whichIsSelected,"upSwitch");
                        }
                    });
                    break;
                }
                return;
            case R.id.llLeased:
                EventBus.getDefault().post("3", "show_order_fragment");
                break;
            case R.id.llMileage://里程预警
                Intent intent = new Intent(mContext, CarManagerSearchAcitivty.class);
                intent.putExtra("safy_status","2");
                startActivity(intent);
                break;
            case R.id.llOffLine://离线车辆
                Intent intentOffLine = new Intent(mContext, CarManagerSearchAcitivty.class);
                intentOffLine.putExtra("car_status","2");
                startActivity(intentOffLine);
                break;
            case R.id.llOnRent://正在出租
                Intent intentOnRent = new Intent(mContext, CarManagerSearchAcitivty.class);
                intentOnRent.putExtra("status","2");
                startActivity(intentOnRent);
                break;
            case R.id.llProfit:
                startActivity(new Intent(mContext, MyBalanceActivity.class));
                break;
            case R.id.llSepara:
                EventBus.getDefault().post("10", "show_order_fragment");
                break;
            case R.id.llUnitFormat:
                EventBus.getDefault().post("4", "show_order_fragment");
                break;
            case R.id.new_comment_ll://新评论
                startActivity(new Intent(mContext, MyAppraiseActivity.class));
                break;
            case R.id.order_ing_tv://即将逾期订单
                EventBus.getDefault().post("5", "show_order_fragment");
                break;
            case R.id.order_month_tv://待支付订单

                EventBus.getDefault().post("0", "show_order_fragment");

                break;
            case R.id.policywait_tv://破损车辆

                Intent intent_loss = new Intent(mContext, CarManagerSearchAcitivty.class);
                intent_loss.putExtra("c_status","2");
                startActivity(intent_loss);

                break;
            case R.id.policyend_tv://丢失车辆

                Intent intent_loss2 = new Intent(mContext, CarManagerSearchAcitivty.class);
                intent_loss2.putExtra("c_status","3");
                startActivity(intent_loss2);
                break;
            case R.id.device_apply_tv://申请

                startActivity(new Intent(mContext, DeviceApplyActivity.class));

                break;
            case R.id.news_iv://消息
                Intent intentMessage = new Intent(mContext, MessageActivity.class);
                // The message screen receives type 1 as an int extra.
                intentMessage.putExtra("type",1);
                startActivity(intentMessage);
                break;
            case R.id.tvUnbound://未绑定车辆订单
                EventBus.getDefault().post("1", "show_order_fragment");
                break;

            default:
                break;
        }

    }

@Subscriber(tag = "updateIndexData")
public void updateIndexData(String str) {
    // The string payload is ignored; the event only triggers the same two refreshes as onResume.
    mPresenter.companyData(Message.obtain(this,"1"));
    mPresenter.messageCount(Message.obtain(this,"1"));
}
    @Subscriber(tag = "upSwitch")
    public void upSwitch(int i){
        // The index argument is unused, because the store comes from BaseActivity.name; with no
        // name nothing reloads, and only company data is refetched, not the message count.
        if (BaseActivity.name!=null && BaseActivity.name.length() > 0) {
            tvHome.setText(BaseActivity.name);
            mPresenter.companyData(Message.obtain(this,"1"));
        }
    }
 }
