/*
 * Fetches the detail of one balance entry through UserCenterService.moneyInfo. The order id is
 * sent as a String, while BalanceDetailBean.getOrder_id is an int, so an int id must be turned
 * into text first.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BalanceDetailBean;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class BalanceDetailRepository implements IModel {
    private IRepositoryManager mManager;

    public BalanceDetailRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<BalanceDetailBean>> moneyInfo(String order_id) {
        return mManager.createRetrofitService(UserCenterService.class).moneyInfo(order_id);
    }
}
