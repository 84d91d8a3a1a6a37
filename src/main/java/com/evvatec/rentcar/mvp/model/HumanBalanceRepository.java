/*
 * Reads a paged finance list and posts status changes for finance entries, each through the
 * user-center Retrofit service from the injected manager, and returns the Observables
 * unsubscribed.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.HumanBalanceBean;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class HumanBalanceRepository implements IModel {
    private IRepositoryManager mManager;

    public HumanBalanceRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<HumanBalanceBean>> getFinanceList(String type, String status, int page) {
        // Page size is fixed at 10 here, so callers choose only the type, the status and the page
        // number.
        return mManager.createRetrofitService(UserCenterService.class).getFinanceList(type, status, page, 10);

    }

    /**
     * The map is forwarded unchanged, and its contents are built entirely by the caller.
     */
    public Observable<BaseJson<Object>> financeStatus(HashMap<String, Object> map) {
        return mManager.createRetrofitService(UserCenterService.class).financeStatus(map);

    }
}
