/*
 * Debounced click listener that requests the CALL_PHONE permission at runtime. It passes the
 * granted or denied result to CallPermissionConsumer, which places the call or shows a toast.
 */
package com.evvatec.rentcar.mvp.ui.activity

import android.Manifest
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.evvatec.rentcar.utils.getLastClickTime
import com.evvatec.rentcar.utils.setLastClickTime
import com.tbruyelle.rxpermissions2.RxPermissions

class ComplaintDetailsActivityInitViewBDInlinedSingleClickDefaultClosure3(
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
        // For a single permission, the request emits one Boolean, and the consumer receives it.
        RxPermissions(activity)
            .request(Manifest.permission.CALL_PHONE)
            .subscribe(CallPermissionConsumer(activity))
    }
}
