/*
 * Screen that lays out a three-column grid of FeedbackCodeListBean items inside rcComplainType,
 * with a presenter built from the app component. BaseActivity drives the steps: initView names the
 * layout, then initData finds the list view and attaches the grid adapter over mData.
 */
package com.evvatec.rentcar.mvp.ui.activity

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evvatec.rentcar.R
import com.evvatec.rentcar.base.BaseActivity
import com.evvatec.rentcar.mvp.model.api.bean.FeedbackCodeListBean
import com.evvatec.rentcar.mvp.presenter.ComplaintResponsePresenter

import me.jessyan.art.mvp.IView
import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils

/**
 * @Description: 回复投诉
 */
class ComplaintResponseActivity : BaseActivity<ComplaintResponsePresenter>(), IView {
    private var mImgAdapter: BaseQuickAdapter<FeedbackCodeListBean, BaseViewHolder>? = null
    var rcComplainType: RecyclerView? = null
    /**
     * Backing list handed to the grid adapter; the grid shows whatever this list holds.
     */
    val mData: MutableList<FeedbackCodeListBean> = mutableListOf()

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_complaint_response
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Must run before initImgRecyclerView, because the setup uses safe calls. A null
        // rcComplainType would leave the grid with no layout manager or adapter, and no error
        // would be raised.
        rcComplainType = findViewById(R.id.rcComplainType)
        initImgRecyclerView()
    }

    override fun obtainPresenter(): ComplaintResponsePresenter {
        return ComplaintResponsePresenter(ArtUtils.obtainAppComponentFromContext(this))
    }

    override fun handleMessage(message: Message) {
    }

    private fun initImgRecyclerView() {
        val linearLayoutManager = GridLayoutManager(mContext, 3)
        rcComplainType?.layoutManager = linearLayoutManager
        mImgAdapter = object :
            BaseQuickAdapter<FeedbackCodeListBean, BaseViewHolder>(R.layout.item_choose_discount_layout, mData) {
            override fun convert(helper: BaseViewHolder, item: FeedbackCodeListBean) {

            }
        }
        rcComplainType?.adapter = mImgAdapter
    }
}
