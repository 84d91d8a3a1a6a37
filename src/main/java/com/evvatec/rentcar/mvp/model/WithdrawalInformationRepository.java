/*
 * Model for withdrawal details. It lists bound withdrawal accounts, reads the real-name
 * verification status and binds a new account, all through UserCenterService. Each method gets the
 * service when called and returns its Observable as is.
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

/**
 * 提现资料
 */
public class WithdrawalInformationRepository implements IModel {
    private IRepositoryManager mManager;

    public WithdrawalInformationRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }
    /**
     * 提现绑定列表
     */
    public Observable<BaseJson<BindingListBean>> getBindingList() {
        return mManager.createRetrofitService(UserCenterService.class)
                .getBindingList();
    }
    /**
     * 获取实名认证状态详情
     */
    public Observable<BaseJson<authInfoBean>> authInfo() {
        // Takes no arguments, like getBindingList; the result is a BaseJson wrapping authInfoBean.
        return mManager.createRetrofitService(UserCenterService.class)
                .authInfo();
    }
    /**
     * 绑定提现账户
     */
    public Observable<BaseJson<Object>> bind_withdrawal(HashMap<String,Object> mMap) {
        // This is the only method here that takes input; the caller's map goes through unchanged,
        // and the response is typed only as BaseJson<Object>.
        return mManager.createRetrofitService(UserCenterService.class)
                .bind_withdrawal(mMap);
    }

}
