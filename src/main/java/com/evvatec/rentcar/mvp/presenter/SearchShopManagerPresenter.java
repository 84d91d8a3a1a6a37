/*
 * Loads one page of the shop management list for a search term and reports to the view through the
 * caller's Message. The request runs on the IO scheduler and shows loading when subscribed. On the
 * main thread it delivers what 1 with the data for a successful BaseJson, or passes the server's
 * message to the view's showMessage. When the stream ends in any way, doFinally hides loading and
 * delivers the same Message again with what 0 as a closing signal.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.SearchShopManagerRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.ShopManageBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class SearchShopManagerPresenter extends BasePresenter<SearchShopManagerRepository> {

    private RxErrorHandler mErrorHandler;

    public SearchShopManagerPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SearchShopManagerRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void getManageListData(final Message msg, int page, int pageSize, String search) {

        ((SearchShopManagerRepository) mModel).getManageListData(page, pageSize, search)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,0为重试次数
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread()) //指定VIew被订阅时的线程,只有第一次指定有效,也就是说多次指定开始的线程,只有第一次会生效
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                    // what 0 overwrites the 1 set in onNext, but obj is left as it was. On success
                    // the view therefore sees the data twice, first under what 1 and then under
                    // what 0; after an error only what 0 arrives.
                    msg.what = 0;
                    msg.handleMessageToTargetUnrecycle();
                })//请求完成
                .subscribe(new ErrorHandleSubscriber<BaseJson<ShopManageBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<ShopManageBean> data) {
                       if (data.isSuccess()) {
                            msg.what = 1;
                            msg.obj = data.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(data.getMsg());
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
