/*
 * Model for the forgot-password flow: sendCode asks for a verification code for a mobile number,
 * and checkForget submits that number with the code, replying with a ToLoginBean.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.ToLoginBean;
import com.evvatec.rentcar.mvp.model.api.service.LoginRegisterService;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ForgotPwdRepository implements IModel {
    private IRepositoryManager mManager;

    public ForgotPwdRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<Object>> sendCode(String mobile, int type) {
        // Packs mobile and type into a map under the keys "mobile" and "type", with type kept as
        // an Integer value.
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("type", type);
        return mManager.createRetrofitService(LoginRegisterService.class).sendCode(map);
    }

    /**
     * Unlike sendCode, the mobile and code go as separate arguments rather than in a map.
     */
    public Observable<BaseJson<ToLoginBean>> checkForget(String mobile, String code) {
        return mManager.createRetrofitService(LoginRegisterService.class).checkForget(mobile, code);
    }
}
