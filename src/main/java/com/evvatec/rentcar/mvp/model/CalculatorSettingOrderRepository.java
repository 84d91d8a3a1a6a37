/*
 * Wraps two UserCenterService calls for the counter order price settings: one reads the current
 * price list and one sends edited prices back. Each call builds the service through the injected
 * IRepositoryManager and returns its Observable unchanged. Scheduling, subscription and error
 * handling are left to the caller.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.SettingOrderBean;
import com.evvatec.rentcar.mvp.model.api.bean.SettingOrderBeanList;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class CalculatorSettingOrderRepository implements IModel {
    private IRepositoryManager mManager;

    public CalculatorSettingOrderRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }


    public Observable<BaseJson<List<SettingOrderBean>>> getCounterOrderPriceList(){
        return mManager.createRetrofitService(UserCenterService.class).getCounterOrderPriceList();
    }

    /**
     * The whole SettingOrderBeanList goes out in one call. The reply's payload is typed Object, so
     * no result data is typed here.
     */
    public Observable<BaseJson<Object>> editPrice(SettingOrderBeanList parmas){
        return mManager.createRetrofitService(UserCenterService.class).editPrice(parmas);
    }



    @Override
    public void onDestroy() {

    }
}
