/*
 * Creates its repository through the app component's repository manager and stores the shared
 * RxErrorHandler, without sending any request itself.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.HPaymentComputeRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class HPaymentComputePresenter extends BasePresenter<HPaymentComputeRepository> {
    private RxErrorHandler mErrorHandler;

    public HPaymentComputePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(HPaymentComputeRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the handler once the base class has finished its cleanup.
        this.mErrorHandler = null;
    }
}
