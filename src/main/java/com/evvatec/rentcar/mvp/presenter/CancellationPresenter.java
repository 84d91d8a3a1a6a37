/*
 * Binds CancellationRepository and the shared RxErrorHandler from the AppComponent, then drops the
 * handler in onDestroy after the base presenter's own teardown; it defines no request methods.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.CancellationRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class CancellationPresenter extends BasePresenter<CancellationRepository> {
    private RxErrorHandler mErrorHandler;

    public CancellationPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(CancellationRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
