/*
 * Checks the app version for the settings screen through the user-center Retrofit service from the
 * injected manager, and returns the request unsubscribed.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.VersionBean;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MerchantSystemSetRepository implements IModel {
    private IRepositoryManager mManager;

    public MerchantSystemSetRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<VersionBean>> getVersion(String id) {
        // This is the same getVersion call as in MainRepository, and the id string is passed
        // through unchanged.
        return mManager.createRetrofitService(UserCenterService.class).getVersion(id);
    }

}
