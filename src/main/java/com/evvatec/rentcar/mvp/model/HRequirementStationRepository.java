/*
 * Fetches a paged list of sites for one employer from the user-center service and returns the
 * Observable without transformation.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CompanySiteBean;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class HRequirementStationRepository implements IModel {
    private IRepositoryManager mManager;

    public HRequirementStationRepository(IRepositoryManager manager) {
        mManager = manager;
    }


    /**
     * employer_id selects whose sites are listed, while page and limit are forwarded unchanged, so
     * the caller tracks which page comes next.
     */
    public Observable<BaseJson<List<CompanySiteBean>>> getCompanySiteList(int employer_id,int page, int limit) {

        return mManager.createRetrofitService(UserCenterService.class)
                .getCompanySiteList(employer_id,page,limit);
    }

    @Override
    public void onDestroy() {

    }
}
