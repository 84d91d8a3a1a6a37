/*
 * Fetches a page of goods and changes which goods item a car shows as its banner. Both requests go
 * through the CarManagerService proxy, which is fetched from the repository manager on each call.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.ShopGoodsBean;
import com.evvatec.rentcar.mvp.model.api.service.CarManagerService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ReplaceShopBannerRepository implements IModel {
    private IRepositoryManager mManager;

    public ReplaceShopBannerRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }
    /**
     * 车管类
     */
    public Observable<BaseJson<ShopGoodsBean>> getShopList(int page, int pageSize, String search) {
        // Adds two values the caller never supplies: the fixed 2 and the static BaseActivity.id.
        // The field is read at call time, so its value at that moment is what gets sent.
        return mManager.createRetrofitService(CarManagerService.class).getShopList(page,pageSize,search, 2,BaseActivity.id);
    }
    /**
     * Both ids are forwarded as given, with no check here.
     */
    public Observable<BaseJson<Object>>showChangeBanner(int car_id,int goods_id){
        return mManager.createRetrofitService(CarManagerService.class).showChangeBanner(car_id,goods_id);
    }

    @Override
    public void onDestroy() {

    }
}
