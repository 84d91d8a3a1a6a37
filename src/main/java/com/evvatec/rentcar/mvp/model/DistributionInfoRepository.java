/*
 * Groups three commission-related UserCenterService calls. One is keyed by a numeric id and yields
 * a single DistributionUserDetailBean. The other two forward a caller-built HashMap: one returns a
 * list of CommissionUserListBean and the other an untyped Object payload.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CommissionUserListBean;
import com.evvatec.rentcar.mvp.model.api.bean.DistributionUserDetailBean;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class DistributionInfoRepository implements IModel {
    private IRepositoryManager mManager;

    public DistributionInfoRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    public Observable<BaseJson<DistributionUserDetailBean>>commissionUserInfo(int id){
        return mManager.createRetrofitService(UserCenterService.class).commissionUserInfo(id);
    }

    /**
     * The map is forwarded as is, and no keys are added or checked here. The data is typed as
     * Object, so callers can rely only on the BaseJson wrapper.
     */
    public Observable<BaseJson<Object>>adminToggle(HashMap<String,Object>map){
        return mManager.createRetrofitService(UserCenterService.class).adminToggle(map);
    }

    /**
     * The caller's map carries every request parameter, and the result data is a list.
     */
    public Observable<BaseJson<List<CommissionUserListBean>>>commissionUser(HashMap<String,Object>map){
        return mManager.createRetrofitService(UserCenterService.class).commissionUser(map);
    }

    @Override
    public void onDestroy() {

    }
}
