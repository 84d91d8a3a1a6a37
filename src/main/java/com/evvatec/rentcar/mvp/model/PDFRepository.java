/*
 * Model layer that asks the car-manager Retrofit service for a contract path keyed by a car id,
 * returned as CreatePDFBean.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CreatePDFBean;
import com.evvatec.rentcar.mvp.model.api.service.CarManagerService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class PDFRepository implements IModel {

    private IRepositoryManager mManager;

    /**
     * The manager is the only dependency; it is kept so the service can be built on each call.
     */
    public PDFRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<CreatePDFBean>> getContractPath(String car_id){
        return mManager.createRetrofitService(CarManagerService.class).getContractPath(car_id);
    }
}
