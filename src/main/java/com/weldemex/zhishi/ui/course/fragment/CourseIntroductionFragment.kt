/*
 * Shows a course's introduction tab by observing the activity-scoped CourseDetailsViewModel,
 * filling the title, HTML description, category and learner count from course details, and
 * choosing which price badge to show. Course details and membership results both route into
 * showContent; a guest sees the price state when details arrive, while a logged-in user sees it
 * only once membership data arrives, after which a true canStudy swaps it for the buy label.
 */
package com.weldemex.zhishi.ui.course.fragment

import android.os.Bundle
import android.util.Base64
import androidx.lifecycle.ViewModelStore
import com.blankj.utilcode.util.StringUtils
import com.weldemex.module_common.base.BaseVMFragment
import com.weldemex.module_common.extend.hide
import com.weldemex.module_common.extend.priceLine
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.module_common.extend.show
import com.weldemex.module_common.extend.toHotNum
import com.weldemex.module_common.extend.toPrice
import com.weldemex.module_common.utils.PageJumpUtil
import com.weldemex.module_core.bean.CourseData
import com.weldemex.module_core.helper.TypeFaceHelper
import com.weldemex.module_core.utils.UserUtils
import com.weldemex.zhishi.databinding.FragmentIntroductionBinding
import com.weldemex.zhishi.ui.course.viewmodel.CourseDetailsViewModel

class CourseIntroductionFragment : BaseVMFragment<CourseDetailsViewModel, FragmentIntroductionBinding>() {

    /**
     * Created on first use, when a nonzero, non-VIP price needs the custom price font.
     */
    private val typeFaceHelper by lazy {
        TypeFaceHelper()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
    }

    override fun initListener() {
        // The VIP banner opens the main route with page 1 as its argument.
        mBinding.vipRlayout.setOnClickFastListener {
            PageJumpUtil.goTo(
                "/main/main_main",
                mutableMapOf<String, Any>().apply { put("page", 1) }
            )
        }
    }

    override fun initObserve() {
        viewModel.courseDetailsLiveData.observe(mContext) {
            it.course?.let { data ->
                mBinding.tvTitle.text = data.title
                // Base64-encoding the HTML keeps characters such as # or % in the description from
                // being read as URL syntax by loadData.
                mBinding.mWebView.loadData(
                    Base64.encodeToString(
                        data.about.encodeToByteArray(),
                        Base64.NO_PADDING
                    ), "text/html", "base64"
                )
                // The !! below is only reached when this check found a non-empty name, which means
                // category is non-null.
                if (StringUtils.isEmpty(data.category?.name)) {
                    mBinding.tvCategory.hide()
                } else {
                    mBinding.tvCategory.show()
                    mBinding.tvCategory.text = data.category!!.name
                }
                mBinding.tvTitleStudentNum.show()
                mBinding.tvTitleStudentNum.text =
                    "${toHotNum(data.studentNum)}人在学"
                // Logged-in users wait for courseMemberLiveData, whose observer calls showContent
                // itself.
                if (UserUtils.getInstance().isLogin().not()) {
                    showContent(data)
                }
            }
        }
        // Membership data alone draws nothing; it needs course details already loaded, so an early
        // emission is dropped.
        viewModel.courseMemberLiveData.observe(mContext) {
            viewModel.courseDetailsLiveData.value?.let { state ->
                state.course?.let { data ->
                    showContent(data)
                    // Runs after showContent, so it overrides any badge that method picked.
                    if (viewModel.canStudy.value == true) {
                        mBinding.tvFree.hide()
                        mBinding.tvBuy.show()
                        mBinding.vipTag.hide()
                        mBinding.priceRlayout.hide()
                    }
                }
            }
        }
    }


    /**
     * Shows one of the VIP tag, the free label or the price row; vipExclusive wins over price, and
     * a price parsing to 0.0 shows free. For example, "0.00" becomes 0.0 and shows free, while a
     * non-numeric price throws here.
     */
    private fun showContent(data: CourseData) {
        //vip
        if (data.vipExclusive) {
            mBinding.vipTag.show()
            mBinding.tvBuy.hide()
            mBinding.priceRlayout.hide()
            mBinding.tvFree.hide()
        } else {
            if (data.price.toDouble() == 0.0) {
                mBinding.tvFree.show()
                mBinding.tvBuy.hide()
                mBinding.vipTag.hide()
                mBinding.priceRlayout.hide()
            } else {
                mBinding.vipTag.hide()
                mBinding.tvFree.hide()
                mBinding.tvBuy.hide()
                mBinding.priceRlayout.show()
                mBinding.tvBuy.hide()
                mBinding.tvPriceNow.typeface = typeFaceHelper.getTypeFace(mContext)
                mBinding.tvPriceNow.text = toPrice(data.price)
                // The old price is struck through only when isShowHalfPrice isn't "0" and
                // originPrice is non-empty and nonzero, e.g. "1" with "199" shows ¥ before
                // toPrice("199").
                if (data.isShowHalfPrice != "0" && !StringUtils.isEmpty(data.originPrice) && data.originPrice.toDouble() != 0.0) {
                    mBinding.tvPriceOld.show()
                    mBinding.tvPriceOld.priceLine()
                    mBinding.tvPriceOld.text = "¥${toPrice(data.originPrice)}"
                } else {
                    mBinding.tvPriceOld.hide()
                }
            }
        }
    }


    /**
     * Sharing the activity's store gives this fragment the same view model instance as its host,
     * and this throws if no activity is attached.
     */
    override fun getViewModelStore(): ViewModelStore {
        return activity?.viewModelStore!!
    }

}
