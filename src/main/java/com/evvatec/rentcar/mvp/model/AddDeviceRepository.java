/*
 * Binds a hardware code to a car, or registers hardware by code alone, through CarManagerService,
 * returning Observables that the caller subscribes to.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.service.CarManagerService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class AddDeviceRepository implements IModel {
    private IRepositoryManager mManager;

    public AddDeviceRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * car_id and force are passed on unchanged, and this class gives force no meaning of its own.
     */
    public Observable<BaseJson<Object>> carHardwareAdd(String car_id, String code, int force) {
        return mManager.createRetrofitService(CarManagerService.class).carHardwareAdd(car_id, code, force);
    }

    public Observable<BaseJson<Object>> hardwareAdd(String code) {
        return mManager.createRetrofitService(CarManagerService.class).hardwareAdd(code);
    }
}
