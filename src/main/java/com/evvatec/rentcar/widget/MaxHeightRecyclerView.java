/*
 * RecyclerView whose height is capped at half the display height and at any bound its parent
 * gives.
 */
package com.evvatec.rentcar.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 最高为屏幕一半的 RecyclerView (列表弹窗)
 */
public class MaxHeightRecyclerView extends RecyclerView {

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int maxHeight = getResources().getDisplayMetrics().heightPixels / 2;
        // An UNSPECIFIED spec has no usable size, so in that case only the half-screen cap
        // applies.
        if (MeasureSpec.getMode(heightSpec) != MeasureSpec.UNSPECIFIED) {
            maxHeight = Math.min(maxHeight, MeasureSpec.getSize(heightSpec));
        }
        // AT_MOST lets short lists wrap their content. For example, a 1920 px screen caps the
        // height at 960, and a parent limit of 700 lowers it to 700.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }
}
