/*
 * Creates or updates a salary calculator setting by handing the caller's map to the matching
 * UserCenterService call. The repository adds nothing, so the caller chooses between add and
 * update.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class SalaryCalculatorSettingAddRepository implements IModel {
    private IRepositoryManager mManager;

    public SalaryCalculatorSettingAddRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    public Observable<BaseJson<Object>> addSalaryCalculatorSetting(HashMap<String,Object> params){
        // Used for a new setting; all fields come from params.
        return mManager.createRetrofitService(UserCenterService.class).addSalaryCalculatorSetting(params);
    }

    public Observable<BaseJson<Object>> updateSalaryCalculatorSetting(HashMap<String,Object> params){
        // Takes a map like the add call. Any field needed to pick the setting to change must
        // already be in params.
        return mManager.createRetrofitService(UserCenterService.class).updateSalaryCalculatorSetting(params);
    }

    @Override
    public void onDestroy() {

    }
}
