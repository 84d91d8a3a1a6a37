/*
 * Searches the managed list page by page through CarManagerService. It adds the static
 * BaseActivity.id to the caller's page, page size and search text.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.ShopManageBean;
import com.evvatec.rentcar.mvp.model.api.service.CarManagerService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class SearchShopManagerRepository implements IModel {
    private IRepositoryManager mManager;

    public SearchShopManagerRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    public Observable<BaseJson<ShopManageBean>> getManageListData(int page, int pageSize, String search) {
        // The id is appended last and read at call time, so the value current at that moment is
        // sent.
        return  mManager.createRetrofitService(CarManagerService.class).getManageListData(page,pageSize,search,BaseActivity.id);
    }

    @Override
    public void onDestroy() {

    }
}
