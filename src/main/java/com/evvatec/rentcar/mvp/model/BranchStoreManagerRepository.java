/*
 * Supplies the account-list request to its presenter. accountsList asks the injected
 * IRepositoryManager for a UserCenterService and returns that service's Observable untouched, with
 * no threading or error handling added here.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.AccountBean;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class BranchStoreManagerRepository implements IModel {
    /**
     * Set once by the constructor; accountsList dereferences it on every call, so it must not be
     * null.
     */
    private IRepositoryManager mManager;


    public Observable<BaseJson<List<AccountBean>>> accountsList(){
        return mManager.createRetrofitService(UserCenterService.class).accountsList();
    }


    public BranchStoreManagerRepository(IRepositoryManager manager) {
        mManager = manager; //用于管理网络请求层
    }

    @Override
    public void onDestroy() {

    }
}
