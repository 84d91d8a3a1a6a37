/*
 * Backs an order search screen. It pages the store order list and forwards each order action to
 * OrderService. Every method fetches the OrderService proxy from the repository manager per call.
 * Only getOrderList adds values of its own, the fixed page size and the static BaseActivity.id;
 * the other methods send the caller's map or ids unchanged.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.ChooseBean;
import com.evvatec.rentcar.mvp.model.api.bean.OrderManagerBean;
import com.evvatec.rentcar.mvp.model.api.service.OrderService;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class SearchRepository implements IModel {
    private IRepositoryManager mManager;

    public SearchRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * 门店订单列表, 每页10条
     *
     * @param status    订单状态
     * @param keyword   搜索关键字
     * @param type      订单类型
     * @param start_day 日期范围起始
     * @param end_day   日期范围结束
     * @param pay_type  支付方式
     * @param page      页码
     */
    public Observable<BaseJson<OrderManagerBean>> getOrderList(String status, String keyword, String type, String start_day, String end_day, List<String> pay_type, int page) {
        // Reorders the arguments for the service: page moves ahead of type, and the fixed 10 and
        // BaseActivity.id are added after pay_type. The 10 matches the page size in the doc
        // comment, so changing it changes how many rows each page returns.
        return mManager.createRetrofitService(OrderService.class).getOrderList(status, keyword, page, type, start_day, end_day, pay_type, 10, BaseActivity.id);
    }

    /**
     * 订单操作
     */
    public Observable<BaseJson<Object>> operateOrder(HashMap<String, Object> params) {
        // The caller's map is sent as is; the map decides which operation is run.
        return mManager.createRetrofitService(OrderService.class).operateOrder(params);
    }
    /**
     * 已完成订单操作
     */
    public Observable<BaseJson<Object>> operateRunedOrder(HashMap<String, Object> params) {
        // Goes through OrderService.carBack with the caller's map unchanged.
        return mManager.createRetrofitService(OrderService.class).carBack(params);
    }

    //还车
    public Observable<BaseJson<Object>> carBack(HashMap<String, Object> params) {
        // Goes through OrderService.orderBack, not a service method named carBack.
        return mManager.createRetrofitService(OrderService.class).orderBack(params);
    }

    //切换车型
    public Observable<BaseJson<Object>> carClassificationBack(HashMap<String, Object> params) {
        // Map forwarded unchanged to the service method of the same name.
        return mManager.createRetrofitService(OrderService.class).carClassificationBack(params);
    }

    //还车损失
    public Observable<BaseJson<Object>> orderBackLose(HashMap<String, Object> params){
        // Map forwarded unchanged to OrderService.orderBackLose.
        return mManager.createRetrofitService(OrderService.class).orderBackLose(params);
    }

    //订单完成
    public Observable<BaseJson<Object>> orderCompleted(HashMap<String, Object> params) {
        // Map forwarded unchanged to OrderService.orderCompleted.
        return mManager.createRetrofitService(OrderService.class).orderCompleted(params);
    }

    //拒绝退车
    public Observable<BaseJson<Object>>refuse(HashMap<String, Object> params){
        // Map forwarded unchanged to OrderService.refuse.
        return  mManager.createRetrofitService(OrderService.class).refuse(params);
    }

    //一车多状列表查询接口
    public Observable<BaseJson<List<ChooseBean>>>classification(int oderId,int shopId){
        // The order id and shop id are passed by position in this order, and the result is a list
        // of ChooseBean.
        return mManager.createRetrofitService(OrderService.class).classification(oderId,shopId);
    }
    /**
     * 已完成订单转义车
     */
    public Observable<BaseJson<Object>>cleanerOder(HashMap<String ,Object>params){
        // Map forwarded unchanged to OrderService.cleanerOder.
        return mManager.createRetrofitService(OrderService.class).cleanerOder(params);
    }


    @Override
    public void onDestroy() {

    }
}
