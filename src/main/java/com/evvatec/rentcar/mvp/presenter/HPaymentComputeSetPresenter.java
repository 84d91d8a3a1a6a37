/*
 * Wires its repository and the shared RxErrorHandler from the app component; it has no request
 * methods, so its only lifecycle work is cleanup.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.HPaymentComputeSetRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class HPaymentComputeSetPresenter extends BasePresenter<HPaymentComputeSetRepository> {
    private RxErrorHandler mErrorHandler;

    public HPaymentComputeSetPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(HPaymentComputeSetRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler reference is cleared after the base presenter's destroy step.
        this.mErrorHandler = null;
    }
}
