/*
 * Connects AddCarActivity's annotated fields and its OnClick handler to the layout's views. The
 * constructor looks up each required view by id and casts it into the matching activity field. It
 * attaches debouncing listeners to the two image views, the submit button and both scan buttons,
 * and every one of them calls OnClick. The clickable views are also kept in private fields so
 * unbind can detach their listeners. unbind nulls every bound field and listener, and can run only
 * once.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class AddCarActivity_ViewBinding implements Unbinder {

    private AddCarActivity target;
    private View hgzIvView;
    private View fpIvView;
    private View commitTvView;
    private View gpsQrIvView;
    private View erQrIvView;

    public AddCarActivity_ViewBinding(AddCarActivity target) {
        // Uses the window's decor view as the root, so every id is looked up in the activity's
        // whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    public AddCarActivity_ViewBinding(final AddCarActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has the wrong type; the description string names
        // the field in that error.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
        target.vin_et = Utils.findRequiredViewAsType(source, R.id.vin_et, "field 'vin_et'", EditText.class);
        target.color_et = Utils.findRequiredViewAsType(source, R.id.color_et, "field 'color_et'", EditText.class);
        target.ercode_et = Utils.findRequiredViewAsType(source, R.id.ercode_et, "field 'ercode_et'", EditText.class);
        target.hardware_id_et = Utils.findRequiredViewAsType(source, R.id.hardware_id_et, "field 'hardware_id_et'", EditText.class);
        target.brand_et = Utils.findRequiredViewAsType(source, R.id.brand_et, "field 'brand_et'", EditText.class);
        target.device_tv = Utils.findRequiredViewAsType(source, R.id.device_tv, "field 'device_tv'", TextView.class);
        target.car_num_tv = Utils.findRequiredViewAsType(source, R.id.car_num_tv, "field 'car_num_tv'", TextView.class);
        View view;
        // These views need both a field and a click listener, so each is looked up once and then
        // cast.
        view = Utils.findRequiredView(source, R.id.hgz_iv, "field 'hgz_iv' and method 'OnClick'");
        target.hgz_iv = Utils.castView(view, R.id.hgz_iv, "field 'hgz_iv'", ImageView.class);
        hgzIvView = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still
        // pending, so a double tap runs OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fp_iv, "field 'fp_iv' and method 'OnClick'");
        target.fp_iv = Utils.castView(view, R.id.fp_iv, "field 'fp_iv'", ImageView.class);
        fpIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.ed_licensePlateNumber = Utils.findRequiredViewAsType(source, R.id.ed_licensePlateNumber, "field 'ed_licensePlateNumber'", EditText.class);
        target.llColoer = Utils.findRequiredViewAsType(source, R.id.llColoer, "field 'llColoer'", LinearLayout.class);
        target.llPlateNumb = Utils.findRequiredViewAsType(source, R.id.llPlateNumb, "field 'llPlateNumb'", LinearLayout.class);
        // The submit button only needs a listener and has no field, so no cast is done.
        view = Utils.findRequiredView(source, R.id.commit_tv, "method 'OnClick'");
        commitTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.gps_qr_iv, "method 'OnClick'");
        gpsQrIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.er_qr_iv, "method 'OnClick'");
        erQrIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddCarActivity target = this.target;
        // A second unbind throws, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.vin_et = null;
        target.color_et = null;
        target.ercode_et = null;
        target.hardware_id_et = null;
        target.brand_et = null;
        target.device_tv = null;
        target.car_num_tv = null;
        target.hgz_iv = null;
        target.fp_iv = null;
        target.ed_licensePlateNumber = null;
        target.llColoer = null;
        target.llPlateNumb = null;

        // Detaching the listeners drops their references back to the activity held by the
        // anonymous classes.
        hgzIvView.setOnClickListener(null);
        hgzIvView = null;
        fpIvView.setOnClickListener(null);
        fpIvView = null;
        commitTvView.setOnClickListener(null);
        commitTvView = null;
        gpsQrIvView.setOnClickListener(null);
        gpsQrIvView = null;
        erQrIvView.setOnClickListener(null);
        erQrIvView = null;
    }
}
