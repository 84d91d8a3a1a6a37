/*
 * Issues the same distribution order list request as DistributionFrRepository. Filter, keyword,
 * page and limit come from the caller, and the identifier comes from the static BaseActivity.id.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.FXbean;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class DistributionSearchOderRepository implements IModel {
    private IRepositoryManager mManager;

    public DistributionSearchOderRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * Nothing here clamps page or limit, so they reach the service exactly as given.
     */
    public Observable<BaseJson<FXbean>>getDistributionOderList(String filter,String keyword,int page,int limit){
        return mManager.createRetrofitService(UserCenterService.class).getDistributionOderList(BaseActivity.id,filter,keyword,page,limit);
    }

    @Override
    public void onDestroy() {

    }
}
