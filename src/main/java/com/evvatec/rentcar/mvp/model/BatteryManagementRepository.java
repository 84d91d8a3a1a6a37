/*
 * Reads battery types page by page for a shop and posts handling actions as field maps through
 * CarManagerService.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.BatteryType;
import com.evvatec.rentcar.mvp.model.api.service.CarManagerService;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class BatteryManagementRepository implements IModel {
    private IRepositoryManager mManager;

    public BatteryManagementRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * The shop id comes from the caller rather than from BaseActivity.id, and page and limit are
     * passed as given without checks or clamping.
     */
    public Observable<BaseJson<BatteryType>> batteryTypes(int shop_id, int page, int limit) {
        return mManager.createRetrofitService(CarManagerService.class).batteryTypes(shop_id, page, limit);
    }

    public Observable<BaseJson<Object>> handle(HashMap<String, Object> map) {
        return mManager.createRetrofitService(CarManagerService.class).handle(map);
    }
}
