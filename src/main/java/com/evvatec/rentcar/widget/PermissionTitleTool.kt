/*
 * Shows a tip dialog that closes itself 8 seconds after each show(). The text view is bound in
 * onCreate, which runs on the first show, so setTipsContent has no effect before then.
 */
package com.evvatec.rentcar.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.evvatec.rentcar.R
import java.util.Timer
import java.util.TimerTask

class PermissionTitleTool(context: Context) : Dialog(context, R.style.dialog) {
    private var tvContent: TextView? = null
    var timer: Timer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_permission_title_tool)
        initView()
    }


    fun setTipsContent(str: String) {
        if (tvContent != null) {
            tvContent?.text = str

        }
    }

    private fun initView() {
        tvContent = findViewById(R.id.tvContent)
    }

    override fun show() {
        super.show()
        startTimer(8000)
    }

    @Synchronized
    fun startTimer(delay: Long) {
        if (timer != null) {
            timer?.let {
                it.cancel()
            }
        }
        timer = Timer()
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                timer?.let {
                    it.cancel()
                }
                dismiss()
            }
        }, delay, 1)
    }
}
