/*
 * Shows a filter dialog with two single-choice grids, each backed by a list of ScreenBean. When
 * the commit control is tapped, it reports the chosen index from each grid. The constructor marks
 * the first item of each non-empty list as checked, then builds and shows an inner AlertDialog.
 * Each grid gets a click handler that keeps exactly one item checked and records its position.
 * position1 and position2 start at 0 to match that default, so committing without any tap reports
 * (0, 0).
 */
package com.evvatec.rentcar.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.adapter.DialogScreenListAdapter;
import com.evvatec.rentcar.mvp.model.api.bean.ScreenBean;

import java.util.List;

public class ScreenBalanceDialog extends Dialog {

    private AlertDialog ad;
    private Activity activity;
    private Context context;
    private SuperTextView commit_tv;
    private RecyclerView mRecyclerView;
    private RecyclerView statusRecyclerView;
    private DialogScreenListAdapter adapter;
    private DialogScreenListAdapter adapter2;
    /**
     * Index of the checked item in the first grid. It stays 0 when the first list is empty.
     */
    private int position1;
    /**
     * Index of the checked item in the second grid.
     */
    private int position2;
    private String result = "";

    /**
     * Receives the two chosen indexes. The default body does nothing, so implementers override it.
     */
    public interface OnCommitScreenResultListener {
        default void onScreenSingleResultLevel(int position1, int position2) {

        }
    }

    /**
     * specCount is the column count for both grids. The lists are changed in place: this
     * constructor and the click handlers both set their checked flags.
     */
    public ScreenBalanceDialog(Context context, int specCount, Activity activity, List<ScreenBean> screenBeanList, List<ScreenBean> screenBeanListStatus, OnCommitScreenResultListener commitScreenResultListener) {
        super(context);
        this.context = context;
        this.activity = activity;
        ad = new AlertDialog.Builder(context).create();
        ad.show();
        Window window = ad.getWindow();
        window.setContentView(R.layout.dialog_screen_balance_layout);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        if (ad != null && window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
                window.setAttributes(params);
            }
        }
        mRecyclerView = window.findViewById(R.id.mRecyclerView);
        statusRecyclerView = window.findViewById(R.id.statusRecyclerView);
        commit_tv = window.findViewById(R.id.commit_tv);

        mRecyclerView.setLayoutManager(new GridLayoutManager(context, specCount));
        statusRecyclerView.setLayoutManager(new GridLayoutManager(context, specCount));
        // Pre-selecting index 0 keeps what the user sees in step with the starting positions of 0.
        if (screenBeanList.size() > 0) {
            screenBeanList.get(0).setChecked(true);
        }
        if (screenBeanListStatus.size() > 0) {
            screenBeanListStatus.get(0).setChecked(true);
        }
        adapter = new DialogScreenListAdapter(screenBeanList);
        adapter2 = new DialogScreenListAdapter(screenBeanListStatus);
        mRecyclerView.setAdapter(adapter);
        statusRecyclerView.setAdapter(adapter2);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every flag is cleared before the tapped item is checked, so only one item stays
                // selected. For example, tapping 2 after 0 leaves only item 2 checked, with
                // position1 = 2.
                for (int i = 0; i < screenBeanList.size(); i++) {
                    screenBeanList.get(i).setChecked(false);
                }
                screenBeanList.get(position).setChecked(true);
                position1 = position;
                adapter.notifyDataSetChanged();
            }
        });
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < screenBeanListStatus.size(); i++) {
                    screenBeanListStatus.get(i).setChecked(false);
                }
                screenBeanListStatus.get(position).setChecked(true);
                position2 = position;
                // Here adapter is the method parameter, which is the adapter that was clicked, so
                // the second grid is the one refreshed.
                adapter.notifyDataSetChanged();
            }
        });
        commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the positions from the last taps, then closes the dialog.
                commitScreenResultListener.onScreenSingleResultLevel(position1, position2);
                dismiss();
            }
        });

    }

    /**
     * Shows the inner dialog again. It then sets the host activity's window, not the dialog's, to
     * be centered and full size with no decor padding.
     */
    public void showDialog() {
        ad.show();
        //设置窗口位置
        WindowManager.LayoutParams p = activity.getWindow().getAttributes();
        //此处可以设置dialog显示的位置为居中
        p.gravity = Gravity.CENTER;
        //宽度全屏
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        //高度全屏
        p.height = WindowManager.LayoutParams.MATCH_PARENT;
        activity.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        activity.getWindow().setAttributes(p);
    }

    @Override
    public void dismiss() {
        // Closes both this wrapper and the visible inner dialog.
        super.dismiss();
        ad.dismiss();
    }
}
