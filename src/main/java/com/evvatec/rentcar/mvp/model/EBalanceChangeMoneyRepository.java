/*
 * Sends a single finance price request to UserCenterService with a caller-built HashMap and
 * returns the Observable. The response data is untyped, so only the BaseJson wrapper is
 * meaningful.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class EBalanceChangeMoneyRepository implements IModel {
    private IRepositoryManager mManager;

    public EBalanceChangeMoneyRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * No keys are added or checked before forwarding.
     */
    public Observable<BaseJson<Object>>financePrice(HashMap<String,Object>map){
        return mManager.createRetrofitService(UserCenterService.class).financePrice(map);
    }

    @Override
    public void onDestroy() {

    }
}
