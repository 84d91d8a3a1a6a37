/*
 * Shows a paged list of complaint entries filtered by a status and a date range, and lets the user
 * change the status, the dates and the selected shop. initData takes the filters from intent
 * extras or defaults, and each refresh or load-more sends them with the page number to the
 * presenter. handleMessage then replaces or appends the adapter's rows, depending on the page. The
 * page counter, the filter strings and mData are shared by the refresh callbacks, both pickers and
 * the result handler.
 */
package com.evvatec.rentcar.mvp.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.imuxuan.floatingview.FloatingView
import com.evvatec.rentcar.R
import com.evvatec.rentcar.base.BaseActivity
import com.evvatec.rentcar.mvp.model.api.bean.ComplaintListBean
import com.evvatec.rentcar.mvp.presenter.ComplaintListPresenter
import com.evvatec.rentcar.utils.BaseRecyclerAdapter
import com.evvatec.rentcar.utils.MyPopupWindow
import com.evvatec.rentcar.utils.SharedPreferenceUtil
import com.evvatec.rentcar.utils.TimeDateCheckTool
import com.evvatec.rentcar.utils.TimeUtils
import com.evvatec.rentcar.widget.TitleBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import me.jessyan.art.mvp.IView
import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils
import me.jessyan.art.utils.Preconditions

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class ComplaintListActivity : BaseActivity<ComplaintListPresenter>(), IView, OnRefreshLoadMoreListener {
    /**
     * Only dates are kept here; onRefresh and onLoadMore add the start-of-day and end-of-day times
     * when building the request.
     */
    var startTime: String? = null
    var endTime: String? = null
    /**
     * Null unless the intent extra or the status picker sets it; choosing the picker's first entry
     * sets it to an empty string.
     */
    var status: String? = null

    private var mImgAdapter:BaseRecyclerAdapter<ComplaintListBean.ComplaintBean>? = null
    var mTitleBar: TitleBar? = null
    var myPopupWindow: MyPopupWindow? = null
    private var timeDateCheckTool: TimeDateCheckTool? = null
    var refresh_layout: SmartRefreshLayout? = null
    var car_type_rv: RecyclerView? = null
    var personnel_tv: TextView? = null
    var earnings_time_tv: TextView? = null
    private var personnelPicker: OptionsPickerView<String>? = null
    /**
     * Starts at 1, is reset to 1 by onRefresh and is incremented by onLoadMore; handleMessage
     * reads it to choose between replacing and appending rows.
     */
    var page = 1
    /**
     * Holds the most recent page-1 response; its statusList feeds the status picker and label
     * lookup, and the row click sends all of it to the details screen.
     */
    var mData = ComplaintListBean()
    private val mImgData:MutableList<ComplaintListBean.ComplaintBean> = ArrayList()

    override fun onResume() {
        super.onResume()
        // autoRefresh ends in onRefresh, so the list reloads from page 1 every time the screen
        // comes back to the foreground.
        refresh_layout?.autoRefresh()
    }

    override fun initData(savedInstanceState: Bundle?) {
        val status1 = intent.getStringExtra("status")
        if (!status1.isNullOrEmpty()){
            status = status1
        }

        val startTime1 = intent.getStringExtra("startTime")
        val endTime1 = intent.getStringExtra("endTime")
        // Both extras must be present; if either is missing, the range runs from the first day of
        // the current month to today.
        if (startTime1.isNullOrEmpty()||endTime1.isNullOrEmpty()){
            startTime = TimeUtils.monthShort + "-01";
            endTime = TimeUtils.dateShort;
        }else{
            startTime = startTime1
            endTime = endTime1
        }

        // Must run before the refresh_layout!! call below, because initListener is where
        // refresh_layout and the other views are looked up.
        initListener()
        mTitleBar = findViewById(R.id.mTitleBar)
        mTitleBar?.setLeftButtonListener { killMyself() }
        mTitleBar?.setTitleText("投诉订单")
        // The shop name replaces the default title only when the shop list is not empty and the
        // logged-in user's is_main is "1".
        if (MainActivity.shopBeans!=null&&MainActivity.shopBeans.size >= 1&&SharedPreferenceUtil.getToLoginBean().is_main=="1"){
            mTitleBar?.setTitleText(BaseActivity.name)
        }
        refresh_layout!!.setOnRefreshLoadMoreListener(this)
        initImgRecyclerView()
        earnings_time_tv?.text = "$startTime 至 $endTime"

        mTitleBar?.setTitleTextListener {
            if (MainActivity.shopBeans != null) {
                if (MainActivity.shopBeans.size >= 1||SharedPreferenceUtil.getToLoginBean().is_main!="1") {
                    if (myPopupWindow == null) {
                        myPopupWindow = MyPopupWindow(mTitleBar, MainActivity.shopBeans, this)
                    }
                    myPopupWindow?.show()
                    // Choosing a shop updates the floating view and the shared BaseActivity id and
                    // name, then posts "upSwitch", which this activity's upSwitch receives to
                    // reload.
                    myPopupWindow?.setOnItem { name, _, position ->
                        mTitleBar?.setTitleText(name)
                        val bean = MainActivity.shopBeans[position]
                        FloatingView.get().setShopName(bean.shop_name)
                        FloatingView.get().setShopLog(bean.shop_logo)
                        BaseActivity.id = bean.id
                        BaseActivity.name = bean.shop_name
                        EventBus.getDefault().post(position, "upSwitch")
                    }
                }
            }
        }
    }

    override fun obtainPresenter(): ComplaintListPresenter {
        return ComplaintListPresenter(ArtUtils.obtainAppComponentFromContext(this))
    }

    override fun handleMessage(message: Message) {
        Preconditions.checkNotNull(message)
        // Both indicators are stopped for every message, whichever of them is running.
        refresh_layout?.finishLoadMore()
        refresh_layout?.finishRefresh()
        when (message.what) {
            1 -> {
                val bean = message.obj as ComplaintListBean
                // Page 1 replaces the rows and mData, then re-syncs the status label; later pages
                // only append rows and leave mData as it was.
                if (page == 1){
                    mData = bean
                    mImgAdapter?.refresh(bean.list)
                    selectType()
                }else{
                    mImgAdapter?.addData(bean.list)
                }
            }
        }
    }

    private fun selectType() {
        if (!status.isNullOrEmpty()){
            // If no entry matches, the label stays unchanged; if several match, the last one wins.
            for (bean in mData.statusList) {
                if (bean.value == status){
                    personnel_tv?.text = bean.label
                }
            }

        }
    }

    private fun initImgRecyclerView() {
        val manager = LinearLayoutManager(mContext)
        car_type_rv?.layoutManager = manager
        // The adapter is built over mImgData, so refresh and addData act on the rows it displays.
        mImgAdapter = ComplaintListActivityInitImgRecyclerViewClosure(this,mImgData)
        car_type_rv?.adapter = mImgAdapter

    }
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        // For example, start and end dates D1 and D2 become "D1 00:00:00" and "D2 23:59:59", so
        // the whole of the last day is included.
        mPresenter.complainList(Message.obtain(this, "1"), status, "$startTime 00:00:00", "$endTime 23:59:59", page)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before the request is sent, so handleMessage sees page > 1 and
        // appends the rows.
        page ++
        mPresenter.complainList(Message.obtain(this, "1"), status, "$startTime 00:00:00", "$endTime 23:59:59", page)
    }

    /**
     * 初始化状态筛选器
     */
    internal fun initPersonnelPicker() {
        val list: MutableList<String> = ArrayList()
        // Index 0 is the extra leading entry, so picker index i maps to statusList[i - 1]; for
        // example, options1 = 2 selects statusList[1].
        list.add("全部")
        for (bean in mData.statusList) {
            list.add(bean.label)
        }
        // The picker is built only once, but setPicker below reloads the list on each call, so it
        // follows the latest mData.statusList.
        if (personnelPicker == null) {
            //条件选择器
            personnelPicker = OptionsPickerBuilder(mContext) { options1, option2, options3, v ->
                if (options1 == 0) {
                    personnel_tv?.text = "全部"
                    status = ""
                } else {
                    personnel_tv?.text = mData.statusList.get(options1-1).label
                    status = mData.statusList.get(options1-1).value
                }
                // Reloads from page 1 with the new status.
                refresh_layout?.autoRefresh()
            }.setTitleText("选择状态").setTitleBgColor(Color.parseColor("#ffffff"))
                    .setTitleSize(17).setCancelText("取消")
                    .setCancelColor(Color.parseColor("#666666"))
                    .setSubmitColor(Color.parseColor("#2FBAFF")).setSubmitText("确认")
                    .build<String>()
        }
        personnelPicker?.setPicker(list)
        personnelPicker?.show()
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_complaint_list
    }

    /**
     * 初始化监听器
     */
    private fun initListener() {
        findViewById<View>(R.id.llStatus).run {
            // The status row gets a click listener with 300 as its interval and this activity as
            // its target.
            setOnClickListener(ComplaintListActivityInitListenerInlinedSingleClickDefaultClosure(this, 300, this@ComplaintListActivity))
        }
        refresh_layout = findViewById(R.id.refresh_layout)
        car_type_rv = findViewById(R.id.car_type_rv)
        personnel_tv = findViewById(R.id.personnel_tv)
        earnings_time_tv = findViewById(R.id.earnings_time_tv)
        earnings_time_tv?.run {
            setOnClickListener(ComplaintListActivityInitListenerInlinedSingleClickDefaultClosure2(this,300,this@ComplaintListActivity))
        }
    }

    /**
     * 调起时间选择器
     */
    internal fun showTimeDate() {
        // The tool is created only once, but its listener is set again on every show.
        if (timeDateCheckTool == null) timeDateCheckTool = TimeDateCheckTool(this)
        timeDateCheckTool?.show()
        timeDateCheckTool?.setItemListener(object : TimeDateCheckTool.CheckListener {
            override fun clickItemPutData(start: String, end: String, cleaner: Boolean) {
                // cleaner resets the range to the same default as initData: the first of the
                // current month to today.
                if (cleaner) {
                    startTime = TimeUtils.monthShort + "-01";
                    endTime = TimeUtils.dateShort;
                } else {
                    startTime = start
                    endTime = end
                }
                earnings_time_tv?.text = "$startTime 至 $endTime"
                refresh_layout!!.autoRefresh()
            }
        })
    }
    @Subscriber(tag = "upSwitch")
    fun upSwitch(updateIndexData: Int) {
        // Reacts only when a non-empty shop name is set; it updates the title and reloads from
        // page 1.
        if (mTitleBar != null && name != null && name.length > 0) {
            mTitleBar?.setTitleText(name)
            refresh_layout?.autoRefresh()
        }
    }
}
