/*
 * Drop-down list of shops shown under an anchor view. The constructor builds a ListView of shop
 * names. A tap dismisses the window and passes the shop's name, id and position to the OnItem set
 * through setOnItem().
 */
package com.evvatec.rentcar.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.evvatec.rentcar.mvp.model.api.bean.ShopBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换店铺的下拉列表
 */
public class MyPopupWindow extends PopupWindow {
    private final View anchor;
    private final Activity activity;
    private OnItem onItem;

    public MyPopupWindow(View anchor, List<ShopBean> shops, Activity activity) {
        super(activity);
        this.anchor = anchor;
        this.activity = activity;
        List<String> names = new ArrayList<>();
        // names is built in the same order as shops, so a list position indexes straight back into
        // shops.
        for (ShopBean shop : shops) {
            names.add(shop.getShop_name());
        }
        ListView listView = new ListView(activity);
        listView.setBackgroundColor(0xFFFFFFFF);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            if (onItem != null) {
                ShopBean shop = shops.get(position);
                onItem.item(shop.getShop_name(), shop.getId(), position);
            }
        });
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The window is focusable, accepts outside touches and has a transparent background
        // drawable, so a tap outside it or Back closes it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void show() {
        // Nothing is shown while the activity is finishing, because adding a window then would
        // fail.
        if (!activity.isFinishing()) {
            showAsDropDown(anchor);
        }
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }

    public interface OnItem {
        void item(String name, int id, int position);
    }
}
