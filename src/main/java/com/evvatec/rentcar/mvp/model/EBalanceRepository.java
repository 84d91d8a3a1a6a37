/*
 * Reads paged employer finance records and submits a finance declaration through EIndexService,
 * returning each as an Observable.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.EBalanceBean;
import com.evvatec.rentcar.mvp.model.api.service.EIndexService;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class EBalanceRepository implements IModel {
    private IRepositoryManager mManager;

    public EBalanceRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * The page size is fixed at 10. For example, calling with page 3 sends type, transaction_type,
     * 3 and 10, so callers cannot ask for a different size.
     */
    public Observable<BaseJson<EBalanceBean>>employerFinance(int type,int transaction_type, int page){
        return mManager.createRetrofitService(EIndexService.class).employerFinance(type,transaction_type, page, 10);
    }

    /**
     * The map is forwarded unchanged, and the reply carries no typed data.
     */
    public Observable<BaseJson<Object>>financeDeclare(HashMap<String,Object>map){
        return mManager.createRetrofitService(EIndexService.class).financeDeclare(map);
    }

    @Override
    public void onDestroy() {

    }
}
