/*
 * Fetches settlement records for one employer over a time range from the user-center service and
 * returns the Observable unchanged.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.SettlementRecordDataBean;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class HSettlementRecordRepository implements IModel {
    private IRepositoryManager mManager;

    public HSettlementRecordRepository(IRepositoryManager manager) {
        mManager = manager;
    }

    /**
     * begin_time and end_time are passed as strings, so their format must be one the service
     * accepts; nothing here parses or checks them.
     */
    public Observable<BaseJson<SettlementRecordDataBean>> getCompanySettlement(int employer_id,String begin_time, String end_time) {

        return mManager.createRetrofitService(UserCenterService.class)
                .getCompanySettlement(employer_id,begin_time,end_time);

    }


    @Override
    public void onDestroy() {

    }
}
