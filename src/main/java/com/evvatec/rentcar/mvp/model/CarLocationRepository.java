/*
 * Serves the car map screen with several requests. It loads car positions as a raw body,
 * optionally for one type, reads a car's control state and details, and sends control commands.
 * All go to CarManagerService built by the injected IRepositoryManager. The two carMaps overloads
 * read BaseActivity.id at call time.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CarControlBean;
import com.evvatec.rentcar.mvp.model.api.bean.CarInfoBean;
import com.evvatec.rentcar.mvp.model.api.service.CarManagerService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.ResponseBody;

public class CarLocationRepository implements IModel {
    private IRepositoryManager mManager;

    public CarLocationRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    /**
     * Returns a raw ResponseBody instead of BaseJson, so the caller must parse the body itself.
     */
    public Observable<ResponseBody> carMaps() {
        return mManager.createRetrofitService(CarManagerService.class).carMaps(BaseActivity.id);
    }
    /**
     * Overload that sends typeId after BaseActivity.id.
     */
    public Observable<ResponseBody> carMaps(int typeId) {
        return mManager.createRetrofitService(CarManagerService.class).carMaps(BaseActivity.id,typeId);
    }


    public Observable<BaseJson<CarControlBean>> carControl(String hardware_code) {
        return mManager.createRetrofitService(CarManagerService.class).carControl(hardware_code);
    }

    public Observable<BaseJson<CarInfoBean>> carInfo(String id) {
        return mManager.createRetrofitService(CarManagerService.class).carInfo(id);
    }

    /**
     * Same request as CarControlRepository.carSend.
     */
    public Observable<BaseJson<Object>> carSend(String hardware_code, int type){
        return mManager.createRetrofitService(CarManagerService.class).carSend(hardware_code,type);
    }

    @Override
    public void onDestroy() {

    }
}
