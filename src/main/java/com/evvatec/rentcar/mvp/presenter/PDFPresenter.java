/*
 * Handles two flows for contract PDFs: getContractPath asks the repository for a contract's PDF
 * data, and downloadPDF fetches a URL straight over OkHttp into app-private storage. Both run
 * their work on an I/O thread, show the loader from the main thread and hide it in doFinally.
 * Results reach the Message's target by msg.what: 3 carries the contract data, 1 the saved file's
 * absolute path, and 2 signals a failed download. Unlike the repository call, download errors are
 * not passed to the RxErrorHandler.
 */
package com.evvatec.rentcar.mvp.presenter;

import android.content.Context;

import com.evvatec.rentcar.mvp.model.PDFRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CreatePDFBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PDFPresenter extends BasePresenter<PDFRepository> {
    private RxErrorHandler mErrorHandler;

    public PDFPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(PDFRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void getContractPath(Message msg, String id) {
        mModel.getContractPath(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<CreatePDFBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<CreatePDFBean> response) {
                        if (response.isSuccess()) {
                            // The code 3 keeps this reply apart from downloadPDF's 1 and 2 when
                            // both calls report to one target.
                            msg.what = 3;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    public void downloadPDF(Message msg, String url, Context context) {
        Observable.fromCallable(() -> {
            // The file name comes from the URL's hash, so the same URL maps to the same file and
            // overwrites it. hashCode can be negative, which gives names such as -42.pdf.
            File file = new File(context.getFilesDir(), url.hashCode() + ".pdf");
            // execute() blocks, which is allowed because fromCallable runs on the I/O scheduler
            // chosen below. try-with-resources closes the output stream and then the response,
            // even when the status check throws.
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
                 FileOutputStream out = new FileOutputStream(file)) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                // The whole body is read into memory first and then written to the file in one
                // call.
                out.write(response.body().bytes());
            }
            return file.getAbsolutePath();
        })
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String path) {
                        msg.what = 1;
                        msg.obj = path;
                        msg.handleMessageToTargetUnrecycle();
                    }

                    @Override
                    public void onError(Throwable t) {
                        msg.what = 2;
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
