/*
 * Presenter holding a repository from the app component and the app-wide RxErrorHandler; it
 * defines no request methods, and teardown only adds releasing the handler to the base cleanup.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.EStationRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class EStationPresenter extends BasePresenter<EStationRepository> {
    private RxErrorHandler mErrorHandler;

    public EStationPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(EStationRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

}
