/*
 * Loads a paged list of insurance policies through the user-center Retrofit service from the
 * injected manager, and returns it unsubscribed.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.InsuranceBean;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class InsuranceRepository implements IModel {
    private IRepositoryManager mManager;

    public InsuranceRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<InsuranceBean>> policys(int page) {
        // Page size is fixed at 10, so callers pass only the page number.
        return mManager.createRetrofitService(UserCenterService.class).policys(page, 10);
    }
}
