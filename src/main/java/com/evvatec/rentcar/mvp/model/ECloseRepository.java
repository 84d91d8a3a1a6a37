/*
 * Lists employer jobs matching a keyword and a status through EIndexService, with the page size
 * fixed at 10.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.EIndexStationBean;
import com.evvatec.rentcar.mvp.model.api.service.EIndexService;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ECloseRepository implements IModel {
    private IRepositoryManager mManager;

    public ECloseRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * This sends the same request as EDemandRepository.employerJobs. status is passed through as
     * an int, so the caller picks which jobs are listed.
     */
    public Observable<BaseJson<List<EIndexStationBean>>>employerJobs(String keyword,int status,int page){
        return mManager.createRetrofitService(EIndexService.class).employerJobs(keyword, status, page, 10);
    }


    @Override
    public void onDestroy() {

    }
}
