/*
 * Fetches one page of commission user records for a given appid, returned as a single
 * CommissionUserListDataBean rather than as a bare list.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CommissionUserListDataBean;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class DistributionsRepository implements IModel {
    private IRepositoryManager mManager;

    public DistributionsRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * All three ints go straight to the service. The page size is the caller's limit, not fixed at
     * 10 as in the E-prefixed job lists.
     */
    public Observable<BaseJson<CommissionUserListDataBean>>commissionUserInfoList(int appid,int page,int limit){
        return mManager.createRetrofitService(UserCenterService.class).commissionUserInfoList(appid,page,limit);
    }

    @Override
    public void onDestroy() {

    }
}
