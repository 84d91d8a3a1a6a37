/*
 * Loads a shop list and changes two per-shop flags through MainShopAdministrationRepository,
 * reporting to the view attached to an art Message. Each public method runs one request on the io
 * scheduler and shows the loading indicator on subscribe. It hides that indicator in doFinally. On
 * a successful BaseJson it sets msg.what and msg.obj and hands the message to its target. The view
 * tells results apart only by msg.what: 2 for the list, and 3 for either flag change.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.MainShopAdministrationRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.ShopBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class MainShopAdministrationPresenter extends BasePresenter<MainShopAdministrationRepository> {
    /**
     * Set in the constructor and nulled in onDestroy, so it is non-null only for requests started
     * between the two.
     */
    private RxErrorHandler mErrorHandler;

    public MainShopAdministrationPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MainShopAdministrationRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void getData(Message msg, String is_main) {
        // Subscription travels upward, so the later subscribeOn(mainThread) makes doOnSubscribe,
        // and with it showLoading, run on the UI thread. The earlier subscribeOn(io) moves only
        // the request itself. observeOn brings onNext and doFinally back to the main thread.
        // Because retryWhen sits above doOnSubscribe, a retry repeats the request but not
        // showLoading.
        mModel.mainData(is_main)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Handing the disposable to the base presenter lets it dispose an unfinished
                    // request when the presenter is torn down.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<ShopBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<ShopBean>> response) {
                        if (response.isSuccess()) {
                            // Code 2 marks the ShopBean list in msg.obj.
                            msg.what = 2;
                            msg.obj = response.getData();
                            // The non-recycling variant keeps msg intact, because doFinally still
                            // calls msg.getTarget() after onNext returns.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // A non-success reply shows the server text and sends no what code,
                            // while doFinally still hides the loader; transport errors go to
                            // mErrorHandler instead.
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends the map {id, is_hide}. For example, toUpdate(msg, 7, 1) posts id=7, is_hide=1 and on
     * success delivers what = 3.
     */
    public void toUpdate(Message msg, int id, int is_hide) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("is_hide", is_hide);
        mModel.toUpdate(map)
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
                            // Shares code 3 with toContract, so the view cannot tell from msg.what
                            // alone which flag changed.
                            msg.what = 3;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Same flow as toUpdate but keyed is_contract: toContract(msg, 7, 0) posts id=7,
     * is_contract=0.
     */
    public void toContract(Message msg, int id, int is_contract) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("is_contract", is_contract);
        mModel.toContract(map)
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
                            msg.what = 3;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released after super.onDestroy so the presenter drops the app-wide handler.
        this.mErrorHandler = null;
    }
}
