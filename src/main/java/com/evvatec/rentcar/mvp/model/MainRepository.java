/*
 * Feeds the main screen with company info, common settings, a version check and a shop list by
 * type. The business method uses LoginRegisterService and the rest use UserCenterService, each
 * built from the injected manager and returned unsubscribed. The calls share no state and can run
 * in any order.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CommonBean;
import com.evvatec.rentcar.mvp.model.api.bean.ShopBean;
import com.evvatec.rentcar.mvp.model.api.bean.UserInfoBean;
import com.evvatec.rentcar.mvp.model.api.bean.VersionBean;
import com.evvatec.rentcar.mvp.model.api.service.LoginRegisterService;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MainRepository implements IModel {
    private IRepositoryManager mManager;

    public MainRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<UserInfoBean>> companyInfo() {
        return mManager.createRetrofitService(UserCenterService.class).companyInfo();
    }

    public Observable<BaseJson<CommonBean>> business() {
        // Although this method is named business, it calls commSetter on LoginRegisterService. It
        // is the only request in this class that does not go to UserCenterService.
        return mManager.createRetrofitService(LoginRegisterService.class).commSetter();
    }

    public Observable<BaseJson<VersionBean>> getVersion(String id) {
        return mManager.createRetrofitService(UserCenterService.class).getVersion(id);
    }

    public Observable<BaseJson<List<ShopBean>>> mainData(String type) {
        return mManager.createRetrofitService(UserCenterService.class).mainData(type);
    }

}
