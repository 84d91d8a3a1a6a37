/*
 * Model calls for adding a vehicle: creating a car from a field map, linking a shop car through
 * goods id, code, VIN and hardware id, and uploading files. Each method gets a service from the
 * repository manager and returns its Observable, so nothing is sent until subscription.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.AddCarBean;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.service.CarManagerService;
import com.evvatec.rentcar.mvp.model.api.service.UploadService;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.MultipartBody;

public class AddCarRepository implements IModel {
    private IRepositoryManager mManager;

    public AddCarRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Keys and values in the map are sent as the caller built them.
     */
    public Observable<BaseJson<AddCarBean>> carAdd(HashMap<String, Object> map) {
        return mManager.createRetrofitService(CarManagerService.class).carAdd(map);
    }

    public Observable<BaseJson<Object>> carShopAdd(int goods_id, String ercode, String vin, String hardware_id) {
        return mManager.createRetrofitService(CarManagerService.class).carShopAdd(goods_id, ercode, vin, hardware_id);
    }

    /**
     * Uses UploadService.upload, whose reply data is a list of strings, unlike the uploads call
     * used by AddItemRepository and AuthenticRepository.
     */
    public Observable<BaseJson<List<String>>> upload(List<MultipartBody.Part> files) {
        return mManager.createRetrofitService(UploadService.class).upload(files);
    }
}
