/*
 * Model layer that loads a policy's detail by string id from the order Retrofit service and
 * returns it as InsuranceDetailBean.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.InsuranceDetailBean;
import com.evvatec.rentcar.mvp.model.api.service.OrderService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class RenewDetailRepository implements IModel {

    private IRepositoryManager mManager;

    public RenewDetailRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {
    }

    public Observable<BaseJson<InsuranceDetailBean>> policyInfo(String id){
        // This goes through the order service, not the car-manager service that
        // RenewRecordRepository uses for policy lists.
        return mManager.createRetrofitService(OrderService.class).policyInfo(id);
    }
}
