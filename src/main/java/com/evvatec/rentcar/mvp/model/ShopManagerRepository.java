/*
 * Model for the merchant management list. It wraps one paged CarManagerService query and returns
 * the Observable as-is, adding the static BaseActivity.id to the caller's page and trueno.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.ShopManageBean;
import com.evvatec.rentcar.mvp.model.api.service.CarManagerService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 商户管理
 */
public class ShopManagerRepository implements IModel {
    private IRepositoryManager mManager;

    public ShopManagerRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    //商户管理
    public Observable<BaseJson<ShopManageBean>> getManageListData(int page, int trueno) {
        // BaseActivity.id is read each time this runs, so the request carries whatever value it
        // holds at that moment and it has to be set first.
        return mManager.createRetrofitService(CarManagerService.class)
                .getManageListData(page, trueno, BaseActivity.id);
    }
}
