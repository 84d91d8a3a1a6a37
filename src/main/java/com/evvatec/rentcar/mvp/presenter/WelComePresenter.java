/*
 * Presenter for the welcome screen. It builds its WelComeRepository through the app component's
 * repository manager and keeps the app-wide RxErrorHandler, but it sends no requests of its own.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.WelComeRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class WelComePresenter extends BasePresenter<WelComeRepository> {
    private RxErrorHandler mErrorHandler;

    public WelComePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(WelComeRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown so a destroyed presenter stops holding the shared
        // handler.
        this.mErrorHandler = null;
    }
}
