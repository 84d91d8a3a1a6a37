/*
 * Holds the repository manager for the order model without exposing any requests, and onDestroy
 * has nothing to release.
 */
package com.evvatec.rentcar.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class OrderRepository implements IModel {

    private IRepositoryManager mManager;

    public OrderRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }
}
