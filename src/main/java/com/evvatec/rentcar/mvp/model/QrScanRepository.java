/*
 * Keeps the repository manager for the QR scan model but makes no requests, and onDestroy has
 * nothing to free.
 */
package com.evvatec.rentcar.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class QrScanRepository implements IModel {

    private IRepositoryManager mManager;

    public QrScanRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }
}
