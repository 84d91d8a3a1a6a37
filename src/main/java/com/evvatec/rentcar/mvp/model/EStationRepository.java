/*
 * Holds the repository manager but exposes no requests, and onDestroy has nothing to release.
 */
package com.evvatec.rentcar.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class EStationRepository implements IModel {
    private IRepositoryManager mManager;

    public EStationRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }


    @Override
    public void onDestroy() {

    }
}
