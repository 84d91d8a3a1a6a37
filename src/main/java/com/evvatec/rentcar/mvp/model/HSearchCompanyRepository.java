/*
 * Holds the repository manager without declaring any requests, so onDestroy has nothing to
 * release.
 */
package com.evvatec.rentcar.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class HSearchCompanyRepository implements IModel {
    private IRepositoryManager mManager;

    public HSearchCompanyRepository(IRepositoryManager manager) {
        mManager = manager;
    }

    @Override
    public void onDestroy() {

    }
}
