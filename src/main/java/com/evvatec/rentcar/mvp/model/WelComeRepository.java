/*
 * Model for the welcome screen: its single method fetches notices and configuration through
 * LoginRegisterService and returns the Observable of BaseJson<CommonBean> directly.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CommonBean;
import com.evvatec.rentcar.mvp.model.api.service.LoginRegisterService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 欢迎页
 */
public class WelComeRepository implements IModel {
    private IRepositoryManager mManager;

    public WelComeRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * 公告及配置信息
     * @return
     */
    public Observable<BaseJson<CommonBean>> business(){
        // The public method is named business, but the service method it calls is commSetter, and
        // the request takes no arguments.
        return mManager.createRetrofitService(LoginRegisterService.class)
                .commSetter();
    }


}
