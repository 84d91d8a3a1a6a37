/*
 * Model layer for sign-up. It sends a verification code request and registers a mobile number
 * together with a code and a recommend code, both through the login/register Retrofit service.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.ToLoginBean;
import com.evvatec.rentcar.mvp.model.api.service.LoginRegisterService;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class RegisterRepository implements IModel {

    private IRepositoryManager mManager;

    public RegisterRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<ToLoginBean>> register(String mobile, String code, String recommend_code){
        return mManager.createRetrofitService(LoginRegisterService.class).register(mobile, code, recommend_code);
    }

    public Observable<BaseJson<Object>> sendCode(String params, int type){
        // The request body is built here, so callers pass only two values. For example,
        // sendCode(m, 2) sends the map {mobile=m, type=2}, and the service receives that map.
        HashMap<String ,Object>map = new HashMap<>();
        map.put("mobile", params);
        map.put("type", type);

        return mManager.createRetrofitService(LoginRegisterService.class).sendCode(map);
    }
}
