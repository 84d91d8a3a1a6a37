/*
 * Gets an OrderRepository from the app component's repository manager and stores the error
 * handler, with no request methods.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.OrderRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class OrderPresenter extends BasePresenter<OrderRepository> {
    private RxErrorHandler mErrorHandler;

    public OrderPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(OrderRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released after super.onDestroy.
        mErrorHandler = null;
    }
}
