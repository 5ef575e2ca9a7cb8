/*
 * Bottom-sheet dialog that lists a live session's coupons, courses and VIP levels from a
 * LiveProductsBean. Each section and its title are hidden when their list is empty. onCreate looks
 * up the views, fills them through initData and then attaches listeners. refreshData runs the same
 * initData with a new bean, so it depends on onCreate having set the lateinit views first. A tap
 * on a coupon or on a course goes out through getCoupon, with true from the coupon list and false
 * from a course. gotSuccess then marks the matching coupon as got.
 */
package com.weldemex.zhishi.view.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.Display
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weldemex.module_common.extend.hide
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.module_common.extend.show
import com.weldemex.module_core.bean.CouponTemplatesBean
import com.weldemex.module_core.bean.LiveProductsBean
import com.weldemex.zhishi.R
import com.weldemex.zhishi.view.dialog.adapter.LiveCouponAdapter
import com.weldemex.zhishi.view.dialog.adapter.LiveCourseAdapter
import com.weldemex.zhishi.view.dialog.adapter.LiveVipAdapter

class LiveGoodsListDialog(
    var mContext: Context,
    var liveProductsBean: LiveProductsBean,
    var getCoupon: (CouponTemplatesBean, Boolean) -> Unit,
) :
    AlertDialog(mContext) {
    /**
     * Lazy and reused across refreshes, so gotSuccess always edits the list this adapter is
     * displaying.
     */
    private val couponAdapter by lazy { LiveCouponAdapter() }
    // Claims the coupon whose target is the clicked course, if there is one
    private val courseAdapter by lazy {
        LiveCourseAdapter { id ->
            getCoupon(
                liveProductsBean.couponTemplates.find { id == it.targetId } ?: return@LiveCourseAdapter,
                false
            )
        }
    }
    /**
     * Rebuilt on every initData call, because its constructor takes the course count, and that
     * count can change on refresh.
     */
    private lateinit var vipAdapter: LiveVipAdapter
    private lateinit var recyclerViewCoupon: RecyclerView
    private lateinit var recyclerViewGoods: RecyclerView
    private lateinit var recyclerViewVip: RecyclerView
    private lateinit var tvCouponTitle: TextView
    private lateinit var tvGoodsTitle: TextView
    private lateinit var ivClose: ImageView

    /**
     * Storing the new bean matters: the course adapter's click lambda reads liveProductsBean at
     * click time, so course taps look up coupons in the latest list.
     */
    fun refreshData(liveProductsBean: LiveProductsBean) {
        this.liveProductsBean = liveProductsBean
        initData(liveProductsBean)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_live_goods_list)
        // Unlike CardDialog, the back key and outside taps can close this dialog.
        setCancelable(true)
        window?.setBackgroundDrawable(null)
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.dialog_anim)
        val d: Display? = window?.windowManager?.defaultDisplay // 获取屏幕宽、高用
        val lp: WindowManager.LayoutParams? = window?.attributes
        lp?.width = d!!.width // 宽度适应屏幕
        lp?.horizontalMargin = 0f
        initView()
        initData(liveProductsBean)
        initListeners()

    }

    private fun initListeners() {

        ivClose.setOnClickFastListener {
            dismiss()
        }
        // index is a position in couponAdapter.data, which initData filled from couponTemplates;
        // true tells the caller the tap came from the coupon list.
        couponAdapter.setOnItemClickListener { _, _, index ->
            val couponTemplatesBean = couponAdapter.data[index]
            getCoupon(couponTemplatesBean, true)
        }
    }

    fun gotSuccess(id: String) {
        // Matches by coupon id. If no coupon matches, nothing is marked, but the whole list is
        // still redrawn.
        couponAdapter.data.find { it.id == id }?.apply { isGot = true }
        couponAdapter.notifyDataSetChanged()
    }

    private fun initView() {
        recyclerViewCoupon = findViewById(R.id.recyclerView_coupon)
        recyclerViewGoods = findViewById(R.id.recyclerView_goods)
        recyclerViewVip = findViewById(R.id.recyclerView_vip)
        tvCouponTitle = findViewById(R.id.tvCouponTitle)
        tvGoodsTitle = findViewById(R.id.tvGoodsTitle)
        ivClose = findViewById(R.id.ivClose)
    }


    private fun initData(liveProductsBean: LiveProductsBean) {
        // With no coupons, the list and its title are hidden and the adapter keeps whatever list
        // it last had.
        val showCoupon = liveProductsBean.couponTemplates.isNotEmpty()
        if (showCoupon) {
            recyclerViewCoupon.show()
            tvCouponTitle.show()
            // The title carries the count, e.g. three templates gives "优惠券 3".
            tvCouponTitle.text = "优惠券 ${liveProductsBean.couponTemplates.size}"
            // Coupons scroll sideways; the layout manager is replaced on each refresh.
            recyclerViewCoupon.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            recyclerViewCoupon.adapter = couponAdapter
            couponAdapter.setList(liveProductsBean.couponTemplates)
        } else {
            recyclerViewCoupon.hide()
            tvCouponTitle.hide()
        }
        // Courses and VIP levels are counted together, e.g. 2 courses and 1 VIP level gives "全部商品
        // 3". When both lists are empty, the title is hidden.
        val goodsNum = liveProductsBean.courses.size + liveProductsBean.vipLevels.size
        if (goodsNum > 0) {
            tvGoodsTitle.show()
            tvGoodsTitle.text = "全部商品 ${goodsNum}"
        } else {
            tvGoodsTitle.hide()
        }
        if (liveProductsBean.courses.isNotEmpty()) {
            recyclerViewGoods.show()
            recyclerViewGoods.adapter = courseAdapter
            courseAdapter.setList(liveProductsBean.courses)
        } else {
            recyclerViewGoods.hide()
        }
        // The adapter is built even when vipLevels is empty, and receives the course count, e.g. 2
        // when two courses are listed.
        vipAdapter = LiveVipAdapter(liveProductsBean.courses.size)
        if (liveProductsBean.vipLevels.isNotEmpty()) {
            recyclerViewVip.show()
            recyclerViewVip.adapter = vipAdapter
            vipAdapter.setList(liveProductsBean.vipLevels)
        } else {
            recyclerViewVip.hide()
        }

    }
}
