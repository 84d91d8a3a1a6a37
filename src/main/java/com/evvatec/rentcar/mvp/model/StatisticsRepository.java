/*
 * Model for the statistics screens. Its methods read dashboard, message-count, daily, summary,
 * vehicle, complaint and monthly business data, each returning the service's Observable unchanged.
 * All calls go to UserCenterService except the complaint list, which uses CarManagerService. Every
 * request includes the static BaseActivity.id, read when the method runs, so it has to hold the
 * intended value first. Date and time strings are forwarded as given, with no format check here.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.BusinessData;
import com.evvatec.rentcar.mvp.model.api.bean.ComplaintListBean;
import com.evvatec.rentcar.mvp.model.api.bean.DataAllBean;
import com.evvatec.rentcar.mvp.model.api.bean.DataCarBean;
import com.evvatec.rentcar.mvp.model.api.bean.DataDayBean;
import com.evvatec.rentcar.mvp.model.api.bean.MessageCountBean;
import com.evvatec.rentcar.mvp.model.api.bean.StatisticsBean;
import com.evvatec.rentcar.mvp.model.api.service.CarManagerService;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 图表统计
 */
public class StatisticsRepository implements IModel {
    private IRepositoryManager mManager;

    public StatisticsRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    //商户仪表盘
    public Observable<BaseJson<StatisticsBean>> companyData() {
        return mManager.createRetrofitService(UserCenterService.class)
                .companyData(BaseActivity.id);
    }

    /**
     * 消息数量
     */
    public Observable<BaseJson<MessageCountBean>> messageCount() {
        return mManager.createRetrofitService(UserCenterService.class)
                .messageCount(BaseActivity.id);
    }

    /**
     * 今日数据
     */
    public Observable<BaseJson<DataDayBean>> getTodayData(String startTime,String endTime) {
        // BaseActivity.id comes first, then the caller's start and end time in that order;
        // swapping them here would reverse the range sent.
        return mManager.createRetrofitService(UserCenterService.class)
                .getTodayData(BaseActivity.id,startTime,endTime);
    }

    /**
     * 数据汇总
     */
    public Observable<BaseJson<DataAllBean>> getSummaryData() {
        return mManager.createRetrofitService(UserCenterService.class)
                .getSummaryData(BaseActivity.id);
    }

    /**
     * 车辆汇总
     */
    public Observable<BaseJson<DataCarBean>> getVehicleData() {
        return mManager.createRetrofitService(UserCenterService.class)
                .getVehicleData(BaseActivity.id);
    }

    /**
     * 客户投诉列表
     */
    public Observable<BaseJson<ComplaintListBean>> complainList(String is_user,String start_date,String end_date,int page) {
        // Parameters are rearranged for the service: the two dates first, then page, then is_user
        // (the caller's first argument), then a fixed 10, and BaseActivity.id last. For example,
        // complainList("1", s, e, 2) sends (s, e, 2, "1", 10, id).
        return mManager.createRetrofitService(CarManagerService.class)
                .complainList(start_date,end_date,page,is_user,10,BaseActivity.id);
    }

    /**
     * 经营数据
     */
    public Observable<BaseJson<BusinessData>> businessDataMonthNew(String start_date, String end_date) {
        // BaseActivity.id comes before the two dates here, unlike complainList, where it is last.
        return mManager.createRetrofitService(UserCenterService.class)
                .businessDataMonthNew(BaseActivity.id,start_date,end_date);
    }

}
