/*
 * Debounced click helpers: each accepted click stores its time in a view tag under a fixed key. A
 * click passes only if more than time milliseconds have passed or the view is Checkable. A missing
 * or non-Long tag reads as 0, so the first click passes.
 */
package com.evvatec.rentcar.utils

import android.view.View
import android.widget.Checkable

inline fun <T : View> T.singleClick(time: Long = 300, crossinline block: (T) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(p0: View?) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > time || this@singleClick is Checkable) {
                lastClickTime = currentTime
                block(this@singleClick)
            }
        }
    })
}

@JvmOverloads
inline fun <T : View> T.singleClick(listener: View.OnClickListener?, time: Long = 300) {
    setOnClickListener {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > time || this@singleClick is Checkable) {
            lastClickTime = currentTime
            listener?.onClick(this@singleClick)
        }
    }
}

// 上次点击时间保存在 View 的 tag 中，用于防止重复点击
var <T : View> T.lastClickTime: Long
    set(value) = setTag(1766613352, value)
    get() = getTag(1766613352) as? Long ?: 0

/**
 * Distinct JVM names keep these from clashing with the getLastClickTime and setLastClickTime
 * signatures generated for the property.
 */
@JvmName("lastClickTimeOf")
fun getLastClickTime(target: View): Long = target.lastClickTime

@JvmName("lastClickTimeSet")
fun setLastClickTime(target: View, time: Long) { target.lastClickTime = time }

@JvmName("viewLastClickTime")
fun View.getLastClickTime(): Long = lastClickTime

@JvmName("viewSetLastClickTime")
fun View.setLastClickTime(time: Long) { lastClickTime = time }
