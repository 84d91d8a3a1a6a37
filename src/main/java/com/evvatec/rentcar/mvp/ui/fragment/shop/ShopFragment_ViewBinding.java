/*
 * Looks up the fragment's header, tab and content views in its root view, stores them in the
 * fragment's fields, and routes clicks from eight of them to the fragment's single OnClick method.
 * The constructor does all lookups at once and fails on the first id that is missing or has the
 * wrong type. unbind reverses this: it clears the fragment fields, then detaches each click
 * listener and drops the saved view, and it may run only once.
 */
package com.evvatec.rentcar.mvp.ui.fragment.shop;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;

public class ShopFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards is how a second unbind call is detected.
   */
  private ShopFragment target;

  /**
   * Each of these View fields keeps the exact view that got a click listener, so unbind can detach
   * it without going through the fragment's fields.
   */
  private View imMainSearchView;

  private View llAddView;

  private View llAdd2View;

  private View llHomeView;

  private View rbOderManagerView;

  private View rbShopManagerView;

  private View rbCarManagerView;

  private View imSearchView;

  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    View view;
    // Views needing both a field and a click handler use findRequiredView then castView; castView
    // fails if the view found under this id is not an ImageView, and the quoted description ends
    // up in that error message.
    view = Utils.findRequiredView(source, R.id.im_main_Search, "field 'im_main_Search' and method 'OnClick'");
    target.im_main_Search = Utils.castView(view, R.id.im_main_Search, "field 'im_main_Search'", ImageView.class);
    imMainSearchView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending;
    // since every listener here calls the same OnClick, that method must tell views apart by the
    // view it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views without a click handler use the one-step findRequiredViewAsType, which finds and
    // type-checks in a single call.
    target.add_car_main_tv = Utils.findRequiredViewAsType(source, R.id.add_car_main_tv, "field 'add_car_main_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llAdd, "field 'llAdd' and method 'OnClick'");
    target.llAdd = Utils.castView(view, R.id.llAdd, "field 'llAdd'", LinearLayout.class);
    llAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAdd2, "field 'llAdd2' and method 'OnClick'");
    target.llAdd2 = Utils.castView(view, R.id.llAdd2, "field 'llAdd2'", LinearLayout.class);
    llAdd2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mContentVp = Utils.findRequiredViewAsType(source, R.id.content_shop_vp, "field 'mContentVp'", ViewPager.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tvHome, "field 'tvHome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llHome, "field 'llHome' and method 'OnClick'");
    target.llHome = Utils.castView(view, R.id.llHome, "field 'llHome'", LinearLayout.class);
    llHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_Oder_Manager, "field 'rb_Oder_Manager' and method 'OnClick'");
    target.rb_Oder_Manager = Utils.castView(view, R.id.rb_Oder_Manager, "field 'rb_Oder_Manager'", RadioButton.class);
    rbOderManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_Shop_Manager, "field 'rb_Shop_Manager' and method 'OnClick'");
    target.rb_Shop_Manager = Utils.castView(view, R.id.rb_Shop_Manager, "field 'rb_Shop_Manager'", RadioButton.class);
    rbShopManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_Car_Manager, "field 'rb_Car_Manager' and method 'OnClick'");
    target.rb_Car_Manager = Utils.castView(view, R.id.rb_Car_Manager, "field 'rb_Car_Manager'", RadioButton.class);
    rbCarManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // imSearch has a click handler but no field in the fragment, so this saved view is the only
    // reference unbind can use to detach its listener.
    view = Utils.findRequiredView(source, R.id.imSearch, "method 'OnClick'");
    imSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the old views be collected while the fragment instance itself stays
    // alive.
    target.im_main_Search = null;
    target.add_car_main_tv = null;
    target.llAdd = null;
    target.llAdd2 = null;
    target.mContentVp = null;
    target.tvHome = null;
    target.llHome = null;
    target.llTitle = null;
    target.rl_main = null;
    target.rb_Oder_Manager = null;
    target.rb_Shop_Manager = null;
    target.rb_Car_Manager = null;

    // Each listener closure captures target, so removing them stops the views from keeping the
    // fragment reachable.
    imMainSearchView.setOnClickListener(null);
    imMainSearchView = null;
    llAddView.setOnClickListener(null);
    llAddView = null;
    llAdd2View.setOnClickListener(null);
    llAdd2View = null;
    llHomeView.setOnClickListener(null);
    llHomeView = null;
    rbOderManagerView.setOnClickListener(null);
    rbOderManagerView = null;
    rbShopManagerView.setOnClickListener(null);
    rbShopManagerView = null;
    rbCarManagerView.setOnClickListener(null);
    rbCarManagerView = null;
    imSearchView.setOnClickListener(null);
    imSearchView = null;
  }
}
