/*
 * Requests car types for a given page_type through CarManagerService, scoped by BaseActivity.id.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CarTypeBean;
import com.evvatec.rentcar.mvp.model.api.service.CarManagerService;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class CarManagerRepository implements IModel {
    private IRepositoryManager mManager;

    public CarManagerRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    /**
     * Page 1 with limit 10 is always requested, matching the page and limit order used in
     * CarTypeRepository. The caller chooses only page_type.
     */
    public Observable<BaseJson<List<CarTypeBean>>> carTypes(int page_type) {
        return mManager.createRetrofitService(CarManagerService.class).carTypes(1, 10, BaseActivity.id, page_type);
    }
    @Override
    public void onDestroy() {

    }
}
