/*
 * Attaches an add-shop screen's views to its activity and sends their clicks to it. The
 * constructor looks up each required view under a root view and stores it in a field of the
 * activity. Seven of those views also get a debounced click listener, and every listener calls the
 * activity's single OnClick(View) method. That method must tell the views apart by view id. Each
 * clickable view is also kept in a private field so that unbind() can remove its listener later.
 * unbind() clears the activity's view fields and works only once.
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
 * Holds the activity and its clickable views between construction and unbind(); once unbind() has
 * run, the instance cannot be used again.
 */
public class AddShopActivity_ViewBinding implements Unbinder {
    private AddShopActivity target;

    /**
     * Keeps the clickable views for unbind(), since some of them, such as the one with id
     * to_location_tv, are never stored on the activity.
     */
    private View addressTvView;
    private View gsImgIvView;
    private View commitTvView;
    private View sfzfmDeleteIvView;
    private View sfzzmDeleteIvView;
    private View toLocationTvView;
    private View editPhoneTvView;

    /**
     * Searches the window's decor view, so the activity must have set its content view first, or
     * the required lookups below fail.
     */
    public AddShopActivity_ViewBinding(AddShopActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any view missing from the layout, or of the wrong class, makes the Utils lookups throw, so
     * the layout ids and the field types here must stay in step.
     */
    public AddShopActivity_ViewBinding(final AddShopActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
        target.shop_name_et = Utils.findRequiredViewAsType(source, R.id.shop_name_et, "field 'shop_name_et'", EditText.class);
        target.user_name_et = Utils.findRequiredViewAsType(source, R.id.user_name_et, "field 'user_name_et'", EditText.class);
        target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
        // Clickable views are found once as plain Views so the same object can be cast for the
        // field, kept for unbind(), and given a listener.
        view = Utils.findRequiredView(source, R.id.address_tv, "field 'address_tv' and method 'OnClick'");
        target.address_tv = Utils.castView(view, R.id.address_tv, "field 'address_tv'", TextView.class);
        addressTvView = view;
        // DebouncingOnClickListener ignores repeat clicks that come in quick succession; its
        // doClick passes the clicked view on so OnClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The field address_et is filled from the view with id address_shop_et, so renaming either
        // one means changing this line too.
        target.address_et = Utils.findRequiredViewAsType(source, R.id.address_shop_et, "field 'address_et'", EditText.class);
        view = Utils.findRequiredView(source, R.id.gs_img_iv, "field 'gs_img_iv' and method 'OnClick'");
        target.gs_img_iv = Utils.castView(view, R.id.gs_img_iv, "field 'gs_img_iv'", ImageView.class);
        gsImgIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.shop_img_rv = Utils.findRequiredViewAsType(source, R.id.shop_img_rv, "field 'shop_img_rv'", RecyclerView.class);
        target.gs_tv = Utils.findRequiredViewAsType(source, R.id.gs_tv, "field 'gs_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commit_tv' and method 'OnClick'");
        target.commit_tv = Utils.castView(view, R.id.commit_tv, "field 'commit_tv'", TextView.class);
        commitTvView = view;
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
        // The view with id sfzzm_delete_iv only gets a click listener here and is not assigned to
        // any field of the activity.
        view = Utils.findRequiredView(source, R.id.sfzzm_delete_iv, "method 'OnClick'");
        sfzzmDeleteIvView = view;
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
     * Detaches everything that was bound, so the activity no longer holds its views and the views'
     * listeners no longer hold the activity.
     */
    @Override
    public void unbind() {
        AddShopActivity target = this.target;
        // The target is cleared before any other work, so a second call fails here with
        // IllegalStateException instead of touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.shop_name_et = null;
        target.user_name_et = null;
        target.phone_et = null;
        target.address_tv = null;
        target.address_et = null;
        target.gs_img_iv = null;
        target.shop_img_rv = null;
        target.gs_tv = null;
        target.commit_tv = null;
        target.sfzfm_delete_iv = null;

        // Removing each listener drops the anonymous class's captured reference to the activity,
        // and the stored view is then released.
        addressTvView.setOnClickListener(null);
        addressTvView = null;
        gsImgIvView.setOnClickListener(null);
        gsImgIvView = null;
        commitTvView.setOnClickListener(null);
        commitTvView = null;
        sfzfmDeleteIvView.setOnClickListener(null);
        sfzfmDeleteIvView = null;
        sfzzmDeleteIvView.setOnClickListener(null);
        sfzzmDeleteIvView = null;
        toLocationTvView.setOnClickListener(null);
        toLocationTvView = null;
        editPhoneTvView.setOnClickListener(null);
        editPhoneTvView = null;
    }
}
