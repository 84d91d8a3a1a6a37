/*
 * Fetches and updates the company warning settings through the user-center Retrofit service. Each
 * call builds that service from the shared repository manager and returns its Observable untouched
 * for the presenter to subscribe to.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CompanyWarningBean;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class EarlyWarningRepository implements IModel {
    private IRepositoryManager mManager;

    public EarlyWarningRepository(IRepositoryManager manager) {
        mManager = manager;
    }

    /**
     * Takes no arguments; as with any Retrofit Observable, the request is sent only when the
     * returned Observable is subscribed.
     */
    public Observable<BaseJson<CompanyWarningBean>> companyWarning() {
        return mManager.createRetrofitService(UserCenterService.class)
                .companyWarning();
    }

    public Observable<BaseJson<Object>> companyWarningEdit(HashMap<String, Object> params) {
        return mManager.createRetrofitService(UserCenterService.class)
                .companyWarningEdit(params);
    }


    @Override
    public void onDestroy() {

    }
}
