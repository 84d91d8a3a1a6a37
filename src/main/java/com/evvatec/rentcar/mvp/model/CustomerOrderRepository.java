/*
 * Requests commission orders through UserCenterService, passing one caller-built map as the whole
 * query and returning the Observable untouched.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CommissionOrderBean;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class CustomerOrderRepository implements IModel {
    private IRepositoryManager mManager;

    public CustomerOrderRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * Any paging or filter values must already be in the map; this method adds nothing, neither a
     * page size nor BaseActivity.id.
     */
    public Observable<BaseJson<CommissionOrderBean>> commissionOrder(HashMap<String, Object> map) {
        return mManager.createRetrofitService(UserCenterService.class).commissionOrder(map);
    }


    @Override
    public void onDestroy() {

    }

}
