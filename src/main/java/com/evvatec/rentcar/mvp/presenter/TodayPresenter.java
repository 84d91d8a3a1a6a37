/*
 * Creates the TodayRepository model and holds the shared RxErrorHandler but defines no requests.
 * On destroy the base teardown runs and the handler is cleared.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.TodayRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class TodayPresenter extends BasePresenter<TodayRepository> {
    private RxErrorHandler mErrorHandler;

    public TodayPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(TodayRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
    }
}
