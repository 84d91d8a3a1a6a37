/*
 * Sends an edited car price set to the server and reports the outcome to the view through the
 * framework Message. changePrice packs its eight string arguments into a map, hands the map to the
 * repository, and subscribes with a chain that shows a loading indicator when the request starts
 * and hides it when the request completes, fails or is disposed. A successful response is
 * delivered as a message with code 0. A response that is not successful only shows the server's
 * text. The error handler is taken at construction and cleared in onDestroy, so changePrice relies
 * on being called before that.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.ChangeCarPriceRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class ChangeCarPricePresenter extends BasePresenter<ChangeCarPriceRepository> {
    private RxErrorHandler mErrorHandler;

    public ChangeCarPricePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ChangeCarPriceRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Each argument goes into the map under its own name, nulls included; a HashMap keeps those as
     * entries with null values.
     */
    public void changePrice(Message msg, String id, String money, String money_month, String money_day, String max_month, String max_day, String month_discounts_price, String month_discounts_rule) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("money", money);
        map.put("money_month", money_month);
        map.put("money_day", money_day);
        map.put("max_month", max_month);
        map.put("max_day", max_day);
        map.put("month_discounts_price", month_discounts_price);
        map.put("month_discounts_rule", month_discounts_rule);
        mModel.changePrice(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    // This runs on the main thread. The later subscribeOn(mainThread) decides
                    // where subscription, and so this callback, happens, while the earlier
                    // subscribeOn(io) moves only the repository request onto an I/O thread.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> response) {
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
