/*
 * Reads and saves time settings through the user-center service: getTimeSetting loads the current
 * values, and setTime sends the caller's changes as a parameter map.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.TimeSetBean;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class HTimeSetRepository implements IModel {
    private IRepositoryManager mManager;

    public HTimeSetRepository(IRepositoryManager manager) {
        mManager = manager;
    }

    public Observable<BaseJson<TimeSetBean>> getTimeSetting() {

        return mManager.createRetrofitService(UserCenterService.class)
                .getTimeSetting();
    }

    /**
     * The map is sent unchanged, so any field the caller leaves out is simply absent from the
     * request.
     */
    public Observable<BaseJson<Object>> setTime(HashMap<String, Object> params) {
        return mManager.createRetrofitService(UserCenterService.class)
                .setTime(params);
    }


    @Override
    public void onDestroy() {

    }

}
