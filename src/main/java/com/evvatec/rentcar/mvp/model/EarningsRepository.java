/*
 * Supplies the data for an earnings view: the car types for the current account and two reports
 * over a date range. All three are Observables built from the shared repository manager. The two
 * report calls yield raw response bodies, so parsing them is left to the caller.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CarTypeBean;
import com.evvatec.rentcar.mvp.model.api.service.CarManagerService;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.ResponseBody;

public class EarningsRepository implements IModel {
    private IRepositoryManager mManager;

    public EarningsRepository(IRepositoryManager manager) {
        mManager = manager;
    }

    /**
     * Reads the static BaseActivity.id at call time, so it must already hold the intended account
     * before this runs, or the query goes out with whatever value it has.
     */
    public Observable<BaseJson<List<CarTypeBean>>> carTypes() {
        return mManager.createRetrofitService(CarManagerService.class)
                .carTypes(BaseActivity.id);
    }

    public Observable<ResponseBody> carData(String begintime, String endtime){
        return mManager.createRetrofitService(UserCenterService.class)
                .carData(begintime,endtime);
    }

    public Observable<ResponseBody> dataMoney(String begintime, String endtime, String car_type_id){
        return mManager.createRetrofitService(UserCenterService.class)
                .dataMoney(begintime,endtime,car_type_id);
    }


    @Override
    public void onDestroy() {

    }
}
