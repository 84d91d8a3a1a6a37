/*
 * Lists devices and sends hardwareRelieve requests through DeviceService: hardwareList pages the
 * list with a keyword and an isbind filter, and hardwareRelieve sends the caller's map. Both
 * return the service Observable without scheduling or error handling.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.DeviceManagerBean;
import com.evvatec.rentcar.mvp.model.api.service.DeviceService;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class DeviceManageRepository implements IModel {
    private IRepositoryManager mManager;

    public DeviceManageRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }


    /**
     * The arguments keep their order, and a fixed page size of 10 is appended after page.
     */
    public Observable<BaseJson<DeviceManagerBean>> hardwareList(String keyword,String isbind,int page) {
        return mManager.createRetrofitService(DeviceService.class).hardwareList(keyword,isbind,page,10);
    }

    public Observable<BaseJson<Object>> hardwareRelieve(HashMap<String, Object> map) {
        return mManager.createRetrofitService(DeviceService.class).hardwareRelieve(map);
    }



    @Override
    public void onDestroy() {

    }


}
