/*
 * Holds the repository manager for the invite model but exposes no requests, and onDestroy has
 * nothing to release.
 */
package com.evvatec.rentcar.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MyInviteRepository implements IModel {

    private IRepositoryManager mManager;

    public MyInviteRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }
}
