/*
 * Sends one control command to a car's hardware through CarManagerService.carSend and returns the
 * service's Observable unchanged.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.service.CarManagerService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class CarControlRepository implements IModel {
    private IRepositoryManager mManager;

    public CarControlRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    /**
     * hardware_code and type go through unchanged. CarLocationRepository.carSend makes the same
     * request.
     */
    public Observable<BaseJson<Object>> carSend(String hardware_code, int type){
        return mManager.createRetrofitService(CarManagerService.class).carSend(hardware_code,type);
    }

    @Override
    public void onDestroy() {

    }
}
