/*
 * Prepares a presenter with its repository and an RxErrorHandler from AppComponent but sends no
 * requests; onDestroy runs the base teardown first and then drops the handler.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.CarRentingInfoRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class CarRentingInfoPresenter extends BasePresenter<CarRentingInfoRepository> {
    private RxErrorHandler mErrorHandler;

    public CarRentingInfoPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(CarRentingInfoRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
