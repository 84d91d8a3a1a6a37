/*
 * Wires a shop repository and the shared RxErrorHandler from the app component into the base
 * presenter. It has no request methods, and onDestroy clears the handler after the base teardown.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.ShopRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ShopPresenter extends BasePresenter<ShopRepository> {

    private RxErrorHandler mErrorHandler;

    public ShopPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ShopRepository.class));
        mErrorHandler=appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
