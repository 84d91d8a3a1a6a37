/*
 * Loads the store statistics for a time range and the car-sales summary from UserCenterService.
 * Each call appends the static BaseActivity.id, so both reports follow the value that field holds
 * at call time.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.SummaryDataBean;
import com.evvatec.rentcar.mvp.model.api.bean.ToDayHomeBean;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class SellingRepository implements IModel {
    private IRepositoryManager mManager;

    public SellingRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }
    //店铺统计
    public Observable<BaseJson<ToDayHomeBean>>toDayData(String startTime, String endTime){
       // startTime and endTime are forwarded in that order, ahead of the id, and their format is
       // not checked here.
       return  mManager.createRetrofitService(UserCenterService.class).toDayData(startTime,endTime, BaseActivity.id);
    }

    /**
     *售车总结
     */
    public Observable<BaseJson<SummaryDataBean>>summaryData(){
       // No arguments, so the id is the only value sent.
       return mManager.createRetrofitService(UserCenterService.class).summaryData(BaseActivity.id);
    }

    @Override
    public void onDestroy() {

    }
}
