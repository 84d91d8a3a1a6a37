/*
 * Reads and saves the company contract template through UserCenterService: companyCompact fetches
 * the current data and companyCompactEdit sends the caller's changes. Both return the service
 * Observable as-is, with no caching between the read and the edit.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CompanyCompactBean;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ContractTemplateRepository implements IModel {
    private IRepositoryManager mManager;

    public ContractTemplateRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    public Observable<BaseJson<CompanyCompactBean>> companyCompact() {
        return mManager.createRetrofitService(UserCenterService.class).companyCompact();
    }

    /**
     * The map is forwarded unchanged, so the caller must supply every field the edit needs.
     */
    public Observable<BaseJson<Object>> companyCompactEdit(HashMap<String, Object> map) {
        return mManager.createRetrofitService(UserCenterService.class).companyCompactEdit(map);
    }

    @Override
    public void onDestroy() {

    }


}
