/*
 * Changes the shop phone number by forwarding the caller's parameter map to the user-center
 * editMobile endpoint and returning the Observable, which sends the request when it is subscribed.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class EditShopPhoneRepository implements IModel {
    private IRepositoryManager mManager;

    public EditShopPhoneRepository(IRepositoryManager manager) {
        mManager = manager;
    }

    public Observable<BaseJson<Object>> editMobile(HashMap<String, Object> params) {
        return mManager.createRetrofitService(UserCenterService.class)
                .editMobile(params);
    }

    @Override
    public void onDestroy() {

    }
}
