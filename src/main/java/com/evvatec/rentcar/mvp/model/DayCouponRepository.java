/*
 * Holds the repository manager handed to it but makes no requests, and its onDestroy releases
 * nothing.
 */
package com.evvatec.rentcar.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class DayCouponRepository implements IModel {
    private IRepositoryManager mManager;

    public DayCouponRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }


    @Override
    public void onDestroy() {

    }

}
