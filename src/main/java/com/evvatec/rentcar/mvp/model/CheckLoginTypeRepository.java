/*
 * Gathers the requests needed around login type checking: paged news, company info, common
 * settings and the version for a given type. Three of them use UserCenterService and one uses
 * LoginRegisterService, each built on demand through the injected IRepositoryManager. No call
 * depends on another's result here.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CommonBean;
import com.evvatec.rentcar.mvp.model.api.bean.NewsBean;
import com.evvatec.rentcar.mvp.model.api.bean.UserInfoBean;
import com.evvatec.rentcar.mvp.model.api.bean.VersionBean;
import com.evvatec.rentcar.mvp.model.api.service.LoginRegisterService;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class CheckLoginTypeRepository implements IModel {
    private IRepositoryManager mManager;

    public CheckLoginTypeRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    /**
     * The page size is fixed at 10, and the caller supplies only the page number.
     */
    public Observable<BaseJson<NewsBean>> news(int page){
        return mManager.createRetrofitService(UserCenterService.class).news(page,10);
    }

    public Observable<BaseJson<UserInfoBean>> companyInfo(){
        return mManager.createRetrofitService(UserCenterService.class).companyInfo();
    }

    /**
     * The method name differs from the request it makes, which is LoginRegisterService.commSetter.
     * It is the only call here that uses that service.
     */
    public Observable<BaseJson<CommonBean>> business(){
        return mManager.createRetrofitService(LoginRegisterService.class).commSetter();
    }

    /**
     * The type string is forwarded unchanged to getVersion.
     */
    public Observable<BaseJson<VersionBean>> getVersion(String type){
        return mManager.createRetrofitService(UserCenterService.class).getVersion(type);
    }

    @Override
    public void onDestroy() {

    }
}
