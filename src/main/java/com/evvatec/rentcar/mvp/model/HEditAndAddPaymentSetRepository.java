/*
 * Keeps a reference to the repository manager but defines no requests of its own, and onDestroy
 * has nothing to release.
 */
package com.evvatec.rentcar.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class HEditAndAddPaymentSetRepository implements IModel {
    private IRepositoryManager mManager;

    public HEditAndAddPaymentSetRepository(IRepositoryManager manager) {
        mManager = manager;
    }

    @Override
    public void onDestroy() {

    }
}
