/*
 * Loads the employer's job site list through EIndexService as a list of EStationListBean.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.EStationListBean;
import com.evvatec.rentcar.mvp.model.api.service.EIndexService;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class EStationListRepository implements IModel {
    private IRepositoryManager mManager;

    public EStationListRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * No parameters are sent, so any filtering or paging happens outside this class.
     */
    public Observable<BaseJson<List<EStationListBean>>>employerJobsSites(){
        return mManager.createRetrofitService(EIndexService.class).employerJobsSites();
    }


    @Override
    public void onDestroy() {

    }
}
