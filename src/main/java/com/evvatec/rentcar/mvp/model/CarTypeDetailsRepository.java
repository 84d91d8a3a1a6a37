package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CarTypeInfoBean;
import com.evvatec.rentcar.mvp.model.api.service.CarManagerService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * Fetches one car type's details by numeric id through CarManagerService.carTypeInfo.
 */
public class CarTypeDetailsRepository implements IModel {
    private IRepositoryManager mManager;

    public CarTypeDetailsRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    public Observable<BaseJson<CarTypeInfoBean>> carTypeInfo(int id) {
        // id+"" turns the int into its decimal string, so 42 becomes "42", to match the String
        // argument.
        return mManager.createRetrofitService(CarManagerService.class).carTypeInfo(id+"");
    }




    @Override
    public void onDestroy() {

    }
}
