/*
 * Attaches a shop authentication screen's views to its activity and sends their clicks to it. It
 * works the same way as the add-shop binding but covers more views. There are text inputs, image
 * views named sfzzm_iv and sfzfm_iv, delete buttons for those images, and two RecyclerViews,
 * yyzz_img_rv and shop_img_rv. Nine views get debounced click listeners, and every one of them
 * calls the activity's OnClick(View), which must branch on the view id. Clickable views are kept
 * in private fields so that unbind() can detach them. unbind() can run only once.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

/**
 * Valid from construction until unbind(); after that the stored target is null and any further
 * unbind() call throws.
 */
public class AuthenticAuditActivity_ViewBinding implements Unbinder {
    private AuthenticAuditActivity target;

    /**
     * Stores one entry for each view that has a listener; commit_tv, to_location_tv and
     * edit_phone_tv are kept only here and not on the activity.
     */
    private View addressTvView;
    private View sfzzmIvView;
    private View sfzfmIvView;
    private View gsImgIvView;
    private View sfzzmDeleteIvView;
    private View sfzfmDeleteIvView;
    private View commitTvView;
    private View toLocationTvView;
    private View editPhoneTvView;

    /**
     * Looks up views under the decor view, which holds the layout only after the activity has set
     * its content view.
     */
    public AuthenticAuditActivity_ViewBinding(AuthenticAuditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if its id is missing from the layout or the view is not of the requested
     * class, so a layout change that drops or retypes a view breaks this constructor at once.
     */
    public AuthenticAuditActivity_ViewBinding(final AuthenticAuditActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
        target.shop_name_et = Utils.findRequiredViewAsType(source, R.id.shop_name_et, "field 'shop_name_et'", EditText.class);
        target.user_name_et = Utils.findRequiredViewAsType(source, R.id.user_name_et, "field 'user_name_et'", EditText.class);
        // Unlike the add-shop binding, address_et here comes from the view with id address_et.
        target.address_et = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'address_et'", EditText.class);
        view = Utils.findRequiredView(source, R.id.address_tv, "field 'address_tv' and method 'OnClick'");
        target.address_tv = Utils.castView(view, R.id.address_tv, "field 'address_tv'", TextView.class);
        addressTvView = view;
        // Each listener is a separate debounced instance, but they all forward to the same
        // OnClick, so the id check inside OnClick decides what a click does.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
        // The image view is found once and then used three ways: cast into the activity field,
        // kept for unbind(), and given a click listener.
        view = Utils.findRequiredView(source, R.id.sfzzm_iv, "field 'sfzzm_iv' and method 'OnClick'");
        target.sfzzm_iv = Utils.castView(view, R.id.sfzzm_iv, "field 'sfzzm_iv'", ImageView.class);
        sfzzmIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sfzfm_iv, "field 'sfzfm_iv' and method 'OnClick'");
        target.sfzfm_iv = Utils.castView(view, R.id.sfzfm_iv, "field 'sfzfm_iv'", ImageView.class);
        sfzfmIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.id_card_et = Utils.findRequiredViewAsType(source, R.id.id_card_et, "field 'id_card_et'", EditText.class);
        target.yyzz_tv = Utils.findRequiredViewAsType(source, R.id.yyzz_tv, "field 'yyzz_tv'", TextView.class);
        target.gs_tv = Utils.findRequiredViewAsType(source, R.id.gs_tv, "field 'gs_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.gs_img_iv, "field 'gs_img_iv' and method 'OnClick'");
        target.gs_img_iv = Utils.castView(view, R.id.gs_img_iv, "field 'gs_img_iv'", ImageView.class);
        gsImgIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The delete views for the two images are both stored on the activity and clickable, so
        // the activity can show or hide them as well as react to taps.
        view = Utils.findRequiredView(source, R.id.sfzzm_delete_iv, "field 'sfzzm_delete_iv' and method 'OnClick'");
        target.sfzzm_delete_iv = Utils.castView(view, R.id.sfzzm_delete_iv, "field 'sfzzm_delete_iv'", ImageView.class);
        sfzzmDeleteIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sfzfm_delete_iv, "field 'sfzfm_delete_iv' and method 'OnClick'");
        target.sfzfm_delete_iv = Utils.castView(view, R.id.sfzfm_delete_iv, "field 'sfzfm_delete_iv'", ImageView.class);
        sfzfmDeleteIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The two RecyclerViews are only stored on the activity; the activity sets their adapters
        // and item clicks itself.
        target.yyzz_img_rv = Utils.findRequiredViewAsType(source, R.id.yyzz_img_rv, "field 'yyzz_img_rv'", RecyclerView.class);
        target.shop_img_rv = Utils.findRequiredViewAsType(source, R.id.shop_img_rv, "field 'shop_img_rv'", RecyclerView.class);
        // Here commit_tv is bound for clicks only, so the activity has no field for it and cannot
        // change it, for example to disable it.
        view = Utils.findRequiredView(source, R.id.commit_tv, "method 'OnClick'");
        commitTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.to_location_tv, "method 'OnClick'");
        toLocationTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_phone_tv, "method 'OnClick'");
        editPhoneTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    /**
     * Clears every field this binding filled on the activity and removes every listener it
     * attached.
     */
    @Override
    public void unbind() {
        AuthenticAuditActivity target = this.target;
        // The stored target is swapped for null before the cleanup, which turns a repeated
        // unbind() into an IllegalStateException rather than a NullPointerException further down.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.shop_name_et = null;
        target.user_name_et = null;
        target.address_et = null;
        target.address_tv = null;
        target.phone_et = null;
        target.sfzzm_iv = null;
        target.sfzfm_iv = null;
        target.id_card_et = null;
        target.yyzz_tv = null;
        target.gs_tv = null;
        target.gs_img_iv = null;
        target.sfzzm_delete_iv = null;
        target.sfzfm_delete_iv = null;
        target.yyzz_img_rv = null;
        target.shop_img_rv = null;

        // The listeners capture the activity, so each is removed before the view is released; this
        // keeps a view that outlives the screen from keeping the activity alive.
        addressTvView.setOnClickListener(null);
        addressTvView = null;
        sfzzmIvView.setOnClickListener(null);
        sfzzmIvView = null;
        sfzfmIvView.setOnClickListener(null);
        sfzfmIvView = null;
        gsImgIvView.setOnClickListener(null);
        gsImgIvView = null;
        sfzzmDeleteIvView.setOnClickListener(null);
        sfzzmDeleteIvView = null;
        sfzfmDeleteIvView.setOnClickListener(null);
        sfzfmDeleteIvView = null;
        commitTvView.setOnClickListener(null);
        commitTvView = null;
        toLocationTvView.setOnClickListener(null);
        toLocationTvView = null;
        editPhoneTvView.setOnClickListener(null);
        editPhoneTvView = null;
    }
}
