/*
 * Model layer that sends a hardware relieve request, using a caller-built map, through the device
 * Retrofit service.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.service.DeviceService;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class RelieveRepository implements IModel {

    private IRepositoryManager mManager;

    public RelieveRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<Object>> hardwareRelieve(HashMap<String, Object> map){
        // Keys and values are not checked here, and the body comes back untyped as Object inside
        // BaseJson.
        return mManager.createRetrofitService(DeviceService.class).hardwareRelieve(map);
    }
}
