/*
 * Popup that inflates a menu of four field options and sends every option's click to one caller
 * listener, which has to tell them apart by the clicked view's id.
 */
package com.evvatec.rentcar.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.evvatec.rentcar.R;

/**
 * 车辆搜索的字段选择: 车辆编号 / 设备号 / 车架号 / 车款型号
 */
public class CarManagerScreenPopupWindow extends PopupWindow {

    public CarManagerScreenPopupWindow(Activity activity, View.OnClickListener listener) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_car_manager_screen, null);
        view.findViewById(R.id.clbh_tv).setOnClickListener(listener);
        view.findViewById(R.id.sbh_tv).setOnClickListener(listener);
        view.findViewById(R.id.cjh_tv).setOnClickListener(listener);
        view.findViewById(R.id.ckxh_tv).setOnClickListener(listener);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable with a background drawable set lets a tap outside close
        // the popup; the 0x00000000 colour is fully transparent, so only the inflated layout
        // shows.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
