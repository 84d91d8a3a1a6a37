/*
 * Shows a centered, full-width dialog that holds a CalendarView for picking a start date and an
 * end date, and reports the choice through CheckListener. The calendar's selection callbacks,
 * wired in initView, format each picked day as yyyy-MM-dd into starTime and endTime and copy it to
 * the two labels. The click handlers set up in initEvent then read those fields. Confirm passes
 * both dates with cleaner=false, the reset button passes empty strings with cleaner=true, and the
 * close button dismisses with no callback. A listener has to be set through setItemListener before
 * a click, or the result is dropped.
 */
package com.evvatec.rentcar.utils

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Checkable
import android.widget.TextView
import com.example.datetimelibrary.CalendarView
import com.example.datetimelibrary.DateUtils
import com.hjq.toast.ToastUtils
import com.evvatec.rentcar.R

class TimeDateCheckTool(context: Context): Dialog(context, R.style.dialog) {

    private var tvCleaner:TextView? = null
    private var tvSure: TextView? = null
    var calendarview: CalendarView? = null
    var tvStartime: TextView? = null
    var tvEndtime: TextView? = null
    private var tvCleanerTime: TextView? = null
    private var isSelecgOk = false
    /**
     * The calendar's start-date callback fills this as yyyy-MM-dd and sets it back to null when
     * the calendar reports no start. Confirm refuses to proceed while it is null or empty.
     */
    private var starTime: String? = null
    /**
     * Fed the same way by the end-date callback, and checked in the same way by confirm.
     */
    private var endTime: String? = null

    /**
     * Only one listener is held. While it is null, confirm and reset still dismiss but report
     * nothing.
     */
    private var checkListener: CheckListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_check_tool)

        // initView must run after setContentView, because its findViewById calls look up views in
        // the inflated layout. initEvent then attaches handlers to the views it found.
        initView()
        initEvent()

    }


    private fun initView() {
        tvCleaner = findViewById(R.id.tvCleaner)
        tvSure = findViewById(R.id.tvSure)
        calendarview = findViewById(R.id.calendarview)
        tvStartime = findViewById(R.id.tv_startime)
        tvEndtime = findViewById(R.id.tv_endtime)
        tvCleanerTime = findViewById(R.id.tvCleanerTime)
        // A null date from the calendar clears endTime but leaves the label showing its previous
        // text.
        calendarview!!.setETimeSelListener {
            if (it != null){
                endTime = DateUtils.formatData(it,"yyyy-MM-dd")
                tvEndtime?.text = endTime
            }else{
                endTime = null
            }
        }
        calendarview!!.setSTimeSelListener {
            if (it != null){
                starTime = DateUtils.formatData(it,"yyyy-MM-dd")
                tvStartime?.text = starTime
            }else{
                starTime = null
            }
        }
        calendarview!!.setCalendaSelListener {
            isSelecgOk = it
        }
    }

    fun initEvent() {
        tvSure?.let {
            it.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime: Long = 0
                override fun onClick(v: View) {
                    // A click within 300 ms of the last accepted one is ignored, so clicks at 1000
                    // and 1200 ms fire once. Checkable views always pass this check.
                    if (System.currentTimeMillis() - lastClickTime > 300 || v is Checkable) {
                        lastClickTime = System.currentTimeMillis()
                    } else {
                        return
                    }
                    // Both ends are required. Otherwise a toast asks for a date and the dialog
                    // stays open.
                    if (starTime.isNullOrEmpty() || endTime.isNullOrEmpty()){
                        ToastUtils.show("请选择查询日期")
                        return
                    }

                    checkListener?.clickItemPutData(starTime!!, endTime!!,false)
                    dismiss()
                }
            })
        }
        tvCleaner?.let {
            it.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime: Long = 0
                override fun onClick(v: View) {
                    if (System.currentTimeMillis() - lastClickTime > 300 || v is Checkable) {
                        lastClickTime = System.currentTimeMillis()
                    } else {
                        return
                    }
                    dismiss()
                }
            })
        }
        tvCleanerTime?.let {
            it.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime: Long = 0
                override fun onClick(v: View) {
                    if (System.currentTimeMillis() - lastClickTime > 300 || v is Checkable) {
                        lastClickTime = System.currentTimeMillis()
                    } else {
                        return
                    }
                    // Resets the calendar and both labels to their default text, then tells the
                    // listener that the selection was cleared, passing empty dates.
                    calendarview?.renderCalendar()
                    tvEndtime?.text = "结束日期"
                    tvStartime?.text = "开始日期"
                    checkListener?.clickItemPutData("", "",true)
                    dismiss()
                }
            })
        }
    }



    override fun dismiss() {
        super.dismiss()
    }

    override fun show() {
        // super.show() calls onCreate on the first show. The window is then made centered, full
        // width and as tall as its content, with zero decor padding and the take_photo_anim
        // animation.
        super.show()
        val window = window
        var winParams1 = window?.attributes
        val winParams2 = getWindow()?.attributes
        winParams2?.gravity = Gravity.CENTER
        winParams2?.width = WindowManager.LayoutParams.MATCH_PARENT
        winParams2?.height = WindowManager.LayoutParams.WRAP_CONTENT
        getWindow()?.attributes = winParams2
        winParams1?.windowAnimations = R.style.take_photo_anim
        winParams1?.gravity = Gravity.CENTER
        winParams1?.width = WindowManager.LayoutParams.MATCH_PARENT
        winParams1?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.attributes = winParams1
    }

    /**
     * Replaces any earlier listener. Passing null stops results from being reported.
     */
    fun setItemListener(checkListener: CheckListener?) {
        this.checkListener = checkListener
    }

    /**
     * startTime and endTime arrive as yyyy-MM-dd when cleaner is false, and as empty strings when
     * cleaner is true.
     */
    interface CheckListener {
        fun clickItemPutData(startTime: String, endTime: String,cleaner: Boolean)
    }
}
