/*
 * Sends a company hide request with a caller-built map and lists graded companies, both through
 * EIndexService.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.EGradeCompanyBean;
import com.evvatec.rentcar.mvp.model.api.service.EIndexService;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class EGradeCompanyRepository implements IModel {
    private IRepositoryManager mManager;

    public EGradeCompanyRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * The map is forwarded unchanged, and the reply carries no typed data.
     */
    public Observable<BaseJson<Object>>employerCompanyHidden(HashMap<String,Object>map){
        return mManager.createRetrofitService(EIndexService.class).employerCompanyHidden(map);
    }

    /**
     * Sends an empty key and a fixed second argument of 1, so no search text narrows the result.
     * EGradeCompanyListRepository calls the same method with the caller's key and 0.
     */
    public Observable<BaseJson<List<EGradeCompanyBean>>>employerCompanySearch(){
        return mManager.createRetrofitService(EIndexService.class).employerCompanySearch("",1);
    }


    @Override
    public void onDestroy() {

    }
}
