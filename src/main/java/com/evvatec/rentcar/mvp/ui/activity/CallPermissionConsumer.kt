/*
 * Handles the result of the phone-call permission request: when it is granted, dials the
 * complaint's contact number directly; otherwise shows a toast.
 */
package com.evvatec.rentcar.mvp.ui.activity

import android.content.Intent
import android.net.Uri
import com.hjq.toast.ToastUtils
import io.reactivex.functions.Consumer

class CallPermissionConsumer(val activity: ComplaintDetailsActivity) : Consumer<Boolean> {
    override fun accept(t: Boolean?) {
        // A null result throws here because of the non-null assertion.
        if (t!!) {
            val phone = activity.complaintBean?.content?.phoneNo
            val data = Uri.parse("tel:$phone")
            val intent = Intent(Intent.ACTION_CALL, data)
            activity.startActivity(intent)
        } else {
            ToastUtils.show("请检查拨打电话权限")
        }
    }
}
