/*
 * Model for the shop vehicle console. Both methods get CarManagerService from the repository
 * manager and return its Observable directly. carControl reads console data for one hardware code,
 * and carSend passes that code with an int flag; neither method checks its arguments.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.ShopConsoleBean;
import com.evvatec.rentcar.mvp.model.api.service.CarManagerService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 商户管理
 */
public class ShopMagConsoleRepository implements IModel {
    private IRepositoryManager mManager;

    public ShopMagConsoleRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    //商家车辆控制
    public Observable<BaseJson<ShopConsoleBean>> carControl(String hardware_code) {
        return mManager.createRetrofitService(CarManagerService.class)
                .ShopCarControl(hardware_code);
    }
    //商家车辆控制
    public Observable<BaseJson<Object>> carSend(String hardware_code,int is_send) {
        // is_send is forwarded unchanged as an int beside the hardware code; this class does not
        // check which values are allowed.
        return mManager.createRetrofitService(CarManagerService.class)
                .ShopCarSend(hardware_code,is_send);
    }
}
