/*
 * Fetches messages and marks them read through UserCenterService. Each call builds the service
 * from the shared repository manager and hands back its Observable with no threading or error
 * handling.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.MessageListBean;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ChildMessageRepository implements IModel {
    private IRepositoryManager mManager;

    public ChildMessageRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * Pages are fixed at 10 items; level, type and page are forwarded in the order given.
     */
    public Observable<BaseJson<List<MessageListBean>>> messageList(int level, int type, int page) {
        return mManager.createRetrofitService(UserCenterService.class).messageList(level, type, page, 10);
    }

    /**
     * The map is passed through as-is, so the caller decides which keys the request carries.
     */
    public Observable<BaseJson<Object>> readMsg(HashMap<String, Object> data) {
        return mManager.createRetrofitService(UserCenterService.class).readMsg(data);
    }

    @Override
    public void onDestroy() {

    }


}
