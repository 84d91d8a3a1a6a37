/*
 * Reads and deletes salary calculator settings through UserCenterService. It builds the service
 * from the injected IRepositoryManager on each call and returns the Observable as is. A caller
 * would normally refresh the list after a delete, since nothing here links the two calls.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CalculatorSetBean;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class CalculatorSettingRepository implements IModel {
    private IRepositoryManager mManager;

    public CalculatorSettingRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }


    public Observable<BaseJson<List<CalculatorSetBean>>> getSalaryCalculatorSettingList(){
        return mManager.createRetrofitService(UserCenterService.class).getSalaryCalculatorSettingList();
    }

    /**
     * The id is passed straight through, with no range or existence check. The payload is an
     * untyped Object.
     */
    public Observable<BaseJson<Object>> deleteSalaryCalculatorSettingList(int id){
        return mManager.createRetrofitService(UserCenterService.class).deleteSalaryCalculatorSettingList(id);
    }




    @Override
    public void onDestroy() {

    }
}
