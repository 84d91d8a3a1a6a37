/*
 * Gathers the order-management calls: filtered listing, state changes on an order, classification
 * lookups, cleaning, and contract creation or editing. Every method resolves a service from the
 * shared repository manager at call time and returns its Observable unchanged, so none of them
 * subscribe, retry or switch threads. Most calls go to OrderService; createContract alone uses
 * CarManagerService. The map-based methods forward the caller's HashMap, so the presenter sets the
 * key names and values.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.ChooseBean;
import com.evvatec.rentcar.mvp.model.api.bean.CreatePDFBean;
import com.evvatec.rentcar.mvp.model.api.bean.OrderManagerBean;
import com.evvatec.rentcar.mvp.model.api.service.CarManagerService;
import com.evvatec.rentcar.mvp.model.api.service.OrderService;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ChildOrderRepository implements IModel {
    private IRepositoryManager mManager;

    public ChildOrderRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * Page is moved ahead of type, the size is fixed at 10 and the static BaseActivity.id is
     * appended when called. The pay_type list goes through as one argument, so how several values
     * are encoded is left to the service declaration.
     */
    public Observable<BaseJson<OrderManagerBean>> getOrderList(String status, String keyword, String type, String start_day, String end_day, List<String> pay_type, int page) {
        return mManager.createRetrofitService(OrderService.class).getOrderList(status, keyword, page, type, start_day, end_day, pay_type, 10, BaseActivity.id);
    }

    public Observable<BaseJson<Object>> operateOrder(HashMap<String, Object> map) {
        return mManager.createRetrofitService(OrderService.class).operateOrder(map);
    }

    /**
     * Reaches the service's carBack, while carBack below reaches orderBack, so the local and
     * remote names do not line up.
     */
    public Observable<BaseJson<Object>> operateRunedOrder(HashMap<String, Object> map) {
        return mManager.createRetrofitService(OrderService.class).carBack(map);
    }

    public Observable<BaseJson<Object>> carBack(HashMap<String, Object> map) {
        return mManager.createRetrofitService(OrderService.class).orderBack(map);
    }

    public Observable<BaseJson<Object>> carClassificationBack(HashMap<String, Object> map) {
        return mManager.createRetrofitService(OrderService.class).carClassificationBack(map);
    }

    public Observable<BaseJson<Object>> orderBackLose(HashMap<String, Object> map) {
        return mManager.createRetrofitService(OrderService.class).orderBackLose(map);
    }

    public Observable<BaseJson<Object>> orderCompleted(HashMap<String, Object> map) {
        return mManager.createRetrofitService(OrderService.class).orderCompleted(map);
    }


    public Observable<BaseJson<Object>> refuse(HashMap<String, Object> map) {
        return mManager.createRetrofitService(OrderService.class).refuse(map);
    }

    /**
     * Unlike the list calls, this sends no page or BaseActivity.id; only the two ints are
     * forwarded, in the order received.
     */
    public Observable<BaseJson<List<ChooseBean>>> classification(int id, int oder_type) {
        return mManager.createRetrofitService(OrderService.class).classification(id, oder_type);
    }

    public Observable<BaseJson<Object>> cleanerOder(HashMap<String, Object> map) {
        return mManager.createRetrofitService(OrderService.class).cleanerOder(map);
    }

    /**
     * The only method here that uses CarManagerService; the order id is sent alone.
     */
    public Observable<BaseJson<CreatePDFBean>> createContract(String order_id) {
        return mManager.createRetrofitService(CarManagerService.class).createContract(order_id);
    }

    public Observable<BaseJson<Object>> editContract(HashMap<String, Object> map) {
        return mManager.createRetrofitService(OrderService.class).editContract(map);
    }


    @Override
    public void onDestroy() {

    }


}
