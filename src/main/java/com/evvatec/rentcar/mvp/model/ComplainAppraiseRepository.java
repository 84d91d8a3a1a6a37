/*
 * Supports submitting a complaint or appraisal: upload sends photo parts through UploadService,
 * and commentAppeal posts the form map through UserCenterService. The repository does not link the
 * two calls, so the caller has to place any image data the appeal needs into the map.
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

public class ComplainAppraiseRepository implements IModel {
    private IRepositoryManager mManager;

    public ComplainAppraiseRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * All parts go out in one request; an empty list is forwarded without a check.
     */
    public Observable<BaseJson<List<ImageUploadBean>>> upload(List<MultipartBody.Part> photos) {
        return mManager.createRetrofitService(UploadService.class).uploads(photos);
    }

    public Observable<BaseJson<Object>> commentAppeal(HashMap<String, Object> data) {
        return mManager.createRetrofitService(UserCenterService.class).commentAppeal(data);

    }

    @Override
    public void onDestroy() {

    }
}
