/*
 * Holds the repository manager but exposes no requests, and onDestroy has nothing to release.
 */
package com.evvatec.rentcar.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class EStationDetailRepository implements IModel {
    private IRepositoryManager mManager;

    public EStationDetailRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }


    @Override
    public void onDestroy() {

    }
}
