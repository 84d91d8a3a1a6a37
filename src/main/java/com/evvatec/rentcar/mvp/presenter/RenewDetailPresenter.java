/*
 * Binds a presenter to RenewDetailRepository and the app's RxErrorHandler but defines no request
 * methods, so it only creates the repository and releases the handler in onDestroy.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.RenewDetailRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class RenewDetailPresenter extends BasePresenter<RenewDetailRepository> {
    private RxErrorHandler mErrorHandler;

    public RenewDetailPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(RenewDetailRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
