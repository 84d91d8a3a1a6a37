/*
 * Shows one news item. It asks the presenter for the item named by the "id" intent extra. When
 * handleMessage receives what 0, it stores the returned bean and builds an HTML page: a fixed
 * style block followed by the item's content. That page is loaded into the WebView, and the title
 * bar shows the item's title. The title bar starts out with a generic title until the data
 * arrives.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.NewsInfoBean;
import com.evvatec.rentcar.mvp.presenter.NewsDetailPresenter;
import com.evvatec.rentcar.widget.TitleBar;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 新闻资讯详情
 */
public class NewsDetailActivity extends BaseActivity<NewsDetailPresenter> implements IView{

    TitleBar mTilteBar;
    WebView mWebView;

    /**
     * 新闻资讯详情 bean
     */
    private NewsInfoBean newsInfoBean;

    /**
     * Sets up the title bar and the WebView before requesting the item, so the settings are
     * already in place when content is loaded.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        mTilteBar.setLeftButtonListener(v -> killMyself());
        mTilteBar.setTitleText("详情");
        //SSL证书错误时不继续加载
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // On any SSL error, cancel stops the page from loading.
                handler.cancel();
            }
        });
        //允许混合内容并加载网络图片
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content modes exist only from API 21 on, hence the version check.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.getSettings().setBlockNetworkImage(false);
        mWebView.getSettings().setDefaultTextEncodingName("UTF -8");
        //网络请求详情
        mPresenter.newsInfo(Message.obtain(this, ""),getIntent().getStringExtra("id"));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Throws on a null message before showing the toast.
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0 is handled; any other value is ignored.
        if (message.what == 0){
            newsInfoBean = (NewsInfoBean) message.obj;
            initWebView();
        }
    }
    /**
     * Requires newsInfoBean to be set, so it runs only from handleMessage.
     */
    private void initWebView() {
        mTilteBar.setTitleText(newsInfoBean.getTitle());
        StringBuffer sb = new StringBuffer();
        sb.append("<html>");
        sb.append("<head>");
        sb.append("<style type=\"text/css\">");
        // Images are stretched to the page width and videos capped at it; the body gets 10px side
        // and top margins, grey 14px text and break-all wrapping for long strings.
        sb.append(" img {" +
                "margin-left:0px;" +
                "max-width:100%;" +
                "width:100%;" +
                "height:auto;" +
                "}" +
                "video {" +
                "margin-left:0px;" +
                "max-width:100%;" +
                "height:auto;" +
                "}" +
                "body {" +
                "margin-left:10px;" +
                "margin-top:10px;" +
                "margin-right:10px;" +
                "color:#999999;" +
                "font-size:14px;" +
                "word-break:break-all;" +
                "}");
        sb.append("</style> ");
        sb.append("</head>");
        sb.append("<body>");
        // The content is inserted as raw HTML, without escaping.
        sb.append(newsInfoBean.getContent());
        sb.append("</body >");
        sb.append("</html>");

        mWebView.getSettings().setDefaultTextEncodingName("UTF -8");
        // No base URL is given, so relative links in the content have nothing to resolve against;
        // UTF-8 is passed as the charset here.
        mWebView.loadDataWithBaseURL(null, sb.toString(), "text/html", "UTF-8", null);
    }

    @Override
    public NewsDetailPresenter obtainPresenter() {
        // Gives the presenter the app component taken from this context.
        return new NewsDetailPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The base activity inflates this layout, which holds the title bar and the WebView.
        return R.layout.activity_news_detail;

    }
}
