/*
 * Model for one merchant order's detail screen. It loads the order and sends the actions taken on
 * it: cancel, confirm pick-up, refund review, forced return, agree to or refuse a return, and
 * offline payment. Every method fetches CarManagerService from the repository manager and returns
 * that call's Observable untouched, with no caching here, so the caller chooses threads and
 * handles errors. All methods take the order's int id except the offline collection call, which
 * takes a String id.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.ShopOderDetailsBean;
import com.evvatec.rentcar.mvp.model.api.service.CarManagerService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 商家工作台
 */
public class ShopOderDetailsRepository implements IModel {
    private IRepositoryManager mManager;

    public ShopOderDetailsRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    //订单详情
    public Observable<BaseJson<ShopOderDetailsBean>> getOderDetailsData(int id) {
        return mManager.createRetrofitService(CarManagerService.class)
                .getOderDetailsData(id);
    }

    //取消订单
    public Observable<BaseJson<Object>> shopCancel(int id) {
        // The action calls type their payload only as Object, so callers read the outcome from the
        // BaseJson wrapper rather than from a typed bean.
        return mManager.createRetrofitService(CarManagerService.class)
                .shopCancel(id);
    }

    //确认提车
    public Observable<BaseJson<Object>> confirmPick(int id) {
        return mManager.createRetrofitService(CarManagerService.class)
                .confirmPick(id);
    }

    //商家订单退款待商家审核时退款
    public Observable<BaseJson<Object>> refundCleaner(int id,int type) {
        // type is forwarded beside the order id without being checked by this class.
        return mManager.createRetrofitService(CarManagerService.class)
                .refundCleaner(id,type);
    }

    //强制还车
    public Observable<BaseJson<Object>> shopForcedReturn(int id) {
        return mManager.createRetrofitService(CarManagerService.class)
                .shopForcedReturn(id);
    }

    //同意还车
    public Observable<BaseJson<Object>> shopAgreeReturnCar(int id) {
        return mManager.createRetrofitService(CarManagerService.class)
                .shopAgreeReturnCar(id);
    }

    //拒绝还车
    public Observable<BaseJson<Object>> shopRefuseReturnCar(int id) {
        return mManager.createRetrofitService(CarManagerService.class)
                .shopRefuseReturnCar(id);
    }
    //线下收款
    public Observable<BaseJson<Object>> getOfflineCollection(String id) {
        // Unlike the other actions, the id arrives as a String and goes to
        // getShopOfflineCollection, so callers holding an int id must convert it first.
        return mManager.createRetrofitService(CarManagerService.class)
                .getShopOfflineCollection(id);
    }

}
