/*
 * Presenter with no requests of its own: it only builds the search-company repository from the
 * AppComponent and holds the app's RxErrorHandler, which onDestroy drops after the base class has
 * done its own cleanup.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.HSearchCompanyRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class HSearchCompanyPresenter extends BasePresenter<HSearchCompanyRepository> {
    private RxErrorHandler mErrorHandler;

    public HSearchCompanyPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(HSearchCompanyRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
    }

}
