/*
 * Sends a toggle request through UserCenterService, using the caller's map as the request data.
 * The resulting Observable is returned without scheduling or error handling.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class CommissionRepository implements IModel {
    private IRepositoryManager mManager;

    public CommissionRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * The caller chooses the keys in data; this method adds none.
     */
    public Observable<BaseJson<Object>> toggle(HashMap<String, Object> data) {
        return mManager.createRetrofitService(UserCenterService.class).toggle(data);

    }

    @Override
    public void onDestroy() {

    }

}
