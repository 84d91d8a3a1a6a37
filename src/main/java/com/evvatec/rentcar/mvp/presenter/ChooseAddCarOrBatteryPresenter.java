/*
 * Creates this screen's repository and keeps the shared error handler, but issues no requests of
 * its own. Its only other work is releasing the handler when the presenter is destroyed.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.ChooseAddCarOrBatteryRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ChooseAddCarOrBatteryPresenter extends BasePresenter<ChooseAddCarOrBatteryRepository> {
    /**
     * Taken from the app component so that any request added later can report errors the same way
     * as the other presenters.
     */
    private RxErrorHandler mErrorHandler;

    public ChooseAddCarOrBatteryPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ChooseAddCarOrBatteryRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base class has finished its own teardown.
        this.mErrorHandler = null;
    }
}
