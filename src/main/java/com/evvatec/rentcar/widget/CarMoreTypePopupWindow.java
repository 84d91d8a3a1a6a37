/*
 * Full-width popup that lists car types in a three-column grid, building its own RecyclerView
 * rather than inflating a layout. Taps on each type's label go to the caller's child-click
 * listener. That listener receives the adapter and position and uses them to find the chosen
 * CarTypeBean.
 */
package com.evvatec.rentcar.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.mvp.model.api.bean.CarTypeBean;

import java.util.List;

/**
 * 全部车型列表, 点击车型切换到对应页
 */
public class CarMoreTypePopupWindow extends PopupWindow {

    public CarMoreTypePopupWindow(Activity activity, List<CarTypeBean> data, BaseQuickAdapter.OnItemChildClickListener listener) {
        super(activity);
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setBackgroundColor(0xFFFFFFFF);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        BaseQuickAdapter<CarTypeBean, BaseViewHolder> adapter = new BaseQuickAdapter<CarTypeBean, BaseViewHolder>(R.layout.item_dialog_screen, data) {
            @Override
            protected void convert(BaseViewHolder helper, CarTypeBean item) {
                helper.setText(R.id.screen_name_tv, item.getType_name());
                helper.getView(R.id.screen_name_tv).setBackgroundResource(R.drawable.shape_fff_1dp);
                // Registers the label as a clickable child, so its taps reach the
                // OnItemChildClickListener rather than an item click listener.
                helper.addOnClickListener(R.id.screen_name_tv);
            }
        };
        adapter.setOnItemChildClickListener(listener);
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A transparent but non-null background, together with focusable and outside-touchable,
        // lets a touch outside the popup or the back key close it.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
