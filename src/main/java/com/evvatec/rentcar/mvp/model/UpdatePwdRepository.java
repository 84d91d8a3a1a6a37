/*
 * Model for resetting the password: the caller's map goes unchanged to
 * LoginRegisterService.updatePwd, and the Observable is returned.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.service.LoginRegisterService;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 重置密码
 */
public class UpdatePwdRepository implements IModel {
    private IRepositoryManager mManager;

    public UpdatePwdRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * No fields are added, hashed or checked here, so whatever the caller puts in the map is
     * exactly what the service receives.
     */
    public Observable<BaseJson<Object>> updatePwd(HashMap<String,Object> mJsonObject) {
        return mManager.createRetrofitService(LoginRegisterService.class)
                .updatePwd(mJsonObject);
    }


}
