/*
 * Model layer for processed items. It lists them with the same carMake filter call that
 * PendingRepository uses and deletes one by its string id, both through the order Retrofit
 * service.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.PendingBean;
import com.evvatec.rentcar.mvp.model.api.service.OrderService;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ProcessedRepository implements IModel {

    private IRepositoryManager mManager;

    public ProcessedRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<Object>> deleteMake(String  id){
        // Delete takes a plain string id, whereas carMake below takes a filter map built by the
        // caller.
        return mManager.createRetrofitService(OrderService.class).deleteMake(id);
    }

    public Observable<BaseJson<List<PendingBean>>> carMake(HashMap<String, Object> carMake){
        return mManager.createRetrofitService(OrderService.class).carMake(carMake);
    }
}
