/*
 * Fetches a paged list of rental car records, filtered by status, through the user-center Retrofit
 * service built from the injected manager.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.RentalCarsRecordBean;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class HumanRentCarRecordRepository implements IModel {
    private IRepositoryManager mManager;

    public HumanRentCarRecordRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<List<RentalCarsRecordBean>>> rentalCarsRecordList(String status, int page, int limit) {
        // The status, page and limit pass straight through. This layer adds no defaults, so the
        // caller supplies the page size.
        return mManager.createRetrofitService(UserCenterService.class).rentalCarsRecordList(status, page, limit);
    }
}
