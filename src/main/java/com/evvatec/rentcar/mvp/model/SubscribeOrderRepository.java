/*
 * Model with no requests: it stores the repository manager given at construction, and its
 * onDestroy does nothing.
 */
package com.evvatec.rentcar.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 预约订单
 */
public class SubscribeOrderRepository implements IModel {
    private IRepositoryManager mManager;

    public SubscribeOrderRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

}
