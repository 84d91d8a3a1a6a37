/*
 * Checks an ID card number and adds or edits a personal record through the repository, passing
 * each result to the view through a Message. All three methods run the same chain: the call runs
 * on an IO thread with no retries, and the loading indicator is shown and hidden on the main
 * thread. A successful body goes into msg.obj under a what code, and any other body only shows its
 * message text. Add and edit both report what 1, so the view can tell them apart only by which
 * request it sent.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.HumanEditAndAddPersonRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CheckPersonBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class HumanEditAndAddPersonPresenter extends BasePresenter<HumanEditAndAddPersonRepository> {
    private RxErrorHandler mErrorHandler;

    public HumanEditAndAddPersonPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(HumanEditAndAddPersonRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * The ID card result comes back as a CheckPersonBean under what 0, separate from the save
     * results under what 1.
     */
    public void checkUserIDCard(Message msg, String idCard) {
        mModel.checkUserIDCard(idCard)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // The disposable is registered with the presenter so that destroying it
                    // cancels the check.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<CheckPersonBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<CheckPersonBean> response) {
                        if (response.isSuccess()) {
                            msg.what = 0;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * The caller builds the whole request map; it is passed to the repository as is, without any
     * keys being added or checked here.
     */
    public void addTalentsPersonal(Message msg, HashMap<String, Object> map) {
        mModel.addTalentsPersonal(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> response) {
                        // On success the server's data, typed only as Object, is passed to the
                        // view unchanged.
                        if (response.isSuccess()) {
                            msg.what = 1;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Takes the same kind of caller-built map as addTalentsPersonal, and its result is reported
     * identically, under what 1.
     */
    public void editTalentsPersonal(Message msg, HashMap<String, Object> map) {
        mModel.editTalentsPersonal(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> response) {
                        if (response.isSuccess()) {
                            msg.what = 1;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // An unsuccessful edit leaves msg as it was and only shows the message
                            // text from the body.
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler reference is dropped after the base presenter's destroy step.
        this.mErrorHandler = null;
    }
}
