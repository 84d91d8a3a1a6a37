/*
 * Single-choice popup over a three-column grid of CarTypeBean items. The check state lives on the
 * beans in the caller's list, so changes are visible to the caller and persist across showings.
 * Tapping an item checks only that item. The confirm button reports the checked id, or "0" when
 * nothing is checked, and does not dismiss the popup.
 */
package com.evvatec.rentcar.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.mvp.model.api.bean.CarTypeBean;

import java.util.List;

/**
 * 车辆订单状态单选, 确定后回调选中项的 id (未选为 "0" 全部)
 */
public class CarOrderPopupWindow extends PopupWindow {

    public CarOrderPopupWindow(Activity activity, List<CarTypeBean> data, OnSureClickListener onSureClickListener) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.popupwindow_car_type, null);
        RecyclerView type_rv = view.findViewById(R.id.type_rv);
        type_rv.setLayoutManager(new GridLayoutManager(activity, 3));
        BaseQuickAdapter<CarTypeBean, BaseViewHolder> adapter = new BaseQuickAdapter<CarTypeBean, BaseViewHolder>(R.layout.item_dialog_screen, data) {
            @Override
            protected void convert(BaseViewHolder helper, CarTypeBean item) {
                TextView name_tv = helper.getView(R.id.screen_name_tv);
                name_tv.setText(item.getType_name());
                // Text color and background follow isCheck, so calling notifyDataSetChanged after
                // a tap is enough to repaint the selection.
                name_tv.setTextColor(Color.parseColor(item.isCheck() ? "#ffffff" : "#4D4D4D"));
                name_tv.setBackgroundResource(item.isCheck() ? R.drawable.shape_bule_1dp : R.drawable.shape_fff_1dp);
            }
        };
        adapter.setOnItemClickListener((a, v, position) -> {
            // Unchecks every other item so at most one stays checked; e.g. tapping position 2
            // leaves only item 2 checked.
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setCheck(i == position);
            }
            a.notifyDataSetChanged();
        });
        type_rv.setAdapter(adapter);
        view.findViewById(R.id.commit_tv).setOnClickListener(v -> {
            String checkedId = "0";
            // Scans the whole list, so if several beans arrive already checked, the last one's id
            // wins.
            for (CarTypeBean bean : data) {
                if (bean.isCheck()) {
                    checkedId = String.valueOf(bean.getId());
                }
            }
            onSureClickListener.onSure(checkedId);
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public interface OnSureClickListener {
        void onSure(String checkedId);
    }
}
