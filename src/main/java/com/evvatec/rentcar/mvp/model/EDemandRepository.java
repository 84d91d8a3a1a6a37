/*
 * Lists employer jobs by keyword and status with ten per page, and closes a job by id, both
 * through EIndexService.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.EIndexStationBean;
import com.evvatec.rentcar.mvp.model.api.service.EIndexService;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class EDemandRepository implements IModel {
    private IRepositoryManager mManager;

    public EDemandRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * The limit is fixed at 10 here, as it is in ECloseRepository.
     */
    public Observable<BaseJson<List<EIndexStationBean>>>employerJobs(String keyword,int status,int page){
        return mManager.createRetrofitService(EIndexService.class).employerJobs(keyword, status, page, 10);
    }

    /**
     * jobs_id is a String. The reply has no typed data, so callers learn the outcome only from the
     * BaseJson wrapper.
     */
    public Observable<BaseJson<Object>>employerJobsClose(String jobs_id){
        return mManager.createRetrofitService(EIndexService.class).employerJobsClose(jobs_id);
    }


    @Override
    public void onDestroy() {

    }
}
