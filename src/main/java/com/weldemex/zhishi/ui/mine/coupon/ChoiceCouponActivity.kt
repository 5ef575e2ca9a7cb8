/*
 * Lets the user pick a coupon for an order and returns the choice to the calling screen through
 * the activity result. Callers build the launch intent with getIntent. initView copies its four
 * extras into the view model. initData asks the view model for the applicable coupons, and
 * initObserve fills the list and pre-checks the coupon whose id was passed in. Tapping a coupon or
 * the no-use row clears the other checks, sets RESULT_OK and finishes.
 */
package com.weldemex.zhishi.ui.mine.coupon

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import coil.load
import com.blankj.utilcode.util.StringUtils
import com.weldemex.module_common.base.BaseVMActivity
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.module_core.bean.Coupon
import com.weldemex.zhishi.R
import com.weldemex.zhishi.databinding.ActivityChoiceCouponBinding
import com.weldemex.zhishi.ui.mine.coupon.adapter.ChoiceCouponAdapter
import com.weldemex.zhishi.ui.mine.coupon.viewmodel.ChoiceCouponViewModel
import java.io.Serializable

class ChoiceCouponActivity : BaseVMActivity<ChoiceCouponViewModel, ActivityChoiceCouponBinding>() {
    private val listAdapter by lazy { ChoiceCouponAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string, so the view model never sees null; an empty
        // couponId later means no coupon is pre-checked.
        viewModel.targetType = intent.getStringExtra(TARGET_TYPE) ?: ""
        viewModel.targetId = intent.getStringExtra(TARGET_ID) ?: ""
        viewModel.totalPrice = intent.getStringExtra(TOTAL_PRICE) ?: ""
        viewModel.couponId = intent.getStringExtra(COUPON_ID) ?: ""
        mBinding.viewTitle.run {
            tvTitle.text = "选择优惠券"
            ivBack.setOnClickFastListener {
                finish()
            }
        }
        mBinding.recyclerView.adapter = listAdapter
    }

    override fun initListener() {
        // Keeps at most one coupon checked: every item is cleared first, then only the tapped one
        // is set, and the no-use icon is switched to its unchecked image.
        listAdapter.setOnItemClickListener { adapter, view, position ->
            val item: Coupon = listAdapter.data[position]
            val adapterData = listAdapter.data
            for (i in adapterData) {
                i.isCheck = false
            }
            item.isCheck = true
            mBinding.ivNoUseCheck.load(R.mipmap.ic_coupon_uncheck)
            listAdapter.notifyDataSetChanged()
            val intent = Intent().apply {
                // The chosen Coupon goes back under the "CHOICE_COUPON" key; the cast throws at
                // run time unless Coupon implements Serializable.
                putExtra("CHOICE_COUPON", item as Serializable)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        mBinding.llNoUse.setOnClickFastListener {
            val adapterData = listAdapter.data
            for (child in adapterData) {
                child.isCheck = false
            }
            mBinding.ivNoUseCheck.load(R.mipmap.ic_coupon_check)
            listAdapter.notifyDataSetChanged()
            // This result carries no "CHOICE_COUPON" extra, which tells the caller that no coupon
            // is to be used. RESULT_OK separates it from the back button, which finishes without
            // setting a result and so yields RESULT_CANCELED.
            val intent = Intent()
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun initData() {
        viewModel.getCouponForOrder()
    }

    override fun initObserve() {
        lifecycleScope.launchWhenCreated {
            // Each emission replaces the whole list. If couponId is "12", only the coupon whose id
            // equals "12" ends up checked and every other one is cleared.
            viewModel.mCouponForOrder.collect {
                listAdapter.setList(it.coupons)
                // Mark the coupon that was already chosen for this order
                if (!StringUtils.isEmpty(viewModel.couponId)) {
                    val adapterData = listAdapter.data
                    adapterData.forEach { child ->
                        child.isCheck = child.id == viewModel.couponId
                    }
                    listAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    companion object {
        const val TARGET_TYPE = "TARGET_TYPE"
        const val TARGET_ID = "TARGET_ID"
        const val TOTAL_PRICE = "TOTAL_PRICE"
        const val COUPON_ID = "COUPON_ID"

        /**
         * Builds the launch intent under the companion keys that initView reads back; pass an
         * empty couponId when nothing is selected yet, so no row starts checked.
         */
        fun getIntent(
            mContent: Context,
            targetType: String,
            targetId: String,
            totalPrice: String,
            couponId: String
        ): Intent {
            return Intent(mContent, ChoiceCouponActivity::class.java).apply {
                putExtra(TARGET_TYPE, targetType)
                putExtra(TARGET_ID, targetId)
                putExtra(TOTAL_PRICE, totalPrice)
                putExtra(COUPON_ID, couponId)
            }
        }
    }
}
