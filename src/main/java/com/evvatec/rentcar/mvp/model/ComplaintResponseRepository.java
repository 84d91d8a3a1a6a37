/*
 * Keeps the repository manager for its presenter but defines no requests, and onDestroy has
 * nothing to release.
 */
package com.evvatec.rentcar.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ComplaintResponseRepository implements IModel {
    private IRepositoryManager mManager;

    public ComplaintResponseRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }


    @Override
    public void onDestroy() {

    }

}
