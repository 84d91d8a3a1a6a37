/*
 * Binds a ShowImageRepository as the model and holds the app's RxErrorHandler without making any
 * requests. onDestroy performs the base teardown and then clears that handler.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.ShowImageRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ShowImagePresenter extends BasePresenter<ShowImageRepository> {
    private RxErrorHandler mErrorHandler;

    public ShowImagePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ShowImageRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
    }
}
