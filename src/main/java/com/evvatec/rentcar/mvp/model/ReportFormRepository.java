/*
 * Loads the store statistics for today, for a given month, and per car from UserCenterService.
 * Each method asks the repository manager for the service proxy and adds the static
 * BaseActivity.id. All three reports therefore follow whatever value that field holds when they
 * are called.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CarOderDataBean;
import com.evvatec.rentcar.mvp.model.api.bean.MonthOderBean;
import com.evvatec.rentcar.mvp.model.api.bean.TodayOderBean;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ReportFormRepository implements IModel {
    private IRepositoryManager mManager;

    public ReportFormRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * 店铺统计
     */
    public Observable<BaseJson<TodayOderBean>> todayOderData(){
       // Takes no arguments, so BaseActivity.id is the only value sent.
       return  mManager.createRetrofitService(UserCenterService.class).todayOderData(BaseActivity.id);
    }

    /**
     * 店铺统计(月份)
     */
    public Observable<BaseJson<MonthOderBean>>monthlyOderData(String month){
        // month is forwarded untouched, with no format check here, and the id goes ahead of it in
        // the call.
        return mManager.createRetrofitService(UserCenterService.class).monthlyOderData(BaseActivity.id,month);
    }

    /**
     * 车辆订单统计
     */
    public Observable<BaseJson<CarOderDataBean>>carOderData(){
        // As with todayOderData, the id is the only input.
        return mManager.createRetrofitService(UserCenterService.class).carOderData(BaseActivity.id);
    }

    @Override
    public void onDestroy() {

    }
}
