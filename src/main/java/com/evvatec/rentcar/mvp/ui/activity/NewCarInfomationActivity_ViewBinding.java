/*
 * Links NewCarInfomationActivity's view fields to its layout. The constructor looks up each
 * required view in the source view, which is the window's decor view by default, and assigns it to
 * the matching field. It also wires is_new_car_tv to the activity's OnClick through a debouncing
 * listener. unbind sets every field to null and detaches that listener, and calling it a second
 * time throws.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class NewCarInfomationActivity_ViewBinding implements Unbinder {
    private NewCarInfomationActivity target;

    /**
     * Kept so that unbind can detach the click listener.
     */
    private View isNewCarTvView;

    @UiThread
    public NewCarInfomationActivity_ViewBinding(NewCarInfomationActivity target) {
        // Uses the activity's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewCarInfomationActivity_ViewBinding(final NewCarInfomationActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
        // Fetched as a plain View first so the same view can be cast into the field and also get
        // the click listener.
        View view = Utils.findRequiredView(source, R.id.is_new_car_tv, "field 'is_new_car_tv' and method 'OnClick'");
        target.is_new_car_tv = Utils.castView(view, R.id.is_new_car_tv, "field 'is_new_car_tv'", TextView.class);
        isNewCarTvView = view;
        // The debouncing listener passes taps on to the activity's OnClick handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.hgz_rv = Utils.findRequiredViewAsType(source, R.id.hgz_rv, "field 'hgz_rv'", RecyclerView.class);
        target.sj_rv = Utils.findRequiredViewAsType(source, R.id.sj_rv, "field 'sj_rv'", RecyclerView.class);
        target.hgz_tv = Utils.findRequiredViewAsType(source, R.id.hgz_tv, "field 'hgz_tv'", TextView.class);
        target.sj_tv = Utils.findRequiredViewAsType(source, R.id.sj_tv, "field 'sj_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        NewCarInfomationActivity target = this.target;
        // A second unbind fails here, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.is_new_car_tv = null;
        target.hgz_rv = null;
        target.sj_rv = null;
        target.hgz_tv = null;
        target.sj_tv = null;

        // Detaches the listener so the view no longer calls into the activity.
        isNewCarTvView.setOnClickListener(null);
        isNewCarTvView = null;
    }
}
