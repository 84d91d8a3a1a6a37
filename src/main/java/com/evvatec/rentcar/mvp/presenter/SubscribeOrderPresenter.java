/*
 * Attaches a SubscribeOrderRepository as the model and keeps the app's RxErrorHandler, with no
 * request methods. onDestroy runs the base teardown and then nulls the handler.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.SubscribeOrderRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class SubscribeOrderPresenter extends BasePresenter<SubscribeOrderRepository> {
    private RxErrorHandler mErrorHandler;

    public SubscribeOrderPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SubscribeOrderRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
