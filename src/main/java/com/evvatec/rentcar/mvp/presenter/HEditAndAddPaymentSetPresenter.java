/*
 * Builds its repository from the app component and keeps the app's RxErrorHandler, but starts no
 * requests of its own.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.HEditAndAddPaymentSetRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class HEditAndAddPaymentSetPresenter extends BasePresenter<HEditAndAddPaymentSetRepository> {
    private RxErrorHandler mErrorHandler;

    public HEditAndAddPaymentSetPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(HEditAndAddPaymentSetRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the handler after the base presenter's own destroy logic has run.
        this.mErrorHandler = null;
    }
}
