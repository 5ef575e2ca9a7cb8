/*
 * Shows a course's materials in a list and lets the user request them by email. The fragment uses
 * the host activity's CourseDetailsViewModel and calls getCourseMaterials on lazy load. Each
 * emission of mCourseMaterials replaces the list. The download button opens an email dialog,
 * passes the entered address to materialsDownLoad, and shows the mMaterialsDownLoad result as a
 * toast.
 */
package com.weldemex.zhishi.ui.course.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.weldemex.module_common.base.BaseVMFragment
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.zhishi.databinding.FragmentCourseWareBinding
import com.weldemex.zhishi.ui.course.adapter.CourseWareAdapter
import com.weldemex.zhishi.ui.course.viewmodel.CourseDetailsViewModel
import com.weldemex.zhishi.view.dialog.InputEmailDialog

class CourseWareFragment :
    BaseVMFragment<CourseDetailsViewModel, FragmentCourseWareBinding>() {
    private val listAdapter by lazy { CourseWareAdapter() }
    /**
     * Returning the activity's store gives this fragment the activity's view model instance; the
     * !! throws if the fragment has no activity.
     */
    override fun getViewModelStore(): ViewModelStore = activity?.viewModelStore!!

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.recyclerView.adapter = listAdapter
    }

    override fun lazyLoadData() {
        //请求课程资料
        viewModel.getCourseMaterials()
    }

    override fun initObserve() {
        lifecycleScope.launchWhenCreated {
            viewModel.mCourseMaterials.collect { list ->
                listAdapter.setList(list.materials)
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.mMaterialsDownLoad.collect {
                // A "success" status shows a fixed toast; otherwise the message is shown only when
                // it is non-empty, so a failure with an empty message shows nothing.
                if (it.data().status == "success"){
                    ToastUtils.showShort("发送成功")
                } else if (!StringUtils.isEmpty(it.msg())){
                    ToastUtils.showShort(it.msg())
                }
            }
        }
    }

    override fun initListener() {
        mBinding.textViewDownload.setOnClickFastListener {
            val inputEmailDialog = InputEmailDialog(mContext)
            inputEmailDialog.setLsn {
                viewModel.materialsDownLoad(it)
            }
            inputEmailDialog.show()
        }
    }

}
