/*
 * Sets up a presenter with its repository and an error handler but makes no requests; the handler
 * comes from AppComponent on construction and is cleared in onDestroy.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.CalculatorSettingOrderPriceRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class CalculatorSettingOrderPricePresenter extends BasePresenter<CalculatorSettingOrderPriceRepository> {
    private RxErrorHandler mErrorHandler;

    public CalculatorSettingOrderPricePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(CalculatorSettingOrderPriceRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
