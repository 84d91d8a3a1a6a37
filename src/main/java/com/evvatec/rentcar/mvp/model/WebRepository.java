/*
 * Model for a generic web page: commonPage passes an alias to UserCenterService.commonPage and
 * returns an Observable of BaseJson<WebBean>, leaving the caller to subscribe and read the page
 * data.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.WebBean;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 网页
 */
public class WebRepository implements IModel {
    private IRepositoryManager mManager;

    public WebRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * 通用页面
     */
    public Observable<BaseJson<WebBean>> commonPage(String alias) {
        // The alias is the only input and is forwarded unchecked, so an unknown or empty alias
        // reaches the service as is.
        return mManager.createRetrofitService(UserCenterService.class)
                .commonPage(alias);
    }
}
