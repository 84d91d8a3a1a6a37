/*
 * Fetches the admin list and its count together in one AdminListAndNumBean. Every filter comes
 * from the caller's map, which is passed to UserCenterService.adminList.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.AdminListAndNumBean;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class SearchDistributionRepository implements IModel {
    private IRepositoryManager mManager;

    public SearchDistributionRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * 获取管理员列表及数量
     */
    public Observable<BaseJson<AdminListAndNumBean>> adminList(HashMap<String, Object> params) {
        // No paging value or id is added here, so any the request needs must be in params.
        return mManager.createRetrofitService(UserCenterService.class).adminList(params);
    }

    @Override
    public void onDestroy() {

    }
}
