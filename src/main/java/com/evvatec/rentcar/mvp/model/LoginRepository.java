/*
 * Sends a login map through the login and register Retrofit service built from the injected
 * manager, and returns the request unsubscribed, yielding a ToLoginBean.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.ToLoginBean;
import com.evvatec.rentcar.mvp.model.api.service.LoginRegisterService;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class LoginRepository implements IModel {
    private IRepositoryManager mManager;

    public LoginRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<ToLoginBean>> login(HashMap<String, Object> mJsonObject) {
        // The map is passed exactly as the caller built it, and nothing here stores the returned
        // login data.
        return mManager.createRetrofitService( LoginRegisterService.class).login(mJsonObject);
    }
}
