/*
 * Model layer that loads order user info for a string order id through the order Retrofit service.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.OrderUserInfoBean;
import com.evvatec.rentcar.mvp.model.api.service.OrderService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class OrderUserInfoRepository implements IModel {

    private IRepositoryManager mManager;

    public OrderUserInfoRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<OrderUserInfoBean>> orderUserInfo(String id){
        // The id passes through unchanged, and the wrapped OrderUserInfoBean is returned for the
        // caller to subscribe to.
        return mManager.createRetrofitService(OrderService.class).orderUserInfo(id);
    }

}
