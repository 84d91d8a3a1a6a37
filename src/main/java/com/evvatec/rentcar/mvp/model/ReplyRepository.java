/*
 * Sends a customer-service reply to a review by handing the caller's parameter map to
 * UserCenterService.businessReply through the manager's Retrofit proxy.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ReplyRepository implements IModel {
    private IRepositoryManager mManager;

    public ReplyRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * 客服回复评论
     */
    public Observable<BaseJson<Object>> businessReply(HashMap<String, Object> params) {
        // Every field of the reply comes from params; nothing is added here.
        return mManager.createRetrofitService(UserCenterService.class).businessReply(params);
    }

    @Override
    public void onDestroy() {

    }
}
