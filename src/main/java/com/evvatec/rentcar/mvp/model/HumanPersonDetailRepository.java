/*
 * Loads one person's detail and a list of push records by numeric id, each through the user-center
 * Retrofit service from the injected manager, and returns both unsubscribed for the presenter.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.HumanPersonBean;
import com.evvatec.rentcar.mvp.model.api.bean.HumanPersonPushBean;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class HumanPersonDetailRepository implements IModel {
    private IRepositoryManager mManager;

    public HumanPersonDetailRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<HumanPersonBean>> getPersonDetail(int id) {
        return mManager.createRetrofitService(UserCenterService.class).getPersonDetail(id);
    }

    /**
     * This call is independent of getPersonDetail, so the two requests can run in either order or
     * together.
     */
    public Observable<BaseJson<List<HumanPersonPushBean>>> personPushRecord(int talent_id) {
        return mManager.createRetrofitService(UserCenterService.class).personPushRecord(talent_id);
    }
}
