/*
 * Model layer that fetches one page of comment records, filtered by a status, by calling the
 * user-center Retrofit service obtained from the injected repository manager.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.AppRaiseBean;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MyAppraiseRepository implements IModel {

    private IRepositoryManager mManager;

    public MyAppraiseRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

        public Observable<BaseJson<AppRaiseBean>> comment(int status, int page){
        // The page size is fixed at 10, and the user id is read from the static BaseActivity.id
        // each time this runs, so that field must already be set.
        return mManager.createRetrofitService(UserCenterService.class).comment(status, page, 10, BaseActivity.id);
    }
}
