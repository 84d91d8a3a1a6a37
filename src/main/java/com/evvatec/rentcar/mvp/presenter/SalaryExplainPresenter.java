/*
 * Wires a SalaryExplainRepository into the presenter and keeps the app's RxErrorHandler but issues
 * no requests. onDestroy runs the base teardown and then clears the handler.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.SalaryExplainRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class SalaryExplainPresenter extends BasePresenter<SalaryExplainRepository> {
    private RxErrorHandler mErrorHandler;

    public SalaryExplainPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SalaryExplainRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
