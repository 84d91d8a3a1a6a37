/*
 * Creates an OrderImageRepository via the app component and keeps the RxErrorHandler, without
 * defining any request of its own.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.OrderImageRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class OrderImagePresenter extends BasePresenter<OrderImageRepository> {
    private RxErrorHandler mErrorHandler;

    public OrderImagePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(OrderImageRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared once the base class has torn down.
        this.mErrorHandler = null;
    }
}
