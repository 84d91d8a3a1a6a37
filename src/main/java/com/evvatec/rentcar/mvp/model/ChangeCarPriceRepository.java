/*
 * Submits a car price change through CarManagerService.changePrice and returns the Observable,
 * whose payload is an untyped Object.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.service.CarManagerService;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ChangeCarPriceRepository implements IModel {
    private IRepositoryManager mManager;

    public ChangeCarPriceRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    /**
     * The caller-built map is forwarded as is, so its keys must match what the service expects.
     */
    public Observable<BaseJson<Object>> changePrice(HashMap<String, Object> params) {
        return mManager.createRetrofitService(CarManagerService.class).changePrice(params);
    }
    @Override
    public void onDestroy() {

    }
}
