/*
 * Loads one complaint and posts a reply to it. The method names differ from the endpoints, since
 * upData calls complainInfo and send calls complainReply.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.ComplaintDetailsBean;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ComplaintDetailsRepository implements IModel {
    private IRepositoryManager mManager;

    public ComplaintDetailsRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<ComplaintDetailsBean>> upData(String id) {
        return mManager.createRetrofitService(UserCenterService.class).complainInfo(id);
    }

    /**
     * The id, type and content are all passed as strings exactly as received.
     */
    public Observable<BaseJson<Object>> send(String id, String type, String content) {
        return mManager.createRetrofitService(UserCenterService.class).complainReply(id, type, content);
    }
}
