/*
 * Holds the injected IRepositoryManager for its MVP screen but issues no requests; onDestroy has
 * nothing to release.
 */
package com.evvatec.rentcar.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class CancellationRepository implements IModel {
    private IRepositoryManager mManager;

    public CancellationRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }


    @Override
    public void onDestroy() {

    }
}
