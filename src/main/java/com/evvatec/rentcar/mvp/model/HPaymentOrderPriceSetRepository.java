/*
 * Keeps the repository manager reference without defining any requests, so onDestroy has nothing
 * to release either.
 */
package com.evvatec.rentcar.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class HPaymentOrderPriceSetRepository implements IModel {
    private IRepositoryManager mManager;

    public HPaymentOrderPriceSetRepository(IRepositoryManager manager) {
        mManager = manager;
    }

    @Override
    public void onDestroy() {

    }
}
