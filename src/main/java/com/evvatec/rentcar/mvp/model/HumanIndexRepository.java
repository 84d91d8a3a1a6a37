/*
 * Loads personnel index data and the unread message count, using two different Retrofit services
 * from the same injected manager.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.HIndexBean;
import com.evvatec.rentcar.mvp.model.api.bean.MessageCountBean;
import com.evvatec.rentcar.mvp.model.api.service.HIndexService;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class HumanIndexRepository implements IModel {
    private IRepositoryManager mManager;

    public HumanIndexRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<HIndexBean>> personnelData() {
        // This request goes to HIndexService rather than UserCenterService, unlike the message
        // count below.
        return mManager.createRetrofitService(HIndexService.class).personnelData();
    }

    public Observable<BaseJson<MessageCountBean>> messageCount() {
        // BaseActivity.id is a static read on each call, so the count reflects the id current at
        // that moment.
        return mManager.createRetrofitService(UserCenterService.class).messageCount(BaseActivity.id);
    }
}
