/*
 * Model layer that pages through a car's policy records via the car-manager Retrofit service,
 * returned as RenewRecordDataBean.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.RenewRecordDataBean;
import com.evvatec.rentcar.mvp.model.api.service.CarManagerService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class RenewRecordRepository implements IModel {

    private IRepositoryManager mManager;

    public RenewRecordRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<RenewRecordDataBean>> carPolicys(String car_id, int page){
        // The page size is fixed at 10 for every page, so only the car id and the page number vary
        // between calls.
        return mManager.createRetrofitService(CarManagerService.class).carPolicys(car_id, page, 10);
    }
}
