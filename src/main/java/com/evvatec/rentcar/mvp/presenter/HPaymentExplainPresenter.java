/*
 * Obtains its repository from the app component and keeps the RxErrorHandler, exposing nothing
 * beyond construction and destroy cleanup.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.HPaymentExplainRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class HPaymentExplainPresenter extends BasePresenter<HPaymentExplainRepository> {
    private RxErrorHandler mErrorHandler;

    public HPaymentExplainPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(HPaymentExplainRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the handler after the base class has run its own destroy logic.
        this.mErrorHandler = null;
    }
}
