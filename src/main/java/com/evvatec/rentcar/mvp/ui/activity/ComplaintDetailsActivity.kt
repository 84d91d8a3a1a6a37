/*
 * Shows one complaint's details. initData parses the complaint and a feedback-code list from JSON
 * intent extras, then initViewBD binds text lines, an image banner, a reply list and a horizontal
 * type list. Pulling down asks the presenter to reload the complaint by its id, and handleMessage
 * with what 2 stores the new bean and runs initViewBD again, so each bind step runs repeatedly
 * over the same views. The shared state is complaintBean, mImgData (the reply rows) and typeData
 * with choosePosition, which the type list's click listeners read and write.
 */
package com.evvatec.rentcar.mvp.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.evvatec.rentcar.R
import com.evvatec.rentcar.base.BaseActivity
import com.evvatec.rentcar.mvp.model.api.bean.ComplaintListBean
import com.evvatec.rentcar.mvp.model.api.bean.FeedbackCodeListBean
import com.evvatec.rentcar.mvp.presenter.ComplaintDetailsPresenter
import com.evvatec.rentcar.utils.BaseRecyclerAdapter
import com.evvatec.rentcar.widget.BannerImageLoader
import com.evvatec.rentcar.widget.TitleBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.youth.banner.Banner
import com.youth.banner.Transformer
import me.jessyan.art.mvp.IView
import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils
import java.io.Serializable

class ComplaintDetailsActivity : BaseActivity<ComplaintDetailsPresenter>(), IView, OnRefreshListener {
    /**
     * Backing list given to every reply adapter. initViewBD clears and refills this same instance
     * on each bind.
     */
    private val mImgData = mutableListOf<ComplaintListBean.ComplaintBean.ReplyDetailInfo>()

    private var banner: Banner? = null
    var apt: BaseRecyclerAdapter<ComplaintListBean.ComplaintBean.ReplyDetailInfo>? = null
    private var address_tv: TextView? = null
    private var car_num_tv: TextView? = null
    private var device_num_tv: TextView? = null
    private var car_type_tv: TextView? = null
    private var car_vin_tv: TextView? = null
    private var car_color_tv: TextView? = null
    private var refresh_layout: SmartRefreshLayout? = null
    private var tvUpDataTime: TextView? = null
    private var rcComplainType: RecyclerView? = null
    private var tvProcessingStatus: TextView? = null

    private var tvProblemDescription: TextView? = null
    var nestedScroll: NestedScrollView? = null
    private var car_phon_tv: TextView? = null
    private var tvProblemDemands: TextView? = null
    private var tvOriginalArea: TextView? = null
    private var rcReply: RecyclerView? = null
    private var im_send: TextView? = null
    var id: String? = null

    var complaintBean: ComplaintListBean.ComplaintBean? = null

    var aptType: BaseRecyclerAdapter<FeedbackCodeListBean>? = null
    var im_editText: EditText? = null
    var imm: InputMethodManager? = null
    private var typeData: MutableList<FeedbackCodeListBean> = mutableListOf()
    /**
     * Index into typeData of the selected type, or -1 when none is selected. The type row click
     * listener unmarks the entry at the old index before marking the new one.
     */
    var choosePosition: Int = -1
    /**
     * Parsing must finish before initViewBD, which reads complaintBean and, through
     * initTypeRecyclerView, typeData. The "reply" extra is parsed as a whole ComplaintListBean
     * only to take its feedbackCodeList.
     */
    override fun initData(savedInstanceState: Bundle?) {
        val titleBar = findViewById<TitleBar>(R.id.mTitleBar)
        titleBar.setLeftButtonListener {
            killMyself()
        }
        titleBar.setTitleText("投诉详情")
        val complaintBeanStr = intent.getStringExtra("data")
        val complaintTypeStr = intent.getStringExtra("reply")
        id = intent.getStringExtra("id")
        val complaintListBean = ComplaintListBean.objectFromData(complaintTypeStr)
        typeData = complaintListBean.feedbackCodeList
        complaintBean = ComplaintListBean.ComplaintBean.objectFromData(complaintBeanStr)
        imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        initViewBD()
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_complaint_details
    }

    override fun obtainPresenter(): ComplaintDetailsPresenter {
        return ComplaintDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this))
    }

    /**
     * Only what 2 is handled. It stops the refresh spinner, replaces complaintBean with the
     * message object and rebuilds the screen. Other codes are ignored. The cast throws if obj is
     * not a ComplaintBean.
     */
    override fun handleMessage(message: Message) {
        when (message.what) {
            2 -> {
                refresh_layout?.finishRefresh()
                complaintBean = message.obj as ComplaintListBean.ComplaintBean
                initViewBD()
            }
            else -> {

            }
        }
    }

    /**
     * Looks up every view again and writes one labeled line per complaint field. Because these are
     * string templates, a null bean or field shows as the text null.
     */
    @SuppressLint("SetTextI18n")
    fun initViewBD() {
        // Cleared first so that a rebind replaces the reply rows instead of appending to them.
        mImgData.clear()
        refresh_layout = findViewById(R.id.refresh_layout)
        nestedScroll = findViewById(R.id.nestedScroll)
        rcReply = findViewById(R.id.rcReply)
        banner = findViewById(R.id.banner)
        address_tv = findViewById(R.id.address_tv)
        car_num_tv = findViewById(R.id.car_num_tv)
        device_num_tv = findViewById(R.id.device_num_tv)
        car_type_tv = findViewById(R.id.car_type_tv)
        car_vin_tv = findViewById(R.id.car_vin_tv)
        car_color_tv = findViewById(R.id.car_color_tv)
        tvUpDataTime = findViewById(R.id.tvUpDataTime)
        tvProblemDemands = findViewById(R.id.tvProblemDemands)
        rcComplainType = findViewById(R.id.rcComplainType)
        tvProcessingStatus = findViewById(R.id.tvProcessingStatus)
        tvProblemDescription = findViewById(R.id.tvProblemDescription)
        tvOriginalArea = findViewById(R.id.tvOriginalArea)

        car_phon_tv = findViewById(R.id.car_phon_tv)

        im_send = findViewById(R.id.im_send)
        im_editText = findViewById(R.id.im_editText)
        address_tv?.text = "商户名称：${complaintBean?.company_name}"
        car_num_tv?.text = "投诉主订单：${complaintBean?.p_order_no}"
        device_num_tv?.text = "被投诉订单：${complaintBean?.merchantOrderNo}"
        car_type_tv?.text = "投诉单号：${complaintBean?.complainEventId}"
        car_vin_tv?.text = "投诉状态：${complaintBean?.content_status_text}"
        car_color_tv?.text = "回复状态：${complaintBean?.status_text}"
        tvProcessingStatus?.text = "创建时间：${complaintBean?.create_time}"
        tvUpDataTime?.text = "更新时间：${complaintBean?.update_time}"
        tvProblemDemands?.text = "问题诉求：${complaintBean?.content?.leafCategoryName}"
        tvOriginalArea?.text = "申请原因：${complaintBean?.content?.complainReason}"
        tvProblemDescription?.text = "问题描述：${complaintBean?.content?.content}"
        car_phon_tv?.text = "手机号：${complaintBean?.content?.phoneNo}"
        val images = complaintBean?.content?.images

        updateBanner(images)
        // reverse() flips the bean's own list in place before it is copied, so replies [a, b, c]
        // show as c, b, a. A null or empty list leaves no rows.
        val replyDetailInfos: MutableList<ComplaintListBean.ComplaintBean.ReplyDetailInfo>? = complaintBean?.content?.replyDetailInfos
        if (replyDetailInfos != null && replyDetailInfos.isNotEmpty()) {
            replyDetailInfos.reverse()
            mImgData.addAll(replyDetailInfos)
        }

        // Load-more is off, so only a pull-down reaches onRefresh.
        refresh_layout?.setEnableLoadMore(false)
        refresh_layout?.setOnRefreshListener(this)
        initImgRecyclerView()
        initTypeRecyclerView()
        // The send, view-description and view-phone buttons each get a listener built with the
        // clicked view, 300L and this activity.
        im_send?.let {
            it.setOnClickListener(ComplaintDetailsActivityInitViewBDInlinedSingleClickDefaultClosure(it, 300L, this))
        }
        val findViewById = findViewById<TextView>(R.id.tvLookDescription)
        findViewById?.let {
            it.setOnClickListener(ComplaintDetailsActivityInitViewBDInlinedSingleClickDefaultClosure2(it, 300L, this))
        }
        val findViewLookPhone = findViewById<TextView>(R.id.tvLookPhone)
        findViewLookPhone?.let {
            it.setOnClickListener(ComplaintDetailsActivityInitViewBDInlinedSingleClickDefaultClosure3(it, 300L, this))
        }
    }

    /**
     * A null or empty list hides the banner and returns without configuring it. Otherwise the
     * banner gets a loader, a depth-page animation and autoplay every 4000 ms before start().
     */
    private fun updateBanner(imgs: List<String>?) {
        if (imgs.isNullOrEmpty()){
            banner?.visibility = View.GONE
            return
        }
        banner?.let {
            it.setImageLoader(BannerImageLoader())
            it.setImages(imgs)
            it.setBannerAnimation(Transformer.DepthPage)
            it.isAutoPlay(true)
            it.setDelayTime(4000)
            it.setIndicatorGravity(6)
            // Tapping a page opens ShowImageActivity with the tapped index and the whole list. The
            // list is cast to Serializable so it can travel as an intent extra.
            it.setOnBannerListener { position ->
                val intent = Intent(mContext, ShowImageActivity::class.java)
                intent.putExtra("position", position)
                intent.putExtra("images", imgs as Serializable)
                startActivity(intent)
            }

            it.start()
        }
    }

    /**
     * Vertical list of reply rows over mImgData. A new adapter is created on every bind.
     */
    private fun initImgRecyclerView() {
        val canAdd = LinearLayoutManager(mContext)
        rcReply?.layoutManager = canAdd

        apt = object : BaseRecyclerAdapter<ComplaintListBean.ComplaintBean.ReplyDetailInfo>(mImgData) {
            override fun bindData(holder: BaseViewHolder?, position: Int) {
                if (holder == null) return
                val replyDetailInfo = datas[position]
                val textView = holder.getView(R.id.tvReply) as TextView
                // Rows whose replierRole is exactly "USER" are prefixed with the replier's name.
                // Any other role is labeled as a system reply. Null or empty content prints as
                // nothing.
                if (replyDetailInfo.replierRole == "USER") {
                    textView.text = "用户@${replyDetailInfo.replierName}：${replyDetailInfo.content.let { if (it.isNullOrEmpty()) "" else it }}"
                }else{
                    textView.text = "系统回复：${replyDetailInfo.content.let { if (it.isNullOrEmpty()) "" else it }}"
                }
            }

            override fun getLayoutId(): Int {
                return R.layout.item_complaint_details_layout
            }
        }

        rcReply?.adapter = apt
    }

    /**
     * Horizontal row over typeData. Its adapter gets this activity so that its click listeners can
     * update choosePosition.
     */
    private fun initTypeRecyclerView() {
        val canAdd = LinearLayoutManager(mContext)
        canAdd.orientation = LinearLayoutManager.HORIZONTAL
        rcComplainType?.layoutManager = canAdd
        aptType = ComplaintDetailsActivityInitTypeRecyclerViewClosure(this, typeData)

        rcComplainType?.adapter = aptType
    }

    /**
     * Sends a message bound to this view, plus the current complaint's id (null if there is no
     * bean), to the presenter's upData. handleMessage's what 2 branch is where refreshed data is
     * applied.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        val message = Message.obtain(this, "1")
        mPresenter.upData(message, complaintBean?.let { it.id })
    }
}
