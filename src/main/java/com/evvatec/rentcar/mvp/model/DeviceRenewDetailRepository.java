/*
 * Fetches the policy details for one device code from the backend through the UserCenterService
 * Retrofit interface, and returns the response as an RxJava Observable.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.PolocyInfoBean;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class DeviceRenewDetailRepository implements IModel {
    private IRepositoryManager mManager;

    public DeviceRenewDetailRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }


    /**
     * device_code is passed on unchanged, and the service is requested from the manager on every
     * call rather than kept in a field.
     */
    public Observable<BaseJson<PolocyInfoBean>>policyInfo(String device_code){

        return mManager.createRetrofitService(UserCenterService.class).policyInfo(device_code);
    }

    @Override
    public void onDestroy() {

    }
}
