/*
 * Model for offline vehicles. Each call builds CarManagerService through the repository manager
 * and returns its Observable, so no request is sent until the caller subscribes.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.OffLineCarBean;
import com.evvatec.rentcar.mvp.model.api.service.CarManagerService;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class AbnormalCarRepository implements IModel {
    private IRepositoryManager mManager;

    public AbnormalCarRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<List<OffLineCarBean>>> offlineList() {
        // The request is scoped by the static BaseActivity.id, so the shop must be set before this
        // call; otherwise it goes out with the default 0.
        return mManager.createRetrofitService(CarManagerService.class).offlineList(BaseActivity.id);
    }

    public Observable<BaseJson<Object>> offlineHandle(String hardware_id) {
        return mManager.createRetrofitService(CarManagerService.class).offlineHandle(hardware_id);
    }
}
