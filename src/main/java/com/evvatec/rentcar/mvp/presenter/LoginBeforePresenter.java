/*
 * Creates a LoginBeforeRepository through the app component's repository manager and stores the
 * shared RxErrorHandler, with no request methods of its own.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.LoginBeforeRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class LoginBeforePresenter extends BasePresenter<LoginBeforeRepository> {
    private RxErrorHandler mErrorHandler;

    public LoginBeforePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(LoginBeforeRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped after super.onDestroy so the destroyed presenter keeps no reference to the
        // app-wide handler.
        this.mErrorHandler = null;
    }
}
