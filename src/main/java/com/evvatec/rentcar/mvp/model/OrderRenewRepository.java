/*
 * Model layer that fetches renewal data for one string id from two order-service endpoints. Both
 * endpoints return the same OrderRenewBean shape.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.OrderRenewBean;
import com.evvatec.rentcar.mvp.model.api.service.OrderService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class OrderRenewRepository implements IModel {

    private IRepositoryManager mManager;

    public OrderRenewRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<OrderRenewBean>> orderRenewal(String id){
        // This maps to the service method new_renewal, not to one named orderRenewal. Keep that in
        // mind when tracing calls.
        return mManager.createRetrofitService(OrderService.class).new_renewal(id);
    }

    public Observable<BaseJson<OrderRenewBean>> orderSellRenewal(String id){
        return mManager.createRetrofitService(OrderService.class).orderSellRenewal(id);
    }
}
