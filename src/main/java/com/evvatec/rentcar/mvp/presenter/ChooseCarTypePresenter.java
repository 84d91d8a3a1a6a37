/*
 * Loads the list of car types for a view. carTypes runs the repository request on an IO thread and
 * shows and hides the view's loading state on the main thread. On success it hands the list back
 * through the caller's Message with what set to 0. When the response is not a success, the
 * server's text is shown instead and the view's handler is not called.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.ChooseCarTypeRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CarTypeBean;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class ChooseCarTypePresenter extends BasePresenter<ChooseCarTypeRepository> {
    /**
     * Passed to each ErrorHandleSubscriber when the request subscribes, so it must still be set
     * whenever carTypes is called.
     */
    private RxErrorHandler mErrorHandler;

    public ChooseCarTypePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ChooseCarTypeRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    public void carTypes(Message msg) {
        mModel.carTypes()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registers the subscription with the base presenter before loading starts, so
                    // a request still in flight is tied to the presenter's lifetime.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<CarTypeBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<CarTypeBean>> response) {
                        if (response.isSuccess()) {
                            msg.what = 0;
                            msg.obj = response.getData();
                            // Sends the filled-in Message to its target without recycling it.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }
}
