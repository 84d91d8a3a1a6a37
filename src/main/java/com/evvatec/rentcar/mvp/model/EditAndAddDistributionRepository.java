/*
 * Manages distribution users through the user-center service. Add and edit calls take a parameter
 * map from the caller, delete takes an id, and a detail lookup loads one user's record by numeric
 * id. Each method creates the service from the shared manager and hands back the Observable for
 * the presenter to subscribe to and handle.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.DistributionUserDetailBean;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class EditAndAddDistributionRepository implements IModel {
    private IRepositoryManager mManager;

    public EditAndAddDistributionRepository(IRepositoryManager manager) {
        mManager = manager;
    }

    public Observable<BaseJson<Object>> addAdmin(HashMap<String, Object> params) {

        Observable<BaseJson<Object>> addBankMessage = mManager.createRetrofitService(UserCenterService.class)
                .addAdmin(params);
        return addBankMessage;
    }

    public Observable<BaseJson<Object>> editAdmin(HashMap<String, Object> params) {

        Observable<BaseJson<Object>> addBankMessage = mManager.createRetrofitService(UserCenterService.class)
                .editAdmin(params);
        return addBankMessage;
    }

    /**
     * Takes the id as a string, unlike commissionUserInfo, which takes an int, so a caller holding
     * a numeric id must convert it first.
     */
    public Observable<BaseJson<Object>> delAdmin(String id) {

        Observable<BaseJson<Object>> addBankMessage = mManager.createRetrofitService(UserCenterService.class)
                .delAdmin(id);
        return addBankMessage;
    }

    public Observable<BaseJson<DistributionUserDetailBean>> commissionUserInfo(int id) {

        Observable<BaseJson<DistributionUserDetailBean>> addBankMessage = mManager.createRetrofitService(UserCenterService.class)
                .commissionUserInfo(id);
        return addBankMessage;
    }


    @Override
    public void onDestroy() {

    }
}
