/*
 * Groups the per-car requests on CarManagerService: reading details, deleting the car, creating
 * and deleting a fence, and changing disposal, retrieve and shelves state. Each method builds the
 * service through the injected IRepositoryManager and returns its Observable untouched. It adds no
 * state, caching or ordering between calls.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CarInfoBean;
import com.evvatec.rentcar.mvp.model.api.service.CarManagerService;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class CarDetailRepository implements IModel {
    private IRepositoryManager mManager;

    public CarDetailRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    /**
     * Same request as CarLocationRepository.carInfo, keyed by the car id string.
     */
    public Observable<BaseJson<CarInfoBean>> carInfo(String id) {
        return mManager.createRetrofitService(CarManagerService.class).carInfo(id);
    }

    public Observable<BaseJson<Object>> carDel(String id) {
        return mManager.createRetrofitService(CarManagerService.class).carDel(id);
    }
    /**
     * The caller builds this map. Its keys and values reach the service unchanged, so their names
     * must match what CarManagerService.fanceCreate expects. The same holds for the other
     * map-taking methods below.
     */
    public Observable<BaseJson<Object>> fanceCreate(HashMap<String, Object> params) {
        return mManager.createRetrofitService(CarManagerService.class).fanceCreate(params);
    }
    public Observable<BaseJson<Object>> fanceDel(HashMap<String, Object> params) {
        return mManager.createRetrofitService(CarManagerService.class).fanceDel(params);
    }
    /**
     * Returns only an untyped Object payload, so the caller learns the outcome from the BaseJson
     * wrapper.
     */
    public Observable<BaseJson<Object>> disposalStatus(HashMap<String, Object> params) {
        return mManager.createRetrofitService(CarManagerService.class).disposalStatus(params);
    }
    public Observable<BaseJson<Object>> retrieve(HashMap<String, Object> params) {
        return mManager.createRetrofitService(CarManagerService.class).retrieve(params);
    }
    public Observable<BaseJson<Object>> shelves(HashMap<String, Object> params) {
        return mManager.createRetrofitService(CarManagerService.class).shelves(params);
    }
    @Override
    public void onDestroy() {

    }
}
