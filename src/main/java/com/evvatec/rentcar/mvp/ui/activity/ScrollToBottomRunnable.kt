/*
 * Scrolls the activity's nested scroll view to its bottom; does nothing if that view is null.
 */
package com.evvatec.rentcar.mvp.ui.activity

import android.view.View

class ScrollToBottomRunnable(val activity: ComplaintDetailsActivity) :
    Runnable {
    override fun run() {
        activity.nestedScroll?.fullScroll(View.FOCUS_DOWN)
    }
}
