/*
 * Sends a caller-built HashMap to PayService's recharge call and hands back an Observable of
 * PayBean. PayService is the only service this class uses.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.PayBean;
import com.evvatec.rentcar.mvp.model.api.service.PayService;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class EBankCardManagerRepository implements IModel {
    private IRepositoryManager mManager;

    public EBankCardManagerRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * The PayBean is whatever the pay endpoint returns; nothing here inspects it.
     */
    public Observable<BaseJson<PayBean>>recharge(HashMap<String,Object>map){
        return mManager.createRetrofitService(PayService.class).recharge(map);
    }

    @Override
    public void onDestroy() {

    }
}
