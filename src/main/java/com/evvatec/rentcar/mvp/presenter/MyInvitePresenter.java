/*
 * Presenter that obtains a MyInviteRepository from the app component and holds the shared error
 * handler but issues no requests of its own; onDestroy drops the handler after the base teardown.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.MyInviteRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class MyInvitePresenter extends BasePresenter<MyInviteRepository> {
    private RxErrorHandler mErrorHandler;

    public MyInvitePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MyInviteRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
