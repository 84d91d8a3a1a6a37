/*
 * Model with no requests of its own. It stores the injected manager, and its onDestroy does
 * nothing.
 */
package com.evvatec.rentcar.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class LoginBeforeRepository implements IModel {
    private IRepositoryManager mManager;

    public LoginBeforeRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }
}
