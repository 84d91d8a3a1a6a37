/*
 * Wires a LoginRegisterRepository from the app component into the base presenter and keeps the
 * RxErrorHandler, without issuing any requests.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.LoginRegisterRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class LoginRegisterPresenter extends BasePresenter<LoginRegisterRepository> {
    private RxErrorHandler mErrorHandler;

    public LoginRegisterPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(LoginRegisterRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulled only after the base class has finished its own teardown, releasing the shared
        // handler.
        this.mErrorHandler = null;
    }
}
