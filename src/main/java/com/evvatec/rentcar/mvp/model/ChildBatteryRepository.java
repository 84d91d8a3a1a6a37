/*
 * Wraps order-service calls for battery orders. Each method asks the repository manager for an
 * OrderService when it is called and returns that call's Observable untouched, so scheduling,
 * subscription and error handling fall to the caller. No state is kept beyond the manager
 * reference, and onDestroy releases nothing.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.BatteryBean;
import com.evvatec.rentcar.mvp.model.api.service.OrderService;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ChildBatteryRepository implements IModel {
    private IRepositoryManager mManager;

    public ChildBatteryRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * Reorders the arguments for the service: page moves ahead of type, the page size is fixed at
     * 10, and the static BaseActivity.id is appended as read at call time. Example:
     * getOrderList(1, s, k, t, 2) sends (1, s, k, 2, t, 10, id).
     */
    public Observable<BaseJson<BatteryBean>> getOrderList(int order_type, String status, String keyword, String type,int page) {
        return mManager.createRetrofitService(OrderService.class).getOrderBatteryList(order_type,status, keyword,page,type,10, BaseActivity.id);
    }


    public Observable<BaseJson<Object>> operateOrder(HashMap<String, Object> map) {
        return mManager.createRetrofitService(OrderService.class).operateOrder(map);
    }

    /**
     * Forwards to the service's carBack, not to a service method of this name.
     */
    public Observable<BaseJson<Object>> operateRunedOrder(HashMap<String, Object> map) {
        return mManager.createRetrofitService(OrderService.class).carBack(map);
    }

    /**
     * Forwards to the service's orderBack; the service's carBack is reached through
     * operateRunedOrder instead.
     */
    public Observable<BaseJson<Object>> carBack(HashMap<String, Object> map) {
        return mManager.createRetrofitService(OrderService.class).orderBack(map);
    }

    public Observable<BaseJson<Object>> refuse(HashMap<String, Object> map) {
        return mManager.createRetrofitService(OrderService.class).refuse(map);
    }

    @Override
    public void onDestroy() {

    }

}
