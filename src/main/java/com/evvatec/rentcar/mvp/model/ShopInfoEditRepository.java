/*
 * Model for the business-info edit screen. Each method asks the repository manager for a Retrofit
 * service interface and returns that service's Observable unchanged, so the caller handles
 * threading, subscription and errors. File upload goes through UploadService, and reading and
 * submitting business details go through UserCenterService. The manager passed to the constructor
 * is the only state, and onDestroy releases nothing.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.AuthenticBean;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.service.UploadService;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.MultipartBody;

/**
 * 商家信息编辑
 */
public class ShopInfoEditRepository implements IModel {
    /**
     * Set once in the constructor and read on every call to get service interfaces; it is never
     * reassigned or cleared.
     */
    private IRepositoryManager mManager;

    public ShopInfoEditRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }


    @Override
    public void onDestroy() {

    }

    //上传文件
    public Observable<BaseJson<List<String>>> upload(List<MultipartBody.Part> mFileList) {
        // The parts list goes through as the caller built it, and the response wraps a list of
        // strings in BaseJson.
        return mManager.createRetrofitService(UploadService.class)
                .upload(mFileList);
    }

    //商家资料
    public Observable<BaseJson<AuthenticBean>> businessInfo() {
        return mManager.createRetrofitService(UserCenterService.class)
                .businessInfo();
    }

    //商家审核申请提交   商家编辑时的保存
    public Observable<BaseJson<Object>> businessAudit(HashMap<String,Object> mHashMap) {
        // The same call serves a first audit submission and saving edits; the caller's map is
        // passed as-is, with no keys added or checked here.
        return mManager.createRetrofitService(UserCenterService.class)
                .businessAudit(mHashMap);
    }


}
