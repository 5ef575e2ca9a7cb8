/*
 * Shows the user's own coupons in a pull-to-refresh list and sends each one to the page where it
 * can be spent. The screen is reached through the router path on the class. initData starts an
 * automatic refresh, and the refresh listener calls getData, which asks the view model for
 * coupons. initObserve then puts each emitted card list into the adapter. Load-more stays switched
 * off, so only a refresh reloads the list.
 */
package com.weldemex.zhishi.ui.mine.coupon

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.weldemex.module_common.base.BaseListVMActivity
import com.weldemex.module_common.utils.PageJumpUtil
import com.weldemex.module_core.bean.CouponData
import com.weldemex.zhishi.R
import com.weldemex.zhishi.databinding.ActivityCommonRecyclerviewBinding
import com.weldemex.zhishi.ui.mine.coupon.adapter.CouponAdapter
import com.weldemex.zhishi.ui.mine.coupon.viewmodel.CouponViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

@Route(path = "/module_mine/coupon")
class CouponActivity :
    BaseListVMActivity<CouponViewModel, ActivityCommonRecyclerviewBinding, CouponData>() {
    override var adapter: BaseQuickAdapter<CouponData, *> = CouponAdapter()
    override fun getSmartRefreshLayout(): SmartRefreshLayout = mBinding.smartRecycler.refreshLayout
    override fun getRecyclerView(): RecyclerView = mBinding.smartRecycler.recyclerView

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding.llOut.setBackgroundResource(R.color.color_F7F7F7)
        mBinding.layoutTitle.tvTitle.text = "我的优惠券"
        // Load-more is turned off here and again in getData, leaving refresh as the only way to
        // reload.
        mBinding.smartRecycler.refreshLayout.setEnableLoadMore(false)
        adapter.setEmptyView(R.layout.layout_empty)
        // The empty view is customized after setEmptyView so that emptyLayout exists; the ?. calls
        // skip any view the layout lacks.
        adapter.emptyLayout?.findViewById<ImageView>(R.id.iv_empty)
            ?.setImageResource(R.mipmap.empty_no_coupon)
        adapter.emptyLayout?.findViewById<TextView>(R.id.tv_title)?.text = "暂无优惠券"
    }


    override fun initListener() {
        mBinding.layoutTitle.ivBack.setOnClickListener {
            this.finish()
        }
        // Only the tv_use view inside each row is registered, so the child listener below fires
        // only for taps on it.
        adapter.addChildClickViewIds(R.id.tv_use)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val data = adapter.data[position] as CouponData
            // Routing by coupon target: a "course" coupon with targetId "0" opens the course
            // category page, and any other course id opens that course's detail, passing the id as
            // COURSE_ID. "vip" opens the main screen with page 1, and every other type opens it
            // with page 0.
            when (data.cardDetail.targetType) {
                "course" -> {
                    if (data.cardDetail.targetId == "0") {
                        PageJumpUtil.goTo("/main/classify")
                    } else PageJumpUtil.goTo(
                        "/main/course_detail",
                        mutableMapOf<String, Any>().apply { put("COURSE_ID", data.cardDetail.targetId) }
                    )
                }
                "vip" -> {
                    PageJumpUtil.goTo(
                        "/main/main_main", mutableMapOf<String, Any>().apply {
                            put("page", 1)
                        }
                    )
                }
                else -> {
                    PageJumpUtil.goTo(
                        "/main/main_main", mutableMapOf<String, Any>().apply {
                            put("page", 0)
                        }
                    )
                }
            }
        }
        mBinding.smartRecycler.refreshLayout.setOnRefreshListener {
            getData()
        }
    }

    override fun initData() {
        // autoRefresh fires the refresh listener set in initListener, which performs the first
        // load.
        mBinding.smartRecycler.refreshLayout.autoRefresh()
    }

    override fun initObserve() {
        lifecycleScope.launchWhenCreated {
            viewModel.mCouponData.collect {
                // A null cards list leaves the current rows untouched.
                it.cards?.let { card -> adapter.setList(card) }
            }
        }
    }

    override fun getData() {
        viewModel.getCouponData()
        mBinding.smartRecycler.refreshLayout.setEnableLoadMore(false)
    }

    /**
     * Stops both the refresh and the load-more animation, whichever one is running.
     */
    override fun finishRefreshAndLoad() {
        mBinding.smartRecycler.refreshLayout.finishLoadMore()
        mBinding.smartRecycler.refreshLayout.finishRefresh()
    }
}
