/*
 * Loads the details of one goods item by id from CarManagerService.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.ShopDataDetails;
import com.evvatec.rentcar.mvp.model.api.service.CarManagerService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ShopDataDetailsRepository implements IModel {
    private IRepositoryManager mManager;

    public ShopDataDetailsRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * 获取商品详情
     */
    public Observable<BaseJson<ShopDataDetails>> getData(int id){
        // The public name getData maps to the service's getGoodsData. The id goes through
        // unchanged and no other value is added.
        return  mManager.createRetrofitService(CarManagerService.class).getGoodsData(id);
    }

    @Override
    public void onDestroy() {

    }
}
