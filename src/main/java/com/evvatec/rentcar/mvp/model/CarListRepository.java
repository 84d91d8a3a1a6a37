/*
 * Fetches the filtered, paged car list and the car types for the current BaseActivity.id scope.
 * Both calls go to CarManagerService through the injected IRepositoryManager.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CarListDataBean;
import com.evvatec.rentcar.mvp.model.api.bean.CarTypeBean;
import com.evvatec.rentcar.mvp.model.api.service.CarManagerService;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class CarListRepository implements IModel {
    private IRepositoryManager mManager;

    public CarListRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    /**
     * The nine filter strings go through in the same order, followed by page, a fixed page size of
     * 10 and BaseActivity.id. That static field is read at the moment of the call, so changing it
     * affects the next request.
     */
    public Observable<BaseJson<CarListDataBean>> carLists(String car_type, String is_rent,String is_online, String status, String type, String title, String safy_status, String operating_status, String disposal_status, int page) {
        return mManager.createRetrofitService(CarManagerService.class).carLists(car_type, is_rent,is_online, status,type, title,safy_status,operating_status,disposal_status, page,10, BaseActivity.id);
    }
    /**
     * Scoped by BaseActivity.id and takes no paging arguments, unlike
     * CarManagerRepository.carTypes.
     */
    public Observable<BaseJson<List<CarTypeBean>>> carTypes() {
        return mManager.createRetrofitService(CarManagerService.class).carTypes(BaseActivity.id);
    }
    @Override
    public void onDestroy() {

    }
}
