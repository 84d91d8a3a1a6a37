/*
 * Takes its repository and RxErrorHandler from the app component; with no request methods, it only
 * manages their lifetime through the base presenter.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.HPaymentOrderPriceSetRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class HPaymentOrderPriceSetPresenter extends BasePresenter<HPaymentOrderPriceSetRepository> {
    private RxErrorHandler mErrorHandler;

    public HPaymentOrderPriceSetPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(HPaymentOrderPriceSetRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Base cleanup runs before the error handler reference is cleared.
        this.mErrorHandler = null;
    }
}
