/*
 * Searches a paged company list through the user-center Retrofit service built from the injected
 * manager, and returns the request unsubscribed.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.PersonCompanyDataBean;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class HumanConpanyRepository implements IModel {
    private IRepositoryManager mManager;

    public HumanConpanyRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<PersonCompanyDataBean>> getCompanyList(String keyword, int has, int page, int limit) {
        // All four arguments pass straight through, so the keyword, the has filter and the paging
        // are set entirely by the caller.
        return mManager.createRetrofitService(UserCenterService.class).getCompanyList(keyword, has, page, limit);

    }
}
