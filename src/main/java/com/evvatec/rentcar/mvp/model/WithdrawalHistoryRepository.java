/*
 * Model for withdrawal history: getHistoryData asks CarManagerService for one page and returns its
 * Observable unchanged.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.WithdrawalBean;
import com.evvatec.rentcar.mvp.model.api.service.CarManagerService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 提现详情
 */
public class WithdrawalHistoryRepository implements IModel {
    private IRepositoryManager mManager;

    public WithdrawalHistoryRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }
    /**
     * 提现详情
     */
    public Observable<WithdrawalBean> getHistoryData(int page) {
        // The result type is WithdrawalBean with no BaseJson wrapper, so callers read it directly
        // instead of unwrapping it as the other models require.
        return mManager.createRetrofitService(CarManagerService.class)
                .getHistoryData(page);
    }

}
