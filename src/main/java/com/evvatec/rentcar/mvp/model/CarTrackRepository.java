/*
 * Builds the query maps for two track lookups over a time range, one by hardware and one by shop.
 * Each map goes to CarManagerService and the list Observable comes back unchanged.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CarTrackBean;
import com.evvatec.rentcar.mvp.model.api.service.CarManagerService;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class CarTrackRepository implements IModel {
    private IRepositoryManager mManager;

    public CarTrackRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    public Observable<BaseJson<List<CarTrackBean>>> carTrack(String car_id, String begin_time, String end_time){
        HashMap<String, Object> map = new HashMap<>();
        // The car_id argument is sent under the key hardware_code here but under car_id in
        // shopTrack. That key is the only difference between the two maps.
        map.put("hardware_code", car_id);
        // The time strings are passed as given, with no format or order check between begin and
        // end.
        map.put("begin_time", begin_time);
        map.put("end_time", end_time);
        return mManager.createRetrofitService(CarManagerService.class).carTrack(map);
    }

    public Observable<BaseJson<List<CarTrackBean>>> shopTrack(String car_id, String begin_time, String end_time){
        HashMap<String, Object> map = new HashMap<>();
        map.put("car_id", car_id);
        map.put("begin_time", begin_time);
        map.put("end_time", end_time);
        return mManager.createRetrofitService(CarManagerService.class).shopTrack(map);
    }

    @Override
    public void onDestroy() {

    }
}
