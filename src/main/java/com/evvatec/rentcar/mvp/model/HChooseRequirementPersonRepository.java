/*
 * Lists candidate people with keyword, status and paging filters, and submits a talent push. Both
 * go through the user-center service, with Observables returned unchanged.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.HumanPersonBean;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class HChooseRequirementPersonRepository implements IModel {
    private IRepositoryManager mManager;

    public HChooseRequirementPersonRepository(IRepositoryManager manager) {
        mManager = manager;
    }

    /**
     * All four filters pass through unchanged, so paging is driven by the caller, for example
     * requesting page 1 and then page 2 with the same limit.
     */
    public Observable<BaseJson<List<HumanPersonBean>>> getChoosePersonList(String keyword, String status, int page, int limit) {

        return mManager.createRetrofitService(UserCenterService.class)
                .getChoosePersonList(keyword,status,page,limit);
    }

    public Observable<BaseJson<Object>> talentsPush(HashMap<String, Object> params){
        return mManager.createRetrofitService(UserCenterService.class)
                .talentsPush(params);
    }

    @Override
    public void onDestroy() {

    }
}
