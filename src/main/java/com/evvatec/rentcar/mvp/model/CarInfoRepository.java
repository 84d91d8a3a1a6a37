/*
 * Reads a car's details by id through carInfoForEr and submits a change through carChange. Both
 * calls go to CarManagerService, obtained from the injected IRepositoryManager.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CarInfoBean;
import com.evvatec.rentcar.mvp.model.api.service.CarManagerService;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class CarInfoRepository implements IModel {
    private IRepositoryManager mManager;

    public CarInfoRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    public Observable<BaseJson<CarInfoBean>> carInfoForEr(String id) {
        return mManager.createRetrofitService(CarManagerService.class).carInfoForEr(id);
    }
    /**
     * The params map is passed through unchanged; the caller must supply every field the service
     * needs.
     */
    public Observable<BaseJson<Object>> carChange(HashMap<String, Object> params) {
        return mManager.createRetrofitService(CarManagerService.class).carChange(params);
    }


    @Override
    public void onDestroy() {

    }
}
