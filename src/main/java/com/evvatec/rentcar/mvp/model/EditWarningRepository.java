/*
 * Adds a remark to a car by packing the car id, the order id and the text into a request map for
 * the car-manager service.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.service.CarManagerService;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class EditWarningRepository implements IModel {
    private IRepositoryManager mManager;

    public EditWarningRepository(IRepositoryManager manager) {
        mManager = manager;
    }

    public Observable<BaseJson<Object>> carAddRemark(String id, String order_id, final String content) {
        // The keys must match the names the endpoint reads; a null argument is stored as a null
        // value, since HashMap accepts nulls.
        HashMap<String, Object> map = new HashMap<>();
        map.put("car_id",id);
        map.put("order_id",order_id);
        map.put("content",content);
        return mManager.createRetrofitService(CarManagerService.class)
                .carAddRemark(map);
    }

    @Override
    public void onDestroy() {

    }
}
