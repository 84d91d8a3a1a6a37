/*
 * Presenter with no requests of its own: it only builds its repository through the AppComponent's
 * repository manager and holds the error handler until onDestroy clears it.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.EMainRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class EMainPresenter extends BasePresenter<EMainRepository> {
    private RxErrorHandler mErrorHandler;

    public EMainPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(EMainRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;

    }
}
