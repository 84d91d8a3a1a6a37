/*
 * Throttled click handler that opens the activity's personnel picker and ignores repeat clicks on
 * target that come within time milliseconds of the last accepted one.
 */
package com.evvatec.rentcar.mvp.ui.activity

import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout

import com.evvatec.rentcar.utils.lastClickTime

class ComplaintListActivityInitListenerInlinedSingleClickDefaultClosure (
    private val target: View,
    private val time: Long,
    private val activity: ComplaintListActivity): View.OnClickListener {
    override fun onClick(p0: View?) {
        val currentTime = System.currentTimeMillis()
        // Checkable targets always pass; with time 300 and a last click at 1000, a click at 1300
        // is rejected but one at 1301 is accepted.
        if (currentTime - target.lastClickTime > time || target is Checkable) {
            target.lastClickTime = currentTime
            val view = target as LinearLayout
            activity.initPersonnelPicker()
        }
    }
}
