/*
 * Connects the views of AuthenticActivity's layout to the activity's fields and sends taps on some
 * of them to its OnClick method. The constructor looks up each required view under the source root
 * by id, casts it to the field's type, and stores it on the target. For nine clickable views it
 * also keeps the view and installs a debouncing listener that forwards to target.OnClick. unbind
 * reverses all of this once: it clears every target field and listener, and a second call throws.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

/**
 * Holds the bound activity from construction until unbind; the activity keeps this Unbinder and
 * calls unbind when its views go away.
 */
public class AuthenticActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind, so a null value marks bindings that
   * are already released.
   */
  private AuthenticActivity target;

  /**
   * The clickable views are kept separately from the target's fields so unbind can still detach
   * their listeners after it has nulled those fields. to_location_tv has no target field, so this
   * set of references is the only handle on it.
   */
  private View commitTvViewRef;
  private View sfzzmIvViewRef;
  private View sfzzmDeleteIvViewRef;
  private View sfzfmIvViewRef;
  private View sfzfmDeleteIvViewRef;
  private View gsImgIvViewRef;
  private View addressTvViewRef;
  private View editPhoneTvViewRef;
  private View toLocationTvViewRef;

  /**
   * Searches the window's decor view, so the activity's content must already be inflated when this
   * runs, or every required lookup fails.
   */
  public AuthenticActivity_ViewBinding(AuthenticActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticActivity_ViewBinding(final AuthenticActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source; the description string only shapes
    // that error message.
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commit_tv' and method 'OnClick'");
    target.commit_tv = Utils.castView(view, R.id.commit_tv, "field 'commit_tv'", TextView.class);
    commitTvViewRef = view;
    // Rapid repeat taps are swallowed by the debouncing listener, so a double tap on commit does
    // not call OnClick twice. All nine click targets share the single OnClick, which must tell
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views bound without a click handler go through findRequiredViewAsType, which looks up and
    // casts in one step.
    target.yyzz_tv = Utils.findRequiredViewAsType(source, R.id.yyzz_tv, "field 'yyzz_tv'", TextView.class);
    target.gs_tv = Utils.findRequiredViewAsType(source, R.id.gs_tv, "field 'gs_tv'", TextView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.sfzzm_iv, "field 'sfzzm_iv' and method 'OnClick'");
    target.sfzzm_iv = Utils.castView(view, R.id.sfzzm_iv, "field 'sfzzm_iv'", ImageView.class);
    sfzzmIvViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sfzzm_delete_iv, "field 'sfzzm_delete_iv' and method 'OnClick'");
    target.sfzzm_delete_iv = Utils.castView(view, R.id.sfzzm_delete_iv, "field 'sfzzm_delete_iv'", ImageView.class);
    sfzzmDeleteIvViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sfzfm_iv, "field 'sfzfm_iv' and method 'OnClick'");
    target.sfzfm_iv = Utils.castView(view, R.id.sfzfm_iv, "field 'sfzfm_iv'", ImageView.class);
    sfzfmIvViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sfzfm_delete_iv, "field 'sfzfm_delete_iv' and method 'OnClick'");
    target.sfzfm_delete_iv = Utils.castView(view, R.id.sfzfm_delete_iv, "field 'sfzfm_delete_iv'", ImageView.class);
    sfzfmDeleteIvViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gs_img_iv, "field 'gs_img_iv' and method 'OnClick'");
    target.gs_img_iv = Utils.castView(view, R.id.gs_img_iv, "field 'gs_img_iv'", ImageView.class);
    gsImgIvViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Only the RecyclerView instances are bound here; their layout managers and adapters must be
    // set up by the activity.
    target.shop_img_rv = Utils.findRequiredViewAsType(source, R.id.shop_img_rv, "field 'shop_img_rv'", RecyclerView.class);
    target.yyzz_img_rv = Utils.findRequiredViewAsType(source, R.id.yyzz_img_rv, "field 'yyzz_img_rv'", RecyclerView.class);
    target.shop_name_et = Utils.findRequiredViewAsType(source, R.id.shop_name_et, "field 'shop_name_et'", EditText.class);
    target.user_name_et = Utils.findRequiredViewAsType(source, R.id.user_name_et, "field 'user_name_et'", EditText.class);
    target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
    target.id_card_et = Utils.findRequiredViewAsType(source, R.id.id_card_et, "field 'id_card_et'", EditText.class);
    target.address_et = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'address_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.address_tv, "field 'address_tv' and method 'OnClick'");
    target.address_tv = Utils.castView(view, R.id.address_tv, "field 'address_tv'", TextView.class);
    addressTvViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rz_hg_iv = Utils.findRequiredViewAsType(source, R.id.rz_hg_iv, "field 'rz_hg_iv'", ImageView.class);
    target.rzz_iv = Utils.findRequiredViewAsType(source, R.id.rzz_iv, "field 'rzz_iv'", ImageView.class);
    target.rz_hg_tv = Utils.findRequiredViewAsType(source, R.id.rz_hg_tv, "field 'rz_hg_tv'", TextView.class);
    target.top_ll = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'top_ll'", LinearLayout.class);
    target.reject_ll = Utils.findRequiredViewAsType(source, R.id.reject_ll, "field 'reject_ll'", LinearLayout.class);
    target.reject_tv = Utils.findRequiredViewAsType(source, R.id.reject_tv, "field 'reject_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_phone_tv, "field 'edit_phone_tv' and method 'OnClick'");
    // Cast to SuperTextView, so the layout must declare that widget type for this id or castView
    // throws.
    target.edit_phone_tv = Utils.castView(view, R.id.edit_phone_tv, "field 'edit_phone_tv'", SuperTextView.class);
    editPhoneTvViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // This view is wired for clicks only and is not stored on the target, so the activity cannot
    // reach it through a field.
    view = Utils.findRequiredView(source, R.id.to_location_tv, "method 'OnClick'");
    toLocationTvViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticActivity target = this.target;
    // Guards against a double unbind, which would otherwise dereference the already-cleared view
    // references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the instance reads as unbound from this point even if a later
    // step fails.
    this.target = null;

    target.commit_tv = null;
    target.yyzz_tv = null;
    target.gs_tv = null;
    target.mTitleBar = null;
    target.sfzzm_iv = null;
    target.sfzzm_delete_iv = null;
    target.sfzfm_iv = null;
    target.sfzfm_delete_iv = null;
    target.gs_img_iv = null;
    target.shop_img_rv = null;
    target.yyzz_img_rv = null;
    target.shop_name_et = null;
    target.user_name_et = null;
    target.phone_et = null;
    target.id_card_et = null;
    target.address_et = null;
    target.address_tv = null;
    target.rz_hg_iv = null;
    target.rzz_iv = null;
    target.rz_hg_tv = null;
    target.top_ll = null;
    target.reject_ll = null;
    target.reject_tv = null;
    target.edit_phone_tv = null;

    // Removing each listener drops the anonymous listener, and with it the captured activity, from
    // views that may outlive the activity.
    commitTvViewRef.setOnClickListener(null);
    commitTvViewRef = null;
    sfzzmIvViewRef.setOnClickListener(null);
    sfzzmIvViewRef = null;
    sfzzmDeleteIvViewRef.setOnClickListener(null);
    sfzzmDeleteIvViewRef = null;
    sfzfmIvViewRef.setOnClickListener(null);
    sfzfmIvViewRef = null;
    sfzfmDeleteIvViewRef.setOnClickListener(null);
    sfzfmDeleteIvViewRef = null;
    gsImgIvViewRef.setOnClickListener(null);
    gsImgIvViewRef = null;
    addressTvViewRef.setOnClickListener(null);
    addressTvViewRef = null;
    editPhoneTvViewRef.setOnClickListener(null);
    editPhoneTvViewRef = null;
    toLocationTvViewRef.setOnClickListener(null);
    toLocationTvViewRef = null;
  }
}
