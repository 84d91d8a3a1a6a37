/*
 * Edits a car's details: images are uploaded through the upload service and the car record is
 * updated through the car-manager service. Each call returns its Observable unchanged.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.service.CarManagerService;
import com.evvatec.rentcar.mvp.model.api.service.UploadService;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.MultipartBody;

public class EditCarInfomationRepository implements IModel {
    private IRepositoryManager mManager;

    public EditCarInfomationRepository(IRepositoryManager manager) {
        mManager = manager;
    }

    /**
     * Uses the single upload endpoint, whose result is a list of strings, not the uploads endpoint
     * that returns ImageUploadBean lists in the other repositories.
     */
    public Observable<BaseJson<List<String>>> upload(List<MultipartBody.Part> files) {

        Observable<BaseJson<List<String>>> requestBaseImageBeanObservable =
                mManager.createRetrofitService(UploadService.class)
                        .upload(files);
        return requestBaseImageBeanObservable;
    }

    public Observable<BaseJson<Object>> carInfoUpdate(HashMap<String, Object> params){
        return mManager.createRetrofitService(CarManagerService.class)
                .carInfoUpdate(params);
    }

    @Override
    public void onDestroy() {

    }
}
