/*
 * Lists the current course's lessons whose stored downLoadStatus is 1, read from the local lesson
 * table, and lets the user open one for playback or select several and delete them. Edit mode
 * comes from the view model's isEdit, which initObserve passes to the adapter. While edit mode is
 * on, a tap toggles the row's isCheck instead of opening the lesson. The public checkAll and
 * delete act on those isCheck flags. delete removes the rows from the adapter first, then their
 * database records, then their files.
 */
package com.weldemex.zhishi.ui.cache.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import coil.load
import com.weldemex.module_common.base.BaseVMFragment
import com.weldemex.module_common.utils.PageJumpUtil
import com.weldemex.module_core.database.DataBaseUtil
import com.weldemex.module_core.databinding.LayoutEmptyBinding
import com.weldemex.module_core.helper.DownLoadHelper
import com.weldemex.zhishi.R
import com.weldemex.zhishi.databinding.FragmentCachedBinding
import com.weldemex.zhishi.ui.cache.adapter.InCacheLessonAdapter
import com.weldemex.zhishi.ui.cache.viewmodel.AllCacheViewModel

class CachedFragment : BaseVMFragment<AllCacheViewModel, FragmentCachedBinding>() {

    private val listAdapter by lazy {
        InCacheLessonAdapter()
    }

    private val emptyViewBinding by lazy {
        LayoutEmptyBinding.inflate(LayoutInflater.from(mContext))
    }

    /**
     * Supplies the host activity's ViewModelStore; the !! throws if the fragment has no activity.
     */
    override fun getViewModelStore() = activity?.viewModelStore!!

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.recyclerView.adapter = listAdapter
        emptyViewBinding.ivEmpty.load(R.mipmap.empty_no_video)
        emptyViewBinding.tvTitle.text = "没有已缓存的课时"
        //设置空页面
        listAdapter.setEmptyView(emptyViewBinding.root)
    }

    override fun initListener() {
        listAdapter.setOnItemClickListener { _, _, position ->
            val itemInfo = listAdapter.data[position]
            if (viewModel.isEdit.value == true) {
                itemInfo.isCheck = !itemInfo.isCheck
                listAdapter.notifyItemChanged(position)
            } else {
                // Opens the lesson page in cache mode. PLAYER_TYPE is 3 when storageType equals
                // "aliyun", and 2 when it is null, empty or any other value.
                PageJumpUtil.goTo(
                    "/main/lesson", mapOf(
                        "LESSON_ID" to itemInfo.lessonId,
                        "COURSE_ID" to itemInfo.courseId,
                        "LESSON_NAME" to itemInfo.lessonName,
                        "PLAYER_TYPE" to if (!TextUtils.isEmpty(itemInfo.storageType) && "aliyun" == itemInfo.storageType) 3 else 2,
                        "FROM_CACHE" to true
                    )
                )
            }
        }
    }

    override fun initObserve() {
        viewModel.isEdit.observe(mContext) {
            listAdapter.isInEdit(it)
        }
    }

    override fun lazyLoadData() {
        refreshList()
    }

    fun refreshList() {
        // Rows are read from the database again on each call, so status changes saved elsewhere
        // appear only after a refresh.
        listAdapter.setList(
            DataBaseUtil.getLessonEntityDao()
                .getLessonListByCourseId(viewModel.courseId).filter { it.downLoadStatus == 1 }
        )
    }

    fun checkAll() {
        listAdapter.data.forEach { it.isCheck = true }
        listAdapter.notifyDataSetChanged()
    }

    fun delete() {
        val deleteList = listAdapter.data.filter { it.isCheck }
        listAdapter.data.removeAll(deleteList)
        listAdapter.notifyDataSetChanged()
        // An empty selection still calls deleteByIds, with an empty list, and deletes no files.
        DataBaseUtil.getLessonEntityDao().deleteByIds(deleteList.map { it.lessonId })
        deleteList.forEach {
            DownLoadHelper.deleteFile(it.lessonId)
        }
    }
}
