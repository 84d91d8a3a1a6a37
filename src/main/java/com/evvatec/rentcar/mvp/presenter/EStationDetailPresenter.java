/*
 * Presenter that only wires a repository from the app component to the app-wide RxErrorHandler; it
 * issues no requests and releases the handler reference on teardown.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.EStationDetailRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class EStationDetailPresenter extends BasePresenter<EStationDetailRepository> {
    private RxErrorHandler mErrorHandler;

    public EStationDetailPresenter(AppComponent appComponent) {
        // The repository is obtained from the app component's repository manager, looked up by its
        // class.
        super(appComponent.repositoryManager().createRepository(EStationDetailRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

}
