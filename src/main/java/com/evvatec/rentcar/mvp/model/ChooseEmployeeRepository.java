/*
 * Requests the report member list from UserCenterService with no arguments. The service's
 * Observable is returned untouched, so the caller subscribes and handles errors.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.EmployeeBean;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ChooseEmployeeRepository implements IModel {
    private IRepositoryManager mManager;

    public ChooseEmployeeRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * No page or filter is sent, so the response is whatever the service returns for a bare call.
     */
    public Observable<BaseJson<List<EmployeeBean>>> reportMember() {
        return mManager.createRetrofitService(UserCenterService.class).reportMember();

    }


    @Override
    public void onDestroy() {

    }

}
