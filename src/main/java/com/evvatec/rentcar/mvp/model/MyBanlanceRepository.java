/*
 * Model layer that requests a page of balance records, filtered by a list of types and a start and
 * end time, through the user-center Retrofit service.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BalanceBean;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MyBanlanceRepository implements IModel {

    private IRepositoryManager mManager;

    public MyBanlanceRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<BalanceBean>> businessMoney(List<Integer> type, int page, String start_time, String end_time){
        // The page size is pinned to 10. The type list and both time strings pass through
        // unchanged, so their format is whatever the service accepts.
        return mManager.createRetrofitService(UserCenterService.class).businessMoney(type, page, 10, start_time, end_time);
    }
}
