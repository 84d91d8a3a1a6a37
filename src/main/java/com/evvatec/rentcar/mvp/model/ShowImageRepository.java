/*
 * Model with no requests of its own: it only keeps the repository manager from construction, and
 * onDestroy does nothing.
 */
package com.evvatec.rentcar.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ShowImageRepository implements IModel {
    private IRepositoryManager mManager;

    public ShowImageRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }



}
