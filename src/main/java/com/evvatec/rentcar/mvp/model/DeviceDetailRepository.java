/*
 * Fetches one device's details by numeric id from DeviceService and returns the Observable
 * unchanged, so the caller handles subscription and errors.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.DeviceInfoBean;
import com.evvatec.rentcar.mvp.model.api.service.DeviceService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class DeviceDetailRepository implements IModel {
    private IRepositoryManager mManager;

    public DeviceDetailRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * The id is forwarded without a range check, so zero or negative values reach the service.
     */
    public Observable<BaseJson<DeviceInfoBean>> hardwareInfo(int id) {
        return mManager.createRetrofitService(DeviceService.class).hardwareInfo(id);

    }


    @Override
    public void onDestroy() {

    }

}
