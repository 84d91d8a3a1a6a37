/*
 * Builds two server calls for one mobile number. One requests a verification code and the other
 * checks a mobile and code pair. Each fetches a Retrofit service from the repository manager on
 * every call and returns an Observable that does nothing until it is subscribed.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.ToLoginBean;
import com.evvatec.rentcar.mvp.model.api.service.LoginRegisterService;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class UpdatePwdForCodeRepository implements IModel {
    private IRepositoryManager mManager;

    public UpdatePwdForCodeRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    //获取验证码
    public Observable<BaseJson<Object>> sendCode(String mobile, int type) {
        // The code request sends mobile and type as one map, while the check passes its two values
        // as separate arguments.
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("type", type);
        return mManager.createRetrofitService(LoginRegisterService.class).sendCode(map);
    }

    //校验验证码
    public Observable<BaseJson<ToLoginBean>> checkForget(String mobile, String code) {
        return mManager.createRetrofitService(LoginRegisterService.class).checkForget(mobile, code);
    }

    @Override
    public void onDestroy() {
    }
}
