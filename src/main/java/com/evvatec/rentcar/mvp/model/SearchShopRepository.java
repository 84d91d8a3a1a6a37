/*
 * Pages the goods list with a search term and toggles goods on or off sale. Both requests go
 * through CarManagerService, fetched from the repository manager.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.ShopGoodsBean;
import com.evvatec.rentcar.mvp.model.api.service.CarManagerService;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class SearchShopRepository implements IModel {
    private IRepositoryManager mManager;

    public SearchShopRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }


    /**
     * 获取商品列表
     **/
    public Observable<BaseJson<ShopGoodsBean>> getShopList(int page,int pageSize,String search) {
        // Passes four arguments, with BaseActivity.id last. It has no fixed type value like the 2
        // that the banner repository sends.
        return mManager.createRetrofitService(CarManagerService.class).getShopList(page,pageSize,search, BaseActivity.id);
    }

    /**
     * 商品上下架
     **/
    public Observable<BaseJson<Object>>setShopChange(HashMap<String,Object> params){
        // The caller's map decides the on/off change; nothing is added.
        return mManager.createRetrofitService(CarManagerService.class).setShopChange(params);
    }
    @Override
    public void onDestroy() {

    }
}
