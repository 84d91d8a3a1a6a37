/*
 * Loads the order list for one car. It is the only repository here that uses OrderService rather
 * than CarManagerService.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CarOrderBean;
import com.evvatec.rentcar.mvp.model.api.service.OrderService;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class CarOrderRepository implements IModel {
    private IRepositoryManager mManager;

    public CarOrderRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    /**
     * car_id is passed through unchanged, and each call builds the service anew through mManager.
     */
    public Observable<BaseJson<List<CarOrderBean>>> carOrders(String car_id) {
        return mManager.createRetrofitService(OrderService.class).carOrders(car_id);
    }

    @Override
    public void onDestroy() {

    }
}
