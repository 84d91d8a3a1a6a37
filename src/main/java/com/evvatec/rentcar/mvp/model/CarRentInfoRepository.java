/*
 * Loads rental information for one car through CarManagerService.carRentInfo. The Observable is
 * returned unchanged and the caller subscribes to it.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CarRentInfoBean;
import com.evvatec.rentcar.mvp.model.api.service.CarManagerService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class CarRentInfoRepository implements IModel {
    private IRepositoryManager mManager;

    public CarRentInfoRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }
    /**
     * car_id goes through as a string, with no validation here.
     */
    public Observable<BaseJson<CarRentInfoBean>> carRentInfo(String car_id) {
        return mManager.createRetrofitService(CarManagerService.class).carRentInfo(car_id);
    }
    @Override
    public void onDestroy() {

    }
}
