/*
 * Holds only the QrScanRepository created through the app component and the app's RxErrorHandler,
 * which it drops on destroy; it defines no requests of its own.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.QrScanRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class QrScanPresenter extends BasePresenter<QrScanRepository> {
    private RxErrorHandler mErrorHandler;

    public QrScanPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(QrScanRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
