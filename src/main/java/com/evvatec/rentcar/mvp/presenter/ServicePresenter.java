/*
 * Presenter for ServiceRepository. It only obtains the repository and the shared RxErrorHandler
 * from the AppComponent, and releases the handler on destroy. It starts no requests.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.ServiceRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ServicePresenter extends BasePresenter<ServiceRepository> {
    private RxErrorHandler mErrorHandler;

    public ServicePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ServiceRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
    }
}
