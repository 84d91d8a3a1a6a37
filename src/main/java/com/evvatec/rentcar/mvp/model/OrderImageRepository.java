/*
 * Only stores the repository manager for the order image model. It defines no requests, and
 * onDestroy releases nothing.
 */
package com.evvatec.rentcar.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class OrderImageRepository implements IModel {

    private IRepositoryManager mManager;

    public OrderImageRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }
}
