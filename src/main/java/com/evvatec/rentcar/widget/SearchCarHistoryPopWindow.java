/*
 * Shows the stored history strings from SharedPreferenceUtil in a list and lets the user delete an
 * entry or pick one. The constructor copies the stored list into stringList, inflates the layout
 * and builds an adapter over that same list. A delete removes the entry, writes the whole list
 * back and refreshes the rows. Tapping a title passes its string to the listener given through
 * setOnClick and closes the popup.
 */
package com.evvatec.rentcar.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchCarHistoryPopWindow extends PopupWindow {
    private RecyclerView recyclerHistory;
    /**
     * The adapter is built over this same list, so removals here appear once notifyDataSetChanged
     * is called.
     */
    private List<String> stringList = new ArrayList<>();
    private BaseQuickAdapter<String, BaseViewHolder> apt;
    private getOnClick onClick;


    public SearchCarHistoryPopWindow(Context context) {
        List<String> oderDataHistory = SharedPreferenceUtil.getOderDataHistory();//办车数据历史
        // A null result leaves the list empty, and the popup then shows no rows.
        if (oderDataHistory != null) {
            stringList.addAll(oderDataHistory);
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.search_car_history_popwindow, null);
        recyclerHistory = view.findViewById(R.id.recyclerHistory);
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that outside touches, enabled below, can dismiss the
        // window.
        this.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
        initHistoryAdapter(context);
        setOutsideTouchable(true);
    }

    private void initHistoryAdapter(Context mContext) {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerHistory.setLayoutManager(manager);
        Log.i("这个是的", stringList.size() + "===============");
        apt = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_recyaler_layout, stringList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tvTitle, item);
                // Both child views report to the child-click listener below, which tells them
                // apart by view id.
                helper.addOnClickListener(R.id.imageDelete);
                helper.addOnClickListener(R.id.tvTitle);
            }
        };
        recyclerHistory.setAdapter(apt);
        apt.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.imageDelete:
                        // Example: with three entries, deleting the second removes index 1, saves
                        // the remaining two and redraws two rows.
                        stringList.remove(position);
                        SharedPreferenceUtil.saveOderHistory(stringList);
                        apt.notifyDataSetChanged();
                        break;
                    case R.id.tvTitle:
                        // setOnClick has to be called before this runs; the popup closes after the
                        // callback returns.
                        onClick.data(stringList.get(position));
                        dismiss();
                        break;
                }
            }
        });

    }

    public void setOnClick(getOnClick onClick) {
        this.onClick = onClick;
    }

    public interface getOnClick {
        void data(String data);
    }
}
