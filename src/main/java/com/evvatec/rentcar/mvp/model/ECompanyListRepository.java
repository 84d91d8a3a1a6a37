/*
 * Searches companies by keyword through EIndexService and returns the matching ECompanyBean list
 * as an Observable.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.ECompanyBean;
import com.evvatec.rentcar.mvp.model.api.service.EIndexService;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ECompanyListRepository implements IModel {
    private IRepositoryManager mManager;

    public ECompanyListRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * The keyword is forwarded without trimming or an emptiness check, so blank input reaches the
     * service exactly as typed.
     */
    public Observable<BaseJson<List<ECompanyBean>>>employerSearchCompany(String keyword){
        return mManager.createRetrofitService(EIndexService.class).employerSearchCompany(keyword);
    }


    @Override
    public void onDestroy() {

    }
}
