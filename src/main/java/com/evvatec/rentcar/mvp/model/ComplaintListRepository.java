/*
 * Lists complaints page by page through CarManagerService and returns the service's Observable
 * without threading or error handling.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.ComplaintListBean;
import com.evvatec.rentcar.mvp.model.api.service.CarManagerService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ComplaintListRepository implements IModel {
    private IRepositoryManager mManager;

    public ComplaintListRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * Reorders the arguments for the service: the dates come first, then page and status, a fixed
     * size of 10 and the static BaseActivity.id. Example: complainList(s, a, b, 3) sends (a, b, 3,
     * s, 10, id).
     */
    public Observable<BaseJson<ComplaintListBean>> complainList(String status, String start_day, String end_day, int page) {
        return mManager.createRetrofitService(CarManagerService.class).complainList(start_day, end_day, page, status, 10, BaseActivity.id);

    }


    @Override
    public void onDestroy() {

    }

}
