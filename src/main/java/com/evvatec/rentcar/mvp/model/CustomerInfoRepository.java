/*
 * Loads one commission user's details and that user's paged list data through UserCenterService.
 * Each method resolves the service at call time and returns its Observable unchanged.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CommissionUserInfoBean;
import com.evvatec.rentcar.mvp.model.api.bean.CommissionUserListDataBean;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class CustomerInfoRepository implements IModel {
    private IRepositoryManager mManager;

    public CustomerInfoRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }


    /**
     * The id is a String here, while commissionUserInfoList takes an int.
     */
    public Observable<BaseJson<CommissionUserInfoBean>> commissionUserInfo(String id) {
        return mManager.createRetrofitService(UserCenterService.class).commissionUserInfo(id);
    }

    /**
     * Unlike most lists in these repositories, the page size comes from the caller instead of
     * being fixed at 10.
     */
    public Observable<BaseJson<CommissionUserListDataBean>> commissionUserInfoList(int id, int page, int limit) {
        return mManager.createRetrofitService(UserCenterService.class).commissionUserInfoList(id, page, limit);
    }


    @Override
    public void onDestroy() {

    }

}
