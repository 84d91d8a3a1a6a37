/*
 * Model layer that loads period details for one id and records an offline collection against a car
 * insurance id. Both requests use the car-manager Retrofit service.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.PeriodDetaBean;
import com.evvatec.rentcar.mvp.model.api.service.CarManagerService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class PeriodDetailsRepository implements IModel {

    private IRepositoryManager mManager;

    public PeriodDetailsRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<PeriodDetaBean>> getPeriodDetails(String id){
        return mManager.createRetrofitService(CarManagerService.class).getPeriodDetails(id);
    }

    public Observable<BaseJson<Object>> getOfflineCollection(String car_insurance_id){
        // The body is typed as Object, so callers can rely only on the BaseJson wrapper and not on
        // any payload fields.
        return mManager.createRetrofitService(CarManagerService.class).getOfflineCollection(car_insurance_id);
    }
}
