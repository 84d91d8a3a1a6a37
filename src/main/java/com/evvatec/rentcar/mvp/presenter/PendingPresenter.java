/*
 * Loads a paged list of PendingBean records and applies a status change to one record, both
 * through PendingRepository. Each method packs its arguments into a HashMap request, runs it on an
 * I/O thread and shows the loader from the main thread. The loader is hidden once the stream ends
 * for any reason. The view tells the two results apart by msg.what: 0 carries the
 * List<PendingBean> page, and 1 carries whatever data the status change returns. A reply marked
 * unsuccessful shows its server message and sends no what code.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.PendingRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.PendingBean;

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

public class PendingPresenter extends BasePresenter<PendingRepository> {
    private RxErrorHandler mErrorHandler;

    public PendingPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(PendingRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void carMake(Message msg, int type, int page) {
        // Arguments go in as map entries named type and page, boxed to Integer; type 1 and page 2
        // become {type=1, page=2}.
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("page", page);
        mModel.carMake(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<PendingBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<PendingBean>> response) {
                        // An empty list on success is still delivered as what 0, so the view
                        // decides how to show an empty page.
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
     * status and id are sent exactly as given; a null value still becomes a map entry, since
     * HashMap accepts null values.
     */
    public void operateMake(Message msg, String status, String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("id", id);
        mModel.operateMake(map)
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
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
