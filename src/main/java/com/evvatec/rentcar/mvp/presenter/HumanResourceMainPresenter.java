/*
 * Creates its repository through the app component and keeps the RxErrorHandler, with no request
 * methods of its own.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.HumanResourceMainRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class HumanResourceMainPresenter extends BasePresenter<HumanResourceMainRepository> {
    private RxErrorHandler mErrorHandler;

    public HumanResourceMainPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(HumanResourceMainRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the handler once the base presenter has run its destroy logic.
        this.mErrorHandler = null;
    }
}
