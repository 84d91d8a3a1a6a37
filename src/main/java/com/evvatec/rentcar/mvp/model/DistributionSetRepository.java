/*
 * Wraps five UserCenterService calls: reading commission data, toggling a company setting, paging
 * commission users by filter and keyword, deleting an admin by uid, and editing an item's
 * commission status. Each method fetches the service from the repository manager and returns its
 * Observable without any transformation.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CommissionDataBean;
import com.evvatec.rentcar.mvp.model.api.bean.DistributionUserListBean;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class DistributionSetRepository implements IModel {
    private IRepositoryManager mManager;

    public DistributionSetRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * No parameters are sent from here.
     */
    public Observable<BaseJson<CommissionDataBean>>commissionData(){
        return mManager.createRetrofitService(UserCenterService.class).commissionData();
    }

    public Observable<BaseJson<Object>>companyToggle(HashMap<String,Object>map){
        return mManager.createRetrofitService(UserCenterService.class).companyToggle(map);
    }

    /**
     * Unlike the order list repositories, this list does not add BaseActivity.id; only the four
     * caller values are sent.
     */
    public Observable<BaseJson<DistributionUserListBean>>commissionUserList(String filter,String keyword,int page,int limit){
        return mManager.createRetrofitService(UserCenterService.class).commissionUserList(filter,keyword,page,limit);
    }

    /**
     * uid is passed on without any check here.
     */
    public Observable<BaseJson<Object>>delAdmin(String uid){
        return mManager.createRetrofitService(UserCenterService.class).delAdmin(uid);
    }

    /**
     * The map is forwarded unchanged, and the reply carries no typed data.
     */
    public Observable<BaseJson<Object>>editItemCommissionStatus(HashMap<String,Object>map){
        return mManager.createRetrofitService(UserCenterService.class).editItemCommissionStatus(map);
    }





    @Override
    public void onDestroy() {

    }
}
