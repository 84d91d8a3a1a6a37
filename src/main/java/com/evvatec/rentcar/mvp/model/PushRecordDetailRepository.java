/*
 * Model layer that fetches one push record's detail, keyed by an integer user id, through the
 * EIndexService employerPushInfo endpoint.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.PushRecordDetailBean;
import com.evvatec.rentcar.mvp.model.api.service.EIndexService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class PushRecordDetailRepository implements IModel {

    private IRepositoryManager mManager;

    public PushRecordDetailRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<PushRecordDetailBean>> employerPushInfo(int user_id){
        // The id is an int here, unlike the string ids passed by the order repositories.
        return mManager.createRetrofitService(EIndexService.class).employerPushInfo(user_id);
    }
}
