/*
 * Model for registration. It requests a verification code and submits the registration through
 * LoginRegisterService, returning each Observable unchanged. register passes its three strings as
 * separate arguments, while sendCode packs its inputs into a map first.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.ToLoginBean;
import com.evvatec.rentcar.mvp.model.api.service.LoginRegisterService;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 注册界面
 */
public class ToRegisterRepository implements IModel {
    private IRepositoryManager mManager;

    public ToRegisterRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * 注册
     * @param mobile
     * @param code
     * @return
     */
    public Observable<BaseJson<ToLoginBean>> register(String mobile,
                                                      String code,String city_code){
        // city_code goes last, after mobile and code, and none of the three is checked for null or
        // empty here.
        return mManager.createRetrofitService(LoginRegisterService.class)
                .register(mobile, code, city_code);
    }

    /**
     * 获取验证码
     * @param mobile
     * @return
     */
    public Observable<BaseJson<Object>> sendCode(String mobile, int type){
        // A new map is built on each call with exactly two keys, "mobile" and "type". type is
        // autoboxed to Integer, not converted to text.
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("type", type);
        return mManager.createRetrofitService(LoginRegisterService.class)
                .sendCode(map);
    }


}
