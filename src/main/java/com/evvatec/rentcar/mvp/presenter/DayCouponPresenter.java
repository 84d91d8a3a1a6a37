/*
 * Only builds its repository and takes the app's RxErrorHandler. It issues no requests, and
 * onDestroy runs the base teardown before clearing the handler reference.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.DayCouponRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class DayCouponPresenter extends BasePresenter<DayCouponRepository> {

    private RxErrorHandler mErrorHandler;

    public DayCouponPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(DayCouponRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
    }
}
