/*
 * Combines two services: hardwareApply posts an application map to DeviceService, and commonPage
 * fetches page content by alias from UserCenterService. Each method resolves its service when
 * called and returns the Observable as-is.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.WebBean;
import com.evvatec.rentcar.mvp.model.api.service.DeviceService;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class DeviceApplyRepository implements IModel {
    private IRepositoryManager mManager;

    public DeviceApplyRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    public Observable<BaseJson<Object>> hardwareApply(HashMap<String, Object> map) {
        return mManager.createRetrofitService(DeviceService.class).hardwareApply(map);
    }

    /**
     * The alias selects which page the service returns; it is sent as given, with no default for
     * null.
     */
    public Observable<BaseJson<WebBean>> commonPage(String alias) {
        return mManager.createRetrofitService(UserCenterService.class).commonPage(alias);
    }

    @Override
    public void onDestroy() {

    }

}
