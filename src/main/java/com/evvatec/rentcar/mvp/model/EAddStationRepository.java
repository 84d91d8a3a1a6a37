/*
 * Creates, edits and loads a job entry through EIndexService. Add and edit both send a
 * caller-built HashMap, and the info call loads one StationInfoBean by a string id. No state is
 * shared between the calls, so the caller supplies the id or the map each time.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.StationInfoBean;
import com.evvatec.rentcar.mvp.model.api.service.EIndexService;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class EAddStationRepository implements IModel {
    private IRepositoryManager mManager;

    public EAddStationRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    public Observable<BaseJson<Object>>employerJobsAdd(HashMap<String,Object>map){
        return mManager.createRetrofitService(EIndexService.class).employerJobsAdd(map);
    }

    /**
     * This has the same shape as employerJobsAdd. Which record changes depends entirely on the
     * keys the caller put in the map.
     */
    public Observable<BaseJson<Object>>employerJobsEdit(HashMap<String,Object>map){
        return mManager.createRetrofitService(EIndexService.class).employerJobsEdit(map);
    }

    /**
     * The id is a String and is forwarded without any check.
     */
    public Observable<BaseJson<StationInfoBean>>employerJobsInfo(String id){
        return mManager.createRetrofitService(EIndexService.class).employerJobsInfo(id);
    }



    @Override
    public void onDestroy() {

    }
}
