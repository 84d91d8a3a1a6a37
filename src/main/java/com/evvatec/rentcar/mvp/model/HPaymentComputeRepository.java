/*
 * Holds only the repository manager reference and declares no requests, so onDestroy has nothing
 * to clean up.
 */
package com.evvatec.rentcar.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class HPaymentComputeRepository implements IModel {
    private IRepositoryManager mManager;

    public HPaymentComputeRepository(IRepositoryManager manager) {
        mManager = manager;
    }

    @Override
    public void onDestroy() {

    }
}
