/*
 * Holds the repository manager but offers no requests, and onDestroy therefore has nothing to
 * clean up.
 */
package com.evvatec.rentcar.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class HPaymentExplainRepository implements IModel {
    private IRepositoryManager mManager;

    public HPaymentExplainRepository(IRepositoryManager manager) {
        mManager = manager;
    }

    @Override
    public void onDestroy() {

    }
}
