/*
 * Backs a car-type form: it creates or edits a car type, loads one car type's details, and uploads
 * a batch of images. Car-type calls go to the car-manager service and uploads to the upload
 * service, each built from the shared manager on every call.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CarTypeInfoBean;
import com.evvatec.rentcar.mvp.model.api.bean.ImageUploadBean;
import com.evvatec.rentcar.mvp.model.api.service.CarManagerService;
import com.evvatec.rentcar.mvp.model.api.service.UploadService;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.MultipartBody;

public class EditAddCarTypeRepository implements IModel {
    private IRepositoryManager mManager;

    public EditAddCarTypeRepository(IRepositoryManager manager) {
        mManager = manager;
    }


    public Observable<BaseJson<Object>> carTypeAdd(HashMap<String, Object> params) {
        return mManager.createRetrofitService(CarManagerService.class)
                .carTypeAdd(params);
    }

    public Observable<BaseJson<Object>> carTypeEdit(HashMap<String, Object> params) {
        return mManager.createRetrofitService(CarManagerService.class)
                .carTypeEdit(params);
    }

    /**
     * The int id is turned into a string by concatenation, so 42 is sent as "42"; zero or negative
     * ids are passed along unchecked.
     */
    public Observable<BaseJson<CarTypeInfoBean>> carTypeInfo(int id) {
        return mManager.createRetrofitService(CarManagerService.class)
                .carTypeInfo("" +id);
    }

    /**
     * Sends all parts together to the uploads endpoint and yields a list of ImageUploadBean; an
     * empty parts list is forwarded without a check.
     */
    public Observable<BaseJson<List<ImageUploadBean>>> upload(List<MultipartBody.Part> files) {

        Observable<BaseJson<List<ImageUploadBean>>> requestBaseImageBeanObservable =
                mManager.createRetrofitService(UploadService.class)
                        .uploads(files);
        return requestBaseImageBeanObservable;
    }


    @Override
    public void onDestroy() {

    }
}
