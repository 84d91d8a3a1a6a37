/*
 * Searches graded companies by key through EIndexService and returns a list of EGradeCompanyBean.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.EGradeCompanyBean;
import com.evvatec.rentcar.mvp.model.api.service.EIndexService;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class EGradeCompanyListRepository implements IModel {
    private IRepositoryManager mManager;

    public EGradeCompanyListRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * The second argument is fixed at 0, and callers cannot choose it. EGradeCompanyRepository
     * calls the same service method with an empty key and 1.
     */
    public Observable<BaseJson<List<EGradeCompanyBean>>>employerCompanySearch(String key){
        return mManager.createRetrofitService(EIndexService.class).employerCompanySearch(key,0);
    }


    @Override
    public void onDestroy() {

    }
}
