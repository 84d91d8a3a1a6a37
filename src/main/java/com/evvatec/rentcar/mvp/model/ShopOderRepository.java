/*
 * Model for the merchant order list. It fetches pages of orders and offers the same per-order
 * actions as the detail screen: cancel, confirm pick-up, refund review, forced return, and agree
 * to or refuse a return. Every method gets CarManagerService from the repository manager when
 * called and returns its Observable as-is. The list query mixes the caller's filters with a fixed
 * empty string and the static BaseActivity.id.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.ShopOderBean;
import com.evvatec.rentcar.mvp.model.api.service.CarManagerService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 商家工作台
 */
public class ShopOderRepository implements IModel {
    private IRepositoryManager mManager;

    public ShopOderRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    //商家订单列表
    public Observable<BaseJson<ShopOderBean>> getCarOder(String sort, String type, String status, int page, int trueno) {
        // Arguments are reordered for the service. sort, type, status and page keep their order, a
        // fixed empty string fills the fifth slot, BaseActivity.id (read at call time) fills the
        // sixth, and trueno moves to the end.
        return mManager.createRetrofitService(CarManagerService.class)
                .getCarOder(sort, type, status, page, "", BaseActivity.id, trueno);
    }

    //取消订单
    public Observable<BaseJson<Object>> shopCancel(int id) {
        return mManager.createRetrofitService(CarManagerService.class)
                .shopCancel(id);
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
    //确认提车
    public Observable<BaseJson<Object>> confirmPick(int id) {
        return mManager.createRetrofitService(CarManagerService.class)
                .confirmPick(id);
    }
    //商家订单退款待商家审核时退款
    public Observable<BaseJson<Object>> refundCleaner(int id,int type) {
        // type goes through unchecked beside the order id, as in the detail screen's refund call.
        return mManager.createRetrofitService(CarManagerService.class)
                .refundCleaner(id,type);
    }
}
