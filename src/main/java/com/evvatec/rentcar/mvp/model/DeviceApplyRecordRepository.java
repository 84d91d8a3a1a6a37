/*
 * Pages through hardware application records via DeviceService and returns the call's Observable
 * without threading or error handling.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.DeviceApplyBean;
import com.evvatec.rentcar.mvp.model.api.service.DeviceService;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class DeviceApplyRecordRepository implements IModel {
    private IRepositoryManager mManager;

    public DeviceApplyRecordRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * The page size is fixed at 10; only the page number comes from the caller, and it is
     * forwarded unchecked.
     */
    public Observable<BaseJson<List<DeviceApplyBean>>> hardwareRecord(int page) {
        return mManager.createRetrofitService(DeviceService.class).hardwareRecord(page,10);
    }


    @Override
    public void onDestroy() {

    }

}
