/*
 * Binds the NewsDetailActivity's mTilteBar title bar and its mWebView from the activity window's
 * decor view or a supplied root. Both lookups are required and type-checked, so a missing id or
 * the wrong view class fails at construction. unbind nulls both fields and rejects a second call
 * with IllegalStateException.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  private NewsDetailActivity target;

  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    target.mTilteBar = Utils.findRequiredViewAsType(source, R.id.mTilteBar, "field 'mTilteBar'", TitleBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    NewsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTilteBar = null;
    target.mWebView = null;
  }
}
