/*
 * Serves a person add and edit form: it checks an ID card number and creates or updates a person
 * record from a map the caller builds. Each call builds its Retrofit service from the injected
 * manager and returns unsubscribed, and the calls share no state.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CheckPersonBean;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class HumanEditAndAddPersonRepository implements IModel {
    private IRepositoryManager mManager;

    public HumanEditAndAddPersonRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<CheckPersonBean>> checkUserIDCard(String idCard) {
        // The ID card string is sent as given, with no format check in this layer.
        return mManager.createRetrofitService(UserCenterService.class).checkUserIDCard(idCard);
    }

    public Observable<BaseJson<Object>> addTalentsPersonal(HashMap<String, Object> hashMap) {
        return mManager.createRetrofitService(UserCenterService.class).addTalentsPersonal(hashMap);
    }

    public Observable<BaseJson<Object>> editTalentsPersonal(HashMap<String, Object> hashMap) {
        // As with addTalentsPersonal, the map is sent unchanged, so the caller must put in
        // whatever identifies the record being edited.
        return mManager.createRetrofitService(UserCenterService.class).editTalentsPersonal(hashMap);
    }
}
