/*
 * Model layer behind the order detail screen. It reads an order and the user's authentication
 * info, and it sends each order action, such as status changes, vehicle handover, contracts,
 * remarks and completion, as its own request. Each method asks the shared repository manager for
 * the matching Retrofit service and returns the Observable without subscribing. Most calls use the
 * order service; authentication uses the user-center service, and remarks and contract creation
 * use the car-manager service. The only state is the manager, so this class imposes no call order;
 * any ordering of order steps is decided elsewhere.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.AuthenticBean;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CreatePDFBean;
import com.evvatec.rentcar.mvp.model.api.bean.OrderInfoBean;
import com.evvatec.rentcar.mvp.model.api.service.CarManagerService;
import com.evvatec.rentcar.mvp.model.api.service.OrderService;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class OrderDetailRepository implements IModel {

    /**
     * The only state this class holds. It is supplied once in the constructor and used by every
     * request method.
     */
    private IRepositoryManager mManager;

    public OrderDetailRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {
    }

    public Observable<BaseJson<OrderInfoBean>> orderInfo(String id){
        // The order id is a string and is passed through as is.
        return mManager.createRetrofitService(OrderService.class).orderInfo(id);
    }

    /**
     * 获取用户认证信息
     */
    public Observable<BaseJson<AuthenticBean>> businessInfo(){
        // This call takes no arguments, so this method does not choose which user's info is
        // returned.
        return mManager.createRetrofitService(UserCenterService.class).businessInfo();
    }

    /**
     * 订单操作
     * 接单，发车，完成订单
     */
    public Observable<BaseJson<Object>> operateOrder(HashMap<String, Object> mJsonObject){
        // The map is forwarded unchanged, and this method adds no keys to it.
        return mManager.createRetrofitService(OrderService.class).operateOrder(mJsonObject);
    }

    /**
     * 取车
     */
    public Observable<BaseJson<Object>> orderBack(HashMap<String, Object> mJsonObject){
        return mManager.createRetrofitService(OrderService.class).orderBack(mJsonObject);
    }

    /**
     * 取消订单
     */
    public Observable<BaseJson<Object>> refuse(HashMap<String, Object> mJsonObject){
        return mManager.createRetrofitService(OrderService.class).refuse(mJsonObject);
    }

    /**
     * 正在服务中的接单，完成订单
     */
    public Observable<BaseJson<Object>> operateRunedOrder(HashMap<String, Object> mJsonObject){
        return mManager.createRetrofitService(OrderService.class).operateRunedOrder(mJsonObject);
    }

    /**
     * 服务结束 --》还车
     */
    public Observable<BaseJson<Object>> carBack(HashMap<String, Object> mJsonObject){
        return mManager.createRetrofitService(OrderService.class).carBack(mJsonObject);
    }

    /**
     * 订单丢失
     */
    public Observable<BaseJson<Object>> orderBackLose(HashMap<String, Object> mJsonObject){
        return mManager.createRetrofitService(OrderService.class).orderBackLose(mJsonObject);
    }

    /**
     * 更换车辆
     */
    public Observable<BaseJson<Object>> carChange(HashMap<String, Object> mJsonObject){
        return mManager.createRetrofitService(OrderService.class).carChange(mJsonObject);
    }

    /**
     * 添加订单备注
     */
    public Observable<BaseJson<Object>> remarkAdd(HashMap<String, Object> params){
        // Unlike the order actions, remarks go through the car-manager service.
        return mManager.createRetrofitService(CarManagerService.class).remarkAdd(params);
    }

    /**
     * 生成合同
     */
    public Observable<BaseJson<CreatePDFBean>> createContract(String params){
        // This call takes a single string rather than a map, and the result is typed as
        // CreatePDFBean.
        return mManager.createRetrofitService(CarManagerService.class).createContract(params);
    }

    /**
     * 清洁
     */
    public Observable<BaseJson<Object>> cleanerOder(HashMap<String, Object> params){
        // Both this method and the service method are spelled cleanerOder, so renaming one means
        // renaming the other.
        return mManager.createRetrofitService(OrderService.class).cleanerOder(params);
    }

    /**
     * 编辑合同
     */
    public Observable<BaseJson<Object>> editContract(HashMap<String, Object> params){
        return mManager.createRetrofitService(OrderService.class).editContract(params);
    }

    /**
     * 订单结束
     */
    public Observable<BaseJson<Object>> orderCompleted(HashMap<String, Object> params){
        return mManager.createRetrofitService(OrderService.class).orderCompleted(params);
    }
}
