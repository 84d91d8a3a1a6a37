/*
 * Loads a shop list by type and submits update and contract requests built as maps, each through
 * the user-center Retrofit service from the injected manager.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.ShopBean;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MainShopAdministrationRepository implements IModel {
    private IRepositoryManager mManager;

    public MainShopAdministrationRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<List<ShopBean>>> mainData(String type) {
        // This issues the same service call as MainRepository.mainData for a given type.
        return mManager.createRetrofitService(UserCenterService.class).mainData(type);
    }

    public Observable<BaseJson<Object>> toUpdate(HashMap<String, Object> map) {
        return mManager.createRetrofitService(UserCenterService.class).toUpdate(map);
    }

    public Observable<BaseJson<Object>> toContract(HashMap<String, Object> map) {
        // As with toUpdate, the map is sent unchanged, and the reply body is an untyped Object.
        return mManager.createRetrofitService(UserCenterService.class).toContract(map);
    }
}
