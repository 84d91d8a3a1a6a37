/*
 * Gathers report data from UserCenterService. It makes one time-bounded call that returns an
 * EDataReportBean and two calls without parameters that return a list of EReportBean and an
 * EDataReportQueryBean.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.EDataReportBean;
import com.evvatec.rentcar.mvp.model.api.bean.EDataReportQueryBean;
import com.evvatec.rentcar.mvp.model.api.bean.EReportBean;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class EDataReportRepository implements IModel {
    private IRepositoryManager mManager;

    public EDataReportRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * start_time and end_time are Strings passed as given. Neither their format nor their order is
     * checked here, so the caller must supply values the service accepts.
     */
    public Observable<BaseJson<EDataReportBean>>personnelSite(String start_time,String end_time){
        return mManager.createRetrofitService(UserCenterService.class).personnelSite(start_time,end_time);
    }

    /**
     * Neither eReport nor eReportQuery takes any input, so repeated calls send identical requests.
     */
    public Observable<BaseJson<List<EReportBean>>>eReport(){
        return mManager.createRetrofitService(UserCenterService.class).eReport();
    }

    public Observable<BaseJson<EDataReportQueryBean>>eReportQuery(){
        return mManager.createRetrofitService(UserCenterService.class).eReportQuery();
    }


    @Override
    public void onDestroy() {

    }
}
