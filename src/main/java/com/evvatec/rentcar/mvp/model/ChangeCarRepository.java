/*
 * Submits a code change for a car through CarManagerService.changeErCode and returns the
 * Observable unchanged.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.service.CarManagerService;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ChangeCarRepository implements IModel {
    private IRepositoryManager mManager;

    public ChangeCarRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    /**
     * The params map passes through untouched, and the result payload is an untyped Object.
     */
    public Observable<BaseJson<Object>> changeErCode(HashMap<String, Object> params) {
        return mManager.createRetrofitService(CarManagerService.class).changeErCode(params);
    }
    @Override
    public void onDestroy() {

    }
}
