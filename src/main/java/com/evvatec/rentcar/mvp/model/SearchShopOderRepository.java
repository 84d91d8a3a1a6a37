/*
 * Searches store orders by filter and runs actions on one order at a time through
 * CarManagerService. Only the search adds a value of its own, the static BaseActivity.id. The
 * action methods send just the ids they are given.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.ShopOderBean;
import com.evvatec.rentcar.mvp.model.api.service.CarManagerService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class SearchShopOderRepository implements IModel {
    private IRepositoryManager mManager;

    public SearchShopOderRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    public Observable<BaseJson<ShopOderBean>> getCarOder(String special_type, String type, String status, int page, int pageSize, String search, String start_day, String end_day) {
        // Reorders the arguments for the service: search comes before BaseActivity.id, and
        // pageSize moves after it, ahead of the date range. start_day and end_day keep their order
        // at the end.
        return mManager.createRetrofitService(CarManagerService.class).getCarOder(special_type, type, status, page, search, BaseActivity.id, pageSize, start_day, end_day);
    }

    public Observable<BaseJson<Object>> shopCancel(int id) {
        // This and the other single-id actions below send nothing but the id.
        return mManager.createRetrofitService(CarManagerService.class).shopCancel(id);
    }

    public Observable<BaseJson<Object>> confirmPick(int id) {
        return mManager.createRetrofitService(CarManagerService.class).confirmPick(id);
    }
    //门店发起退款申请
    public Observable<BaseJson<Object>>refundCleaner(int id,int shopId){
        // Unlike the search, the shop id here comes from the caller, not from BaseActivity.id.
        return  mManager.createRetrofitService(CarManagerService.class).refundCleaner(id, shopId);
    }
    //客服强制还车接口
    public Observable<BaseJson<Object>>shopForcedReturn(int id){
        // Only the order id is sent, as with the cancel and pickup calls.
        return  mManager.createRetrofitService(CarManagerService.class).shopForcedReturn(id);
    }

    //门店同意退车
    public Observable<BaseJson<Object>>shopAgreeReturnCar(int id){
        return  mManager.createRetrofitService(CarManagerService.class).shopAgreeReturnCar(id);
    }
    //门店拒绝退车
    public Observable<BaseJson<Object>>shopRefuseReturnCar(int id){
        return mManager.createRetrofitService(CarManagerService.class).shopRefuseReturnCar(id);
    }

    @Override
    public void onDestroy() {

    }
}
