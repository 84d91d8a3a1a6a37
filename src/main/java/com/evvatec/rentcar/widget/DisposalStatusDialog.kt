/*
 * Shows a dialog where one of three status options is picked, with a remark field and a second
 * input that is visible only for option 2. setChick is the single place that records the choice in
 * type and redraws the option colours and llCZ's visibility. The constructor calls it once with
 * the initial type, and each option's click listener calls it again. On commit, the current type
 * and both texts go to the Back callback, and the dialog closes.
 */
package com.evvatec.rentcar.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.allen.library.SuperTextView
import com.blankj.utilcode.util.KeyboardUtils
import com.evvatec.rentcar.R
import com.evvatec.rentcar.utils.Back

class DisposalStatusDialog(
    context: Context,
    var i: Int,
    var type: Int,
    back: Back
) : Dialog(context, i) {
    lateinit var ed_cz: EditText
    lateinit var stv_zk: TextView
    lateinit var stv_cz: TextView
    lateinit var stv_bf: TextView
    lateinit var llCZ: LinearLayout
    /**
     * Stores type even when it is not 1, 2 or 3. Such a value hides llCZ and leaves the three
     * colours as they were. It needs the lateinit views to be bound first.
     */
    fun setChick(type: Int) {
        this.type = type
        if (type == 2) {
            llCZ.visibility = View.VISIBLE
        } else {
            llCZ.visibility = View.GONE
        }
        when (type) {
            1 -> {
                stv_zk.setBackgroundColor(Color.parseColor("#2FBAFF"))
                stv_cz.setBackgroundColor(Color.parseColor("#D1D1D1"))
                stv_bf.setBackgroundColor(Color.parseColor("#D1D1D1"))
            }
            2 -> {
                stv_zk.setBackgroundColor(Color.parseColor("#D1D1D1"))
                stv_cz.setBackgroundColor(Color.parseColor("#2FBAFF"))
                stv_bf.setBackgroundColor(Color.parseColor("#D1D1D1"))
            }
            3 -> {
                stv_zk.setBackgroundColor(Color.parseColor("#D1D1D1"))
                stv_cz.setBackgroundColor(Color.parseColor("#D1D1D1"))
                stv_bf.setBackgroundColor(Color.parseColor("#2FBAFF"))
            }
        }
    }

    init {
        setContentView(R.layout.dialog_disposalstatus_layout)
        //获取当前 Activity 所在的窗体
        val dm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        //获取屏幕宽度
        val display = dm.defaultDisplay
        val size = Point()
        display.getSize(size)
        var widthSize = size.x
        val w = window
        val attr = w?.attributes
        attr?.width = (widthSize * 1.0f).toInt()
        var heightSize = size.y
        // Full display width and 80% of the display height, so 1080x1920 gives 1080x1536.
        attr?.height = (heightSize * 0.8).toInt()

        w?.attributes = attr
        findViewById<SuperTextView>(R.id.cleaner_tv).setOnClickListener {
            dismiss()
        }
        var text = findViewById<EditText>(R.id.edAbnormal)
        var view = findViewById<SuperTextView>(R.id.commit_tv)
        ed_cz = findViewById<EditText>(R.id.ed_cz)
        stv_zk = findViewById<TextView>(R.id.stv_zk)
        stv_cz = findViewById<TextView>(R.id.stv_cz)
        stv_bf = findViewById<TextView>(R.id.stv_bf)
        llCZ = findViewById<LinearLayout>(R.id.llCZ)
        // Must come after the findViewById calls above, because setChick uses the lateinit views
        // and would throw if they were still unassigned.
        setChick(type)
        stv_zk.setOnClickListener {
            setChick(1)
        }
        stv_cz.setOnClickListener {
            setChick(2)
        }
        stv_bf.setOnClickListener {
            setChick(3)
        }
        view.setOnClickListener {
            // type is read at click time, so it reflects the last option tapped. No input is
            // checked, and ed_cz's text is sent even while llCZ is hidden, so anything typed while
            // option 2 was chosen is still passed.
            back.commit(type, text.text.toString(), ed_cz.text.toString())
            KeyboardUtils.hideSoftInput(view)
            dismiss()
        }

    }

}
