/*
 * Model for the summary page. It reads commission data and submits a withdrawal request, both
 * through OrderService, returning each Observable as-is. Neither method adds or checks fields.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.UmlinganiseloBean;
import com.evvatec.rentcar.mvp.model.api.service.OrderService;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 汇总
 */
public class UmlinganiseloRepository implements IModel {
    private IRepositoryManager mManager;

    public UmlinganiseloRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * 汇总页面数据
     */
    public Observable<BaseJson<UmlinganiseloBean>> getCommissionData() {
        return mManager.createRetrofitService(OrderService.class)
                .getCommissionData();
    }
    /**
     * 提现申请提交
     */
    public Observable<BaseJson<Object>> commitData(HashMap<String,String> mData) {
        // This map is typed String to String, unlike the Object-valued maps in the other models,
        // so the caller must turn numbers into text before submitting.
        return mManager.createRetrofitService(OrderService.class)
                .commitData(mData);
    }

}
