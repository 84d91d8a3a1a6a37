/*
 * Loads car types through CarManagerService using the repository manager it was given, and returns
 * the call's Observable unchanged.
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

public class ChooseCarTypeRepository implements IModel {
    private IRepositoryManager mManager;

    public ChooseCarTypeRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * Sends the static BaseActivity.id as read at call time, so that field must hold the wanted
     * value before this runs.
     */
    public Observable<BaseJson<List<CarTypeBean>>> carTypes() {
        return mManager.createRetrofitService(CarManagerService.class).carTypes(BaseActivity.id);
    }

    @Override
    public void onDestroy() {

    }


}
