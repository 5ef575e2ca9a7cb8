/*
 * Fills the course detail screen from the activity-scoped JigouCourseViewModel. When
 * courseDetailsLiveData emits, the course's title and time go to text views and its about HTML
 * goes into the WebView. The category label shows only when a name exists. Because the ViewModel
 * store is the hosting activity's, data loaded there reaches this fragment.
 */
package com.weldemex.zhishi.ui.jigou.fragment

import android.os.Bundle
import android.util.Base64
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import com.blankj.utilcode.util.StringUtils
import com.weldemex.module_common.base.BaseVMFragment
import com.weldemex.module_common.extend.hide
import com.weldemex.module_common.extend.show
import com.weldemex.module_core.helper.TypeFaceHelper
import com.weldemex.zhishi.databinding.FragmentJigouCourseDetailBinding
import com.weldemex.zhishi.ui.jigou.viewmodel.JigouCourseViewModel

/**
 * 机构课程详情
 */
class JigouCourseDetailFragment :
    BaseVMFragment<JigouCourseViewModel, FragmentJigouCourseDetailBinding>() {
    private val typeFaceHelper by lazy { TypeFaceHelper() }
    // Shares the ViewModel with the hosting activity
    override fun getViewModelStore(): ViewModelStore = activity?.viewModelStore!!
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
    }

    override fun initListener() {

    }

    override fun initObserve() {
        viewModel.courseDetailsLiveData.observe(mContext as LifecycleOwner) {
            it.course?.apply {
                mBinding.tvTitle.text = title
                mBinding.tvCourseTime.text=time
                // Passing the HTML as base64 lets loadData take it without percent-escaping
                // characters such as '#' or '%'.
                val html = Base64.encodeToString(about.encodeToByteArray(), Base64.NO_PADDING)
                mBinding.mWebView.loadData(html, "text/html", "base64")

                // StringUtils.isEmpty is true for a null category as well as a null or empty name,
                // so the label is hidden in each case.
                if (StringUtils.isEmpty(category?.name)) {
                    mBinding.tvCategory.hide()
                } else {
                    mBinding.tvCategory.show()
                    mBinding.tvCategory.text = category!!.name
                }
            }
        }
    }
}
