/*
 * Shows a PDF in a PDFView, titled from the launching intent's "titleName". The file comes from
 * the intent's "url" or, when that is empty, from a contract path that the presenter first looks
 * up by the intent's "id". The presenter reports back through handleMessage. Message 3 carries a
 * CreatePDFBean whose contract path is then downloaded. Message 1 carries the local path of the
 * downloaded file to render, and message 2 closes the loading dialog with a failure toast.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.Manifest;
import android.os.Bundle;

import com.blankj.utilcode.util.StringUtils;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.CreatePDFBean;
import com.evvatec.rentcar.mvp.presenter.PDFPresenter;
import com.evvatec.rentcar.utils.PermissionUtils;
import com.evvatec.rentcar.widget.TitleBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class PDFActivity extends BaseActivity<PDFPresenter> implements IView, OnPageErrorListener {

    PDFView pdfView;
    RxPermissions rxPermissions;
    private String url;
    private String titleName;
    TitleBar mTitleBar;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_pdfactivity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The title bar's back button closes the screen.
        mTitleBar.setLeftButtonListener(view -> killMyself());
        titleName = getIntent().getStringExtra("titleName");
        mTitleBar.setTitleText(titleName);
        url = getIntent().getStringExtra("url");
        // With no url, the contract path must be fetched first. The presenter answers with message
        // 3, which starts the download from handleMessage, so this branch skips the permission
        // request below.
        if (StringUtils.isEmpty(url)) {
            mPresenter.getContractPath(Message.obtain(this, ""), getIntent().getStringExtra("id"));
            return;
        }

        //内存卡权限
        String[] perssion1 = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The explanation is shown only when storage permission is not yet granted. The request
        // below runs either way.
        if (!PermissionUtils.INSTANCE.checkAllPermission(perssion1)) {
            PermissionUtils.INSTANCE.descriptionTool(this, "我们需要您的存储权限，用于打开" +
                    "您的手机存储保存您查看的pdf文件");
        }
        rxPermissions = new RxPermissions(this);

        // RxPermissions emits true only when both storage permissions are granted. The loading
        // dialog is shown before the download so that message 1 or 2 can dismiss it.
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        showLoading();
                        mPresenter.downloadPDF(Message.obtain(this, ""), url, this);
                    } else {
                        ToastUtils.show("请开启存储权限");
                    }
                });
    }

    @Override
    public void onPageError(int i, Throwable throwable) {
        // Page render errors are only printed to standard output. The user sees nothing for them.
        System.out.println(throwable);
    }

    @Override
    public void showLoading() {
        showProgressDialog("请稍后", this);
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog(this);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            // obj is the local file path of the downloaded PDF. seePdf hides the loading dialog
            // itself.
            case 1:
                String file = (String) message.obj;
                seePdf(new File(file));
                break;
            case 2:
                hideLoading();
                ToastUtils.show("PDF加载失败");
                break;
            // Reply to getContractPath. It downloads the returned contract path directly, without
            // the permission request or the showLoading call that the url branch makes.
            case 3:
                CreatePDFBean bean = (CreatePDFBean) message.obj;
                mPresenter.downloadPDF(Message.obtain(this, ""), bean.getContract_path(), this);
                break;
            default:
                break;
        }

    }

    @Override
    public PDFPresenter obtainPresenter() {

        // The presenter is built from the app component obtained from this context.
        return new PDFPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * 查看pdf
     */
    public void seePdf(File pdfFile) {

        // Hiding the dialog and loading the view are posted to the UI thread, so they run there
        // whatever thread delivers message 1.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                // Pages scroll vertically from the first page, with double-tap zoom, annotations,
                // no password and a draggable scroll handle. Page errors go to onPageError.
                pdfView.fromFile(pdfFile)
                        .enableSwipe(true) // allows to block changing pages using swipe
                        .swipeHorizontal(false)//页面是否水平翻动
                        .enableDoubletap(true)
                        .defaultPage(0)
                        .enableAnnotationRendering(true) // render annotations (such as comments, colors or forms)
                        .password(null)
                        .onPageError(PDFActivity.this)
                        .scrollHandle(new DefaultScrollHandle(PDFActivity.this))
                        .onPageScroll(new OnPageScrollListener() {
                            // Scroll positions are received but ignored.
                            @Override
                            public void onPageScrolled(int page, float positionOffset) {

                            }
                        })
                        .load();
            }
        });
    }
}
