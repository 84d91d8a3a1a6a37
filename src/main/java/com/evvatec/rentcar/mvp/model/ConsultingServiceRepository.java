/*
 * Pages through news items via UserCenterService and returns the call's Observable unchanged for
 * the caller to subscribe to.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.NewsBean;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ConsultingServiceRepository implements IModel {
    private IRepositoryManager mManager;

    public ConsultingServiceRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * Only the page number varies; the page size is fixed at 10 and callers cannot change it.
     */
    public Observable<BaseJson<NewsBean>> news(int page) {
        return mManager.createRetrofitService(UserCenterService.class).news(page,10);
    }


    @Override
    public void onDestroy() {

    }

}
