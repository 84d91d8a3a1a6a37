/*
 * Requests a calculator result from UserCenterService in two forms. Both take one order string and
 * both return CalculatorResultBean, so callers read the same result shape from either.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CalculatorResultBean;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class SalaryCalculatorRepository implements IModel {
    private IRepositoryManager mManager;

    public SalaryCalculatorRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    public Observable<BaseJson<CalculatorResultBean>> getCounterResult(String order){
        // order is passed as given, with no parsing or check here.
        return mManager.createRetrofitService(UserCenterService.class).getCounterResult(order);
    }

    public Observable<BaseJson<CalculatorResultBean>> getCounterOrderResult(String order){
        // Same input and result types as getCounterResult; only the service method differs.
        return mManager.createRetrofitService(UserCenterService.class).getCounterOrderResult(order);
    }

    @Override
    public void onDestroy() {

    }
}
