/*
 * Wraps UserCenterService to list accounts and to delete one by id. Each call returns an
 * Observable that sends its request only on subscription, and the shared HTTP client adds the
 * token header; onDestroy has nothing to release.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.AccountBean;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class AccountManageRepository implements IModel {
    private IRepositoryManager mManager;

    public AccountManageRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<List<AccountBean>>> accountsList() {
        return mManager.createRetrofitService(UserCenterService.class).accountsList();
    }

    public Observable<BaseJson<Object>> accountDel(int id) {
        return mManager.createRetrofitService(UserCenterService.class).accountDel(id);
    }
}
