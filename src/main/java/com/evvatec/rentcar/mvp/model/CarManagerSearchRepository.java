/*
 * Runs the car search as a paged CarManagerService request. Unlike CarListRepository, it sends no
 * BaseActivity.id.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CarListDataBean;
import com.evvatec.rentcar.mvp.model.api.service.CarManagerService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class CarManagerSearchRepository implements IModel {
    private IRepositoryManager mManager;

    public CarManagerSearchRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }
    /**
     * The arguments are reordered before the call. Page moves to third place after title, the four
     * status filters follow, and the page size is fixed at 10 at the end.
     */
    public Observable<BaseJson<CarListDataBean>> carLists(String type, String title,String car_status,String status,String safy_status,String c_status, int page) {
        return mManager.createRetrofitService(CarManagerService.class).searchCarLists(type, title, page,car_status,status,safy_status,c_status, 10);
    }
    @Override
    public void onDestroy() {

    }
}
