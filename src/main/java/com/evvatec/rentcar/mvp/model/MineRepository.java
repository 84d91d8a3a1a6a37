/*
 * Backs the profile screen: it uploads a list of files, uploads a single logo and loads company
 * user info. The upload calls use UploadService and the info call uses UserCenterService, each
 * built from the injected manager and returned unsubscribed.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.ChangeLogoBean;
import com.evvatec.rentcar.mvp.model.api.bean.CompanyUserInfoBean;
import com.evvatec.rentcar.mvp.model.api.service.UploadService;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.MultipartBody;

public class MineRepository implements IModel {
    private IRepositoryManager mManager;

    public MineRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<List<String>>> upload(List<MultipartBody.Part> files) {
        // All parts go in one request and the reply is a list of strings, whereas uploadLogo sends
        // a single part and gets back a ChangeLogoBean.
        return mManager.createRetrofitService(UploadService.class).upload(files);
    }

    public Observable<BaseJson<ChangeLogoBean>> uploadLogo(MultipartBody.Part files) {
        return mManager.createRetrofitService(UploadService.class).uploadLogo(files);
    }

    public Observable<BaseJson<CompanyUserInfoBean>> businessInfo() {
        // Although this method is named businessInfo, it calls companyUser and returns a
        // CompanyUserInfoBean.
        return mManager.createRetrofitService(UserCenterService.class).companyUser();
    }
}
