/*
 * Lists companies filtered by a keyword and a hidden flag, and updates one company's hidden flag,
 * both through ScreenSettingRepository. Each call runs on an IO thread and shows loading while
 * subscribed. On success it passes the data to the view in the caller's Message, with what = 0 for
 * the list and what = 1 for the update. A server refusal appears only as showMessage text, so the
 * view receives no what code for it.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.ScreenSettingRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CompanyBean;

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

public class ScreenSettingPresenter extends BasePresenter<ScreenSettingRepository> {
    private RxErrorHandler mErrorHandler;

    public ScreenSettingPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ScreenSettingRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * keyword and hidden go straight to the repository call. On success obj holds the
     * List<CompanyBean> taken from the response.
     */
    public void getHideCompanyList(Message msg, String keyword, int hidden) {
        mModel.getHideCompanyList(keyword, hidden)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<CompanyBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<CompanyBean>> response) {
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

    public void edtHideCompanyList(Message msg, int id, int hidden) {
        // The update is sent as a map with the keys id and hidden. The ints are autoboxed to
        // Integer, so edtHideCompanyList(msg, 7, 1) produces {id=7, hidden=1}.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("hidden", hidden);
        // Same IO and main-thread pipeline as the list request, with zero retries.
        mModel.edtHideCompanyList(map)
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
                            // The response data is typed Object, so the view cannot rely on obj
                            // having a particular type; receiving what = 1 is the success signal.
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
        // Base cleanup runs first, then the handler reference is cleared. A request started after
        // this would pass a null handler to its new subscriber.
        super.onDestroy();
        mErrorHandler = null;
    }
}
