/*
 * Reads paged push records for a job and updates push status and push link status, all through
 * EIndexService.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.EPushRecordBean;
import com.evvatec.rentcar.mvp.model.api.service.EIndexService;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class EPushRecordRepository implements IModel {
    private IRepositoryManager mManager;

    public EPushRecordRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * Although named employerJobs, this calls employerPushRecord. job_id, status and page come
     * from the caller, and the limit is fixed at 10.
     */
    public Observable<BaseJson<List<EPushRecordBean>>>employerJobs(int job_id,int status,int page){
        return mManager.createRetrofitService(EIndexService.class).employerPushRecord(job_id, status, page, 10);
    }

    /**
     * Both status updates forward a caller-built map unchanged. They call separate endpoints and
     * return untyped data, so success shows only in the BaseJson wrapper.
     */
    public Observable<BaseJson<Object>>employerPushStatus(HashMap<String,Object>map){
        return mManager.createRetrofitService(EIndexService.class).employerPushStatus(map);
    }

    public Observable<BaseJson<Object>>employerPushLinkStatus(HashMap<String,Object>map){
        return mManager.createRetrofitService(EIndexService.class).employerPushLinkStatus(map);
    }

    @Override
    public void onDestroy() {

    }
}
