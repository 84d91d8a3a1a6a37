/*
 * Fetches the bound withdrawal accounts, fetches authorization info, and submits an account
 * binding. Each method asks the repository manager for the user-center Retrofit service and
 * returns that service's Observable unchanged. Nothing is subscribed here, so threading, error
 * handling and disposal stay with the caller. The class keeps no state beyond the manager, so
 * onDestroy has nothing to release.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.BindingListBean;
import com.evvatec.rentcar.mvp.model.api.bean.authInfoBean;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class WithdrawalRepository implements IModel {
    private IRepositoryManager mManager;

    public WithdrawalRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }
    //提现申请
    public Observable<BaseJson<BindingListBean>> getBindingList() {
        return mManager.createRetrofitService(UserCenterService.class).getBindingList();
    }

    //提现申请 需获取提现说明
    public Observable<BaseJson<authInfoBean>> authInfo() {
        return mManager.createRetrofitService(UserCenterService.class).authInfo();
    }


    //绑定账号
    public Observable<BaseJson<Object>> bind_withdrawal(HashMap<String,Object> params) {
        // The map goes to the service as is; its keys and values are not checked here.
        return mManager.createRetrofitService(UserCenterService.class).bind_withdrawal(params);
    }

}
