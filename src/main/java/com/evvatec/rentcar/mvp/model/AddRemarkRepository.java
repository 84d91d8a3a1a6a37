/*
 * Sends a remark as a field map through CarManagerService.remarkAdd. The reply data is typed
 * Object, so only code and msg carry typed meaning.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.service.CarManagerService;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class AddRemarkRepository implements IModel {
    private IRepositoryManager mManager;

    public AddRemarkRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<Object>> remarkAdd(HashMap<String, Object> map) {
        return mManager.createRetrofitService(CarManagerService.class).remarkAdd(map);
    }
}
