/*
 * Model layer that loads one news item's detail by passing a single string parameter to the
 * user-center Retrofit service.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.NewsInfoBean;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class NewsDetailRepository implements IModel {

    private IRepositoryManager mManager;

    public NewsDetailRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<NewsInfoBean>> newsInfo(String params){
        // The parameter goes through unchanged, so any empty or null value is left to the service
        // to handle.
        return mManager.createRetrofitService(UserCenterService.class).newsInfo(params);
    }
}
