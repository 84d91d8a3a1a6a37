/*
 * Wraps four UserCenterService calls, each taking a caller-built HashMap and returning the
 * Retrofit Observable untouched. They cover commission numbers, an admin list with counts, and two
 * toggle requests whose payloads are untyped.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.AdminListAndNumBean;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.DistributionBean;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class DistributionRepository implements IModel {
    private IRepositoryManager mManager;

    public DistributionRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    public Observable<BaseJson<DistributionBean>>commissionNum(HashMap<String,Object>map){
        return mManager.createRetrofitService(UserCenterService.class).commissionNum(map);
    }

    public Observable<BaseJson<AdminListAndNumBean>>adminList(HashMap<String,Object>map){
        return mManager.createRetrofitService(UserCenterService.class).adminList(map);
    }

    /**
     * toggle and adminToggle call different service methods, and both return Object data. Success
     * must therefore be read from the BaseJson wrapper.
     */
    public Observable<BaseJson<Object>>toggle(HashMap<String,Object>map){
        return mManager.createRetrofitService(UserCenterService.class).toggle(map);
    }

    /**
     * Makes the same delegation as DistributionInfoRepository.adminToggle.
     */
    public Observable<BaseJson<Object>>adminToggle(HashMap<String,Object>map){
        return mManager.createRetrofitService(UserCenterService.class).adminToggle(map);
    }

    @Override
    public void onDestroy() {

    }
}
