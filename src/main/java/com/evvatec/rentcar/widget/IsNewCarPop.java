/*
 * Bottom popup offering two choices and a cancel button. Both choices share one handler that
 * forwards the clicked view, so the listener tells them apart by view id. Set the listener with
 * setOldAndNewCarOnClick and open the popup with showBottom.
 */
package com.evvatec.rentcar.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.evvatec.rentcar.R;

/**
 * 底部弹出: 选择新车 / 旧车
 */
public class IsNewCarPop extends PopupWindow {
    private OldAndNewCarOnClick oldAndNewCarOnClick;

    public IsNewCarPop(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_is_new_car, null);
        View.OnClickListener choose = v -> {
            // Without a listener the choices do nothing. Choosing also does not dismiss, so the
            // listener must close the popup.
            if (oldAndNewCarOnClick != null) {
                oldAndNewCarOnClick.onClick(v);
            }
        };
        view.findViewById(R.id.new_car_tv).setOnClickListener(choose);
        view.findViewById(R.id.old_car_tv).setOnClickListener(choose);
        view.findViewById(R.id.is_new_car_cancel_tv).setOnClickListener(v -> dismiss());
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void showBottom(View anchor) {
        // Shows the popup at the bottom of the window that holds anchor, with no offset.
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void setOldAndNewCarOnClick(OldAndNewCarOnClick oldAndNewCarOnClick) {
        this.oldAndNewCarOnClick = oldAndNewCarOnClick;
    }

    public interface OldAndNewCarOnClick {
        void onClick(View v);
    }
}
