/*
 * Builds a MonthCouponRepository through the app component and holds the shared RxErrorHandler;
 * there are no request methods yet to use either.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.MonthCouponRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class MonthCouponPresenter extends BasePresenter<MonthCouponRepository> {
    private RxErrorHandler mErrorHandler;

    public MonthCouponPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MonthCouponRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released after the superclass teardown so the presenter stops referencing the handler.
        mErrorHandler = null;
    }
}
