/*
 * Fetches the unread message count and sends a read request built as a map, both through the
 * user-center Retrofit service from the injected manager. Both return unsubscribed Observables.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.MessageCountBean;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MessageRepository implements IModel {
    private IRepositoryManager mManager;

    public MessageRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<MessageCountBean>> messageCount() {
        // BaseActivity.id is read at call time, so the count matches the id current at that
        // moment.
        return mManager.createRetrofitService(UserCenterService.class).messageCount( BaseActivity.id );
    }

    public Observable<BaseJson<Object>> messageRead(HashMap<String, Object> map) {
        // The map is forwarded exactly as the caller built it.
        return mManager.createRetrofitService(UserCenterService.class).messageRead( map );
    }
}
