/*
 * Model for business verification and the shop profile: businessInfo and companyInfo read the
 * current data, and businessAudit and shopEdit submit field maps. upload sends image parts through
 * the plural uploads call and yields ImageUploadBean results. Every call except upload goes
 * through UserCenterService, each builds its service on the call, and each returns an Observable
 * that sends nothing until subscribed.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.AuthenticBean;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.ImageUploadBean;
import com.evvatec.rentcar.mvp.model.api.bean.UserInfoBean;
import com.evvatec.rentcar.mvp.model.api.service.UploadService;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.MultipartBody;

public class AuthenticRepository implements IModel {
    private IRepositoryManager mManager;

    public AuthenticRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<AuthenticBean>> businessInfo() {
        return mManager.createRetrofitService(UserCenterService.class).businessInfo();
    }

    public Observable<BaseJson<UserInfoBean>> companyInfo() {
        return mManager.createRetrofitService(UserCenterService.class).companyInfo();
    }

    /**
     * The map goes out unchanged, so the caller decides every field.
     */
    public Observable<BaseJson<Object>> businessAudit(HashMap<String, Object> map) {
        return mManager.createRetrofitService(UserCenterService.class).businessAudit(map);
    }

    public Observable<BaseJson<Object>> shopEdit(HashMap<String, Object> map) {
        return mManager.createRetrofitService(UserCenterService.class).shopEdit(map);
    }

    public Observable<BaseJson<List<ImageUploadBean>>> upload(List<MultipartBody.Part> files) {
        return mManager.createRetrofitService(UploadService.class).uploads(files);
    }
}
