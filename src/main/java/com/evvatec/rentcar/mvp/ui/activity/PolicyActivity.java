/*
 * Displays one text page from the server, chosen by the integer "type" extra. Type 1 selects the
 * user registration page, type 3 the rental contract, and any other value, including a missing
 * extra (default 0), the privacy policy. initData sets a local title first. When the presenter
 * replies with what 0, the title is replaced by the one sent with the content, and the content is
 * rendered in the web view.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.WebBean;
import com.evvatec.rentcar.mvp.presenter.WebPresenter;
import com.evvatec.rentcar.widget.TitleBar;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 协议页面: type 0 隐私政策, 1 用户注册协议, 3 租赁合同模板
 */
public class PolicyActivity extends BaseActivity<WebPresenter> implements IView {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.mWebView)
    WebView mWebView;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_policy;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setLeftButtonListener(v -> killMyself());
        int type = getIntent().getIntExtra("type", 0);
        // The same type-to-page mapping is applied twice, once for the title and once for the page
        // key. For example, type 2 fails both comparisons and gets the privacy policy title and
        // key.
        mTitleBar.setTitleText(type == 1 ? "用户协议" : type == 3 ? "租赁合同" : "隐私政策");
        mPresenter.commonPage(Message.obtain(this, ""), type == 1 ? "user_register" : type == 3 ? "rent_contract" : "privacy_policy");
    }

    @Override
    public WebPresenter obtainPresenter() {
        return new WebPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        if (message.what == 0) {
            WebBean webBean = (WebBean) message.obj;
            mTitleBar.setTitleText(webBean.getTitle());
            // Wraps the returned content in a minimal html body. With a null base URL, relative
            // links in the content resolve against about:blank.
            mWebView.loadDataWithBaseURL(null, "<html><body>" + webBean.getContent() + "</body></html>", "text/html", "UTF-8", null);
        }
    }
}
