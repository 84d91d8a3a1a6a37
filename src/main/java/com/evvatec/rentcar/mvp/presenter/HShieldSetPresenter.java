/*
 * Presenter that defines no requests: it builds the shield-set repository and keeps the
 * RxErrorHandler, releasing that reference in onDestroy once the base presenter's own cleanup has
 * run.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.HShieldSetRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class HShieldSetPresenter extends BasePresenter<HShieldSetRepository> {
    private RxErrorHandler mErrorHandler;

    public HShieldSetPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(HShieldSetRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
    }

}
