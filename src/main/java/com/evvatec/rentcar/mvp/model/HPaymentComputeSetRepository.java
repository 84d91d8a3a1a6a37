/*
 * Stores the repository manager and declares no request methods, so onDestroy has nothing to
 * release.
 */
package com.evvatec.rentcar.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class HPaymentComputeSetRepository implements IModel {
    private IRepositoryManager mManager;

    public HPaymentComputeSetRepository(IRepositoryManager manager) {
        mManager = manager;
    }

    @Override
    public void onDestroy() {

    }
}
