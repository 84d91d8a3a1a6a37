/*
 * Requests a verification code and submits a withdrawal with a parameter map, both through the
 * user-center Retrofit service that the repository manager supplies on each call. The Observables
 * are returned unsubscribed, and nothing here makes send run before withdrawal.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class WithdrawalVerificationRepository implements IModel {
    private IRepositoryManager mManager;

    public WithdrawalVerificationRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }
    //获取验证码
    public Observable<BaseJson<Object>> send() {
        return mManager.createRetrofitService(UserCenterService.class).send();
    }

    //提交提现申请
    public Observable<BaseJson<Object>> withdrawal(HashMap<String,Object> params) {
        return mManager.createRetrofitService(UserCenterService.class).withdrawal(params);
    }
}
