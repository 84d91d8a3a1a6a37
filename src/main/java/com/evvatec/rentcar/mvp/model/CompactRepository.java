/*
 * Fetches an order's contract data from UserCenterService by order id. The repository keeps only
 * the manager reference and caches nothing itself, so each call goes back to the service.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CompactBean;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class CompactRepository implements IModel {
    private IRepositoryManager mManager;

    public CompactRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * The id is a string and is not validated here; a null or empty value reaches the service
     * as-is.
     */
    public Observable<BaseJson<CompactBean>> orderCompact(String order_id) {
        return mManager.createRetrofitService(UserCenterService.class).orderCompact(order_id);
    }


    @Override
    public void onDestroy() {

    }

}
