/*
 * Model stub that stores the injected manager but issues no requests, and its onDestroy is empty.
 */
package com.evvatec.rentcar.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MonthCouponRepository implements IModel {
    private IRepositoryManager mManager;

    public MonthCouponRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }
}
