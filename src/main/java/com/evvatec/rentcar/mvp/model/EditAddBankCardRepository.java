/*
 * Adds and edits bank card records through the user-center service and requests a verification
 * code through the login-register service. Every method builds its service from the shared manager
 * and returns the resulting Observable directly.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.service.LoginRegisterService;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class EditAddBankCardRepository implements IModel {
    private IRepositoryManager mManager;

    public EditAddBankCardRepository(IRepositoryManager manager) {
        mManager = manager;
    }

    /**
     * The parameter map goes straight into the request, so an empty or incomplete map is sent as
     * is and any rejection arrives only in the response.
     */
    public Observable<BaseJson<Object>> bankAdd(HashMap<String, Object> mJsonObject) {

        Observable<BaseJson<Object>> addBankMessage = mManager.createRetrofitService(UserCenterService.class)
                .bankAdd(mJsonObject);
        return addBankMessage;
    }

    public Observable<BaseJson<Object>> bankEdit(HashMap<String, Object> mJsonObject) {

        Observable<BaseJson<Object>> addBankMessage = mManager.createRetrofitService(UserCenterService.class)
                .bankEdit(mJsonObject);
        return addBankMessage;
    }

    public Observable<BaseJson<Object>> sendCode(String mobile,int type) {

        HashMap<String, Object> map = new HashMap<>();
        return mManager.createRetrofitService(LoginRegisterService.class)
                .sendCode(map);
    }
    @Override
    public void onDestroy() {

    }
}
