/*
 * Searches company jobs page by page and submits a push request built as a map, both through the
 * user-center Retrofit service from the injected manager. Both Observables are returned
 * unsubscribed.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.PushCompanyBean;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class HumanPersonPushRepository implements IModel {
    private IRepositoryManager mManager;

    public HumanPersonPushRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<List<PushCompanyBean>>> searchCompanyJobs(String keyword, int page, int limit) {
        // The keyword, page and limit pass through unchanged, so paging is controlled entirely by
        // the caller.
        return mManager.createRetrofitService(UserCenterService.class).searchCompanyJobs(keyword, page, limit);
    }

    public Observable<BaseJson<Object>> pushCompanyJobs(HashMap<String, Object> map) {
        // The map is sent exactly as the caller built it, with no checks here.
        return mManager.createRetrofitService(UserCenterService.class).pushCompanyJobs(map);
    }
}
