/*
 * Debounced click listener that opens OrderDetailActivity for the order linked to the complaint
 * shown. Clicks within the interval of the last accepted one are dropped unless the view is
 * Checkable.
 */
package com.evvatec.rentcar.mvp.ui.activity

import android.content.Intent
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.evvatec.rentcar.utils.getLastClickTime
import com.evvatec.rentcar.utils.setLastClickTime

class ComplaintDetailsActivityInitViewBDInlinedSingleClickDefaultClosure2(
    private val target: View,
    private val interval: Long,
    private val activity: ComplaintDetailsActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - getLastClickTime(target) > interval || target is Checkable) {
            setLastClickTime(target, currentTimeMillis)
            main(target)
        }
    }

    private fun main(v: View) {
        v as TextView
        activity.startActivity(Intent(activity.mContext, OrderDetailActivity::class.java).apply {
            // The order id goes in the extra key "id". If complaintBean is null, the extra is
            // stored with a null value.
            putExtra("id", activity.complaintBean?.p_order_id)
        })
    }
}
