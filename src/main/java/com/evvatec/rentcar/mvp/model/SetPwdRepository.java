/*
 * Handles password change, registration and verification-code requests through
 * LoginRegisterService. Password change takes a caller map and registration takes plain strings.
 * Only sendCode builds its own map.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.ToLoginBean;
import com.evvatec.rentcar.mvp.model.api.service.LoginRegisterService;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class SetPwdRepository implements IModel {
    private IRepositoryManager mManager;

    public SetPwdRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * 修改密码
     */
    public Observable<BaseJson<Object>> updatePwd(HashMap<String, Object> mJsonObject) {
        // The whole request comes from the caller's map, unchanged.
        return mManager.createRetrofitService(LoginRegisterService.class).updatePwd(mJsonObject);
    }

    /**
     * 注册
     */
    public Observable<BaseJson<ToLoginBean>> register( String mobile, String code,String agent) {
        // mobile, code and agent are sent in this order, with no checks here.
        return mManager.createRetrofitService(LoginRegisterService.class).register( mobile, code,agent);
    }

    //获取验证码
    public Observable<BaseJson<Object>> sendCode(String mobile, int type) {
        // A new map is built on each call with exactly two keys, mobile and type, so nothing
        // carries over between requests.
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        // type is autoboxed to an Integer in the map, so it is stored as a number, not as text.
        map.put("type",type);
        return mManager.createRetrofitService(LoginRegisterService.class).sendCode(map);
    }

    @Override
    public void onDestroy() {

    }
}
