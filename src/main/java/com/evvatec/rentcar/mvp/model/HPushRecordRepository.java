/*
 * Lists push records for an employer with status and paging filters, and cancels a push. Both go
 * through the user-center service, and each Observable is returned as is.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CompanyPushRecordBean;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class HPushRecordRepository implements IModel {
    private IRepositoryManager mManager;

    public HPushRecordRepository(IRepositoryManager manager) {
        mManager = manager;
    }

    /**
     * Calls the service method spelled getCompanyPushRecorList and forwards the arguments in the
     * same order: status, employer_id, page, limit.
     */
    public Observable<BaseJson<List<CompanyPushRecordBean>>> getCompanyPushRecordList(final String status, final int employer_id,final int page, final int limit) {

        return mManager.createRetrofitService(UserCenterService.class)
                .getCompanyPushRecorList(status,employer_id,page,limit);
    }

    public Observable<BaseJson<Object>> cancelPush(HashMap<String, Object> params){
        return mManager.createRetrofitService(UserCenterService.class)
                .cancelPush(params);
    }

    @Override
    public void onDestroy() {

    }
}
