/*
 * Model layer for a payment screen. It submits a policy payment built by the caller as a map and
 * pages through balance records of a single type, each through its own Retrofit service.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BalanceBean;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.PayBean;
import com.evvatec.rentcar.mvp.model.api.service.PayService;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class PayAllRepository implements IModel {

    private IRepositoryManager mManager;

    public PayAllRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<PayBean>> policyPay(HashMap<String, Object> mJsonObject){
        return mManager.createRetrofitService(PayService.class).policyPay(mJsonObject);
    }

    public Observable<BaseJson<BalanceBean>> businessMoney(int type, int page){
        // This overload takes one int type with the page size fixed at 10 and no time range. It
        // differs from the list-and-dates form used by the balance repository.
        return mManager.createRetrofitService(UserCenterService.class).businessMoney(type, page, 10);
    }
}
