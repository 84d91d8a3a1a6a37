/*
 * Loads a message count from UserCenterService and employer summary data from EIndexService. The
 * two calls share no state, so they can be subscribed in either order.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.EIndexBean;
import com.evvatec.rentcar.mvp.model.api.bean.MessageCountBean;
import com.evvatec.rentcar.mvp.model.api.service.EIndexService;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class EIndexRepository implements IModel {
    private IRepositoryManager mManager;

    public EIndexRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * The id sent is the static BaseActivity.id, read when this method runs, so it must be set
     * first. If the field still holds an older value, the count is requested for that value.
     */
    public Observable<BaseJson<MessageCountBean>>messageCount(){
        return mManager.createRetrofitService(UserCenterService.class).messageCount(BaseActivity.id);
    }

    /**
     * No parameters are sent, and the EIndexBean is returned as the service gives it.
     */
    public Observable<BaseJson<EIndexBean>>employerData(){
        return mManager.createRetrofitService(EIndexService.class).employerData();
    }

    @Override
    public void onDestroy() {

    }
}
