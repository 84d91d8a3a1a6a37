/*
 * Stores only the repository manager and defines no requests, so onDestroy has nothing to clean
 * up.
 */
package com.evvatec.rentcar.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class HShieldSetRepository implements IModel {
    private IRepositoryManager mManager;

    public HShieldSetRepository(IRepositoryManager manager) {
        mManager = manager;
    }

    @Override
    public void onDestroy() {

    }
}
