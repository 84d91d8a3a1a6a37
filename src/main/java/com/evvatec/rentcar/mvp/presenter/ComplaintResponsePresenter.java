/*
 * Creates this screen's repository and keeps the shared error handler. It makes no requests and
 * only releases the handler when the presenter is destroyed.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.ComplaintResponseRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ComplaintResponsePresenter extends BasePresenter<ComplaintResponseRepository> {
    /**
     * Kept so that requests added here can report errors like the other presenters.
     */
    private RxErrorHandler mErrorHandler;

    public ComplaintResponsePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ComplaintResponseRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released once the base class teardown has completed.
        this.mErrorHandler = null;
    }
}
