/*
 * Model for updating a vehicle: its one method passes the caller's map to
 * CarManagerService.carUpdate and returns the Observable untouched, so the caller builds every
 * field.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.service.CarManagerService;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 更新车辆
 */
public class UpdateCarRepository implements IModel {
    private IRepositoryManager mManager;

    public UpdateCarRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    //管理车辆-更新车辆
    public Observable<BaseJson<Object>> carUpdate(HashMap<String,Object> mData) {
        // The response is typed BaseJson<Object>, so callers get no typed payload, and no keys are
        // added or checked here.
        return mManager.createRetrofitService(CarManagerService.class)
                .carUpdate(mData);
    }

}
