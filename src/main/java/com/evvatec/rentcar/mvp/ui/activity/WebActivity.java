/*
 * Shows a text page in a WebView under a title bar, choosing the page by the "type" intent extra.
 * initData sets a provisional title from that extra, configures the WebView, and asks WebPresenter
 * for the page under the alias that getAlias derives from the same extra. When the presenter
 * replies with message what 0 and a WebBean, handleMessage stores the bean. initWebView then
 * replaces the title with the bean's own and loads the bean's content wrapped in an HTML shell
 * with fixed CSS. showLoading and hideLoading do nothing.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.WebBean;
import com.evvatec.rentcar.mvp.presenter.WebPresenter;
import com.evvatec.rentcar.widget.TitleBar;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class WebActivity extends BaseActivity<WebPresenter> implements IView {

    @BindView(R.id.mTilteBar)
    TitleBar mTilteBar;
    @BindView(R.id.mWebView)
    WebView mWebView;
    private WebBean webBean;

    @Override
    public void initData(Bundle savedInstanceState) {
        mTilteBar.setLeftButtonListener(view -> {
            killMyself();
        });
        // Types 3 and 4 share one title, and so do 5, 6 and 7. A type outside 0 to 7 leaves the
        // title unset until the page arrives.
        switch (getIntent().getIntExtra("type", 0)) {
            case 0://关于我们
                mTilteBar.setTitleText("关于我们");
                break;
            case 1://注册协议
                mTilteBar.setTitleText("注册协议");
                break;
            case 2:
                mTilteBar.setTitleText("分销说明");
                break;
            case 3:
            case 4:
                mTilteBar.setTitleText("租赁合同");
                break;
            case 5:
            case 6:
            case 7:
                mTilteBar.setTitleText("余额说明");
                break;

        }

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // On any SSL certificate error the handler cancels the load instead of proceeding.
                handler.cancel();
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // lollipop, 5.0
            // Only on API 21 and above does the mixed HTTP/HTTPS content policy get set to
            // compatibility mode.
            mWebView.getSettings().setMixedContentMode(mWebView.getSettings().MIXED_CONTENT_COMPATIBILITY_MODE);

        }
        mWebView.getSettings().setBlockNetworkImage(false);
        mWebView.getSettings().setDefaultTextEncodingName("UTF -8");//设置编码
        // The alias comes from the same extra that chose the title. For example, type 6 gets the
        // shared title of cases 5 to 7 but requests the alias money_persion.
        mPresenter.commonPage(Message.obtain(this, ""), getAlias(getIntent().getIntExtra("type", 0)));
    }

    @Override
    public WebPresenter obtainPresenter() {
        return new WebPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0 is handled. Any other code is ignored, and the provisional title from
        // initData stays in place.
        if (message.what == 0) {
            webBean = (WebBean) message.obj;
            initWebView();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_web;
    }


    private void initWebView() {
        // The bean's title overrides the one chosen from the type extra.
        mTilteBar.setTitleText(webBean.getTitle());
        StringBuffer content = new StringBuffer();
        // The CSS stretches images to the full width and caps videos at it, both with auto height.
        // It gives the body 10px margins and grey 14px text, and lets long words break anywhere.
        content.append("<html><head><style type=\"text/css\"> img {margin-left:0px;max-width:100%;width:100%;height:auto;}video {margin-left:0px;max-width:100%;height:auto;}body {margin-left:10px;margin-top:10px;margin-right:10px;color:#999999;font-size:14px;word-break:break-all;}</style> </head><body>");
        content.append(webBean.getContent());
        content.append("</body ></html>");
        mWebView.getSettings().setDefaultTextEncodingName("UTF -8");//设置编码

        // The page is loaded from this string rather than from a URL, with no base URL and no
        // history URL, as UTF-8 HTML.
        mWebView.loadDataWithBaseURL(null, content.toString(), "text/html", "UTF-8", null);
    }

    /**
     * Maps the type extra to the page alias sent to the presenter. Types 3 and 4 share
     * rent_contract, while 5, 6 and 7 each get their own alias even though they share a title.
     */
    private String getAlias(int tag) {
        switch (tag) {
            case 0://关于我们
                return "business_aboutus";
            case 1://注册协议
                return "user_register";
            case 2:
                return "retail_remake";
            case 3:
            case 4:
                return "rent_contract";
            case 5:
                return "money_business";
            case 6:
                return "money_persion";
            case 7:
                return "money_employer";
            default:
                // Any other type yields an empty alias, which initData still passes to the
                // presenter.
                return "";

        }
    }
}
