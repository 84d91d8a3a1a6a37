/*
 * Submits a complaint in two parts: images go up through the upload service, and the appeal is
 * committed through the user-center service. Nothing here chains the two calls, so their order is
 * left to the caller.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.ImageUploadBean;
import com.evvatec.rentcar.mvp.model.api.service.UploadService;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.MultipartBody;

public class HComplainRepository implements IModel {
    private IRepositoryManager mManager;

    public HComplainRepository(IRepositoryManager manager) {
        mManager = manager;
    }

    public Observable<BaseJson<List<ImageUploadBean>>> upload(List<MultipartBody.Part> files) {

        Observable<BaseJson<List<ImageUploadBean>>> requestBaseImageBeanObservable =
                mManager.createRetrofitService(UploadService.class)
                        .uploads(files);
        return requestBaseImageBeanObservable;
    }

    /**
     * The map is sent unchanged, so any checking of its fields happens in the caller or on the
     * server.
     */
    public Observable<BaseJson<Object>> commitAppeal(HashMap<String, Object> params) {

        Observable<BaseJson<Object>> requestBaseImageBeanObservable =
                mManager.createRetrofitService(UserCenterService.class)
                        .commitAppeal(params);
        return requestBaseImageBeanObservable;
    }

    @Override
    public void onDestroy() {

    }
}
