/*
 * Lists car types page by page and deletes a type by id through CarManagerService. The injected
 * IRepositoryManager builds the service on each call.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CarTypeBean;
import com.evvatec.rentcar.mvp.model.api.service.CarManagerService;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class CarTypeRepository implements IModel {
    private IRepositoryManager mManager;

    public CarTypeRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    public Observable<BaseJson<List<CarTypeBean>>> carTypes(int page,int limit) {
        // page_type is fixed at 1 here, while CarManagerRepository and CarRentalRepository let the
        // caller choose it. BaseActivity.id is read at call time.
        return mManager.createRetrofitService(CarManagerService.class).carTypes(page,limit,BaseActivity.id,1);
    }


    public Observable<BaseJson<Object>> carTypeDelete(String id) {
        // The id goes inside a one-entry map under the key "id" rather than as a direct argument.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        return mManager.createRetrofitService(CarManagerService.class).carTypeDelete(map);
    }

    @Override
    public void onDestroy() {

    }
}
