/*
 * Holds a repository manager for its presenter but issues no requests, and its empty onDestroy
 * leaves nothing to release.
 */
package com.evvatec.rentcar.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ChooseAddCarOrBatteryRepository implements IModel {
    private IRepositoryManager mManager;

    public ChooseAddCarOrBatteryRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }


    @Override
    public void onDestroy() {

    }

}
