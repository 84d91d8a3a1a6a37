/*
 * Obtains a LocationBDRepository from the app component and keeps the shared RxErrorHandler, but
 * starts no requests of its own.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.LocationBDRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class LocationBDPresenter extends BasePresenter<LocationBDRepository> {
    private RxErrorHandler mErrorHandler;

    public LocationBDPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(LocationBDRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown so the presenter no longer holds the app-wide handler.
        mErrorHandler = null;
    }
}
