/*
 * Model for creating or editing a goods item: getGoodsData loads an existing item by id, upload
 * sends image parts, and goodsAdd or goodsEdit submits the field map. Add and edit take the same
 * HashMap shape, and choosing which method to call is what selects create or update.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.ImageUploadBean;
import com.evvatec.rentcar.mvp.model.api.bean.ShopDataDetails;
import com.evvatec.rentcar.mvp.model.api.service.CarManagerService;
import com.evvatec.rentcar.mvp.model.api.service.UploadService;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.MultipartBody;

public class AddItemRepository implements IModel {
    private IRepositoryManager mManager;

    public AddItemRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<ShopDataDetails>> getGoodsData(int id) {
        return mManager.createRetrofitService(CarManagerService.class).getGoodsData(id);
    }

    /**
     * Calls the plural uploads endpoint, so the reply is a list of ImageUploadBean rather than the
     * plain strings returned by AddCarRepository.upload.
     */
    public Observable<BaseJson<List<ImageUploadBean>>> upload(List<MultipartBody.Part> files) {
        return mManager.createRetrofitService(UploadService.class).uploads(files);
    }

    public Observable<BaseJson<Object>> goodsAdd(HashMap<String, Object> map) {
        return mManager.createRetrofitService(CarManagerService.class).goodsAdd(map);
    }

    public Observable<BaseJson<Object>> goodsEdit(HashMap<String, Object> map) {
        return mManager.createRetrofitService(CarManagerService.class).goodsEdit(map);
    }
}
