/*
 * Model for switching shops. It loads the shop list by calling UserCenterService.mainData with the
 * caller's area id and returns the Observable, a BaseJson wrapping a List of ShopBean, unchanged.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.ShopBean;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 商家切换
 */
public class ShopSwitchRepository implements IModel {
    private IRepositoryManager mManager;

    public ShopSwitchRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * 商户列表
     */
    public Observable<BaseJson<List<ShopBean>>> getShopList(String rental_area_id) {
        // The service method called is mainData, not a list-specific call, and rental_area_id is
        // its only argument, forwarded without checks.
        return mManager.createRetrofitService(UserCenterService.class)
                .mainData(rental_area_id);
    }


}
