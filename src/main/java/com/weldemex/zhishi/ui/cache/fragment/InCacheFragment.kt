/*
 * Shows the current course's lessons whose downLoadStatus is anything but 1, and lets the user
 * pause, resume, select or delete them. A tap writes the new status through the lesson DAO, then
 * either posts a stop event or starts the download service. Progress, success and failure come
 * back as LiveEventBus events, which update the rows with a matching lessonId. A success for a
 * listed lesson asks the host AllCacheDetailsActivity to reload through showDownloadData. Edit
 * mode, checkAll and delete work as in CachedFragment, driven by the view model's isEdit.
 */
package com.weldemex.zhishi.ui.cache.fragment

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.SimpleItemAnimator
import coil.load
import com.blankj.utilcode.util.LogUtils
import com.weldemex.module_common.base.BaseVMFragment
import com.weldemex.module_core.bean.DownloadMessageBean
import com.weldemex.module_core.database.DataBaseUtil
import com.weldemex.module_core.databinding.LayoutEmptyBinding
import com.weldemex.module_core.helper.DownLoadHelper
import com.weldemex.zhishi.R
import com.weldemex.zhishi.databinding.FragmentInCacheBinding
import com.weldemex.zhishi.service.DownLoadService
import com.weldemex.zhishi.ui.cache.AllCacheDetailsActivity
import com.weldemex.zhishi.ui.cache.adapter.InCacheLessonAdapter
import com.weldemex.zhishi.ui.cache.viewmodel.AllCacheViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

class InCacheFragment : BaseVMFragment<AllCacheViewModel, FragmentInCacheBinding>() {

    private val listAdapter by lazy {
        InCacheLessonAdapter()
    }

    private val emptyViewBinding by lazy {
        LayoutEmptyBinding.inflate(LayoutInflater.from(mContext))
    }

    override fun getViewModelStore() = activity?.viewModelStore!!

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.recyclerView.adapter = listAdapter
        emptyViewBinding.ivEmpty.load(R.mipmap.empty_no_data)
        emptyViewBinding.tvTitle.text = "没有课时下载任务"
        //设置空页面
        listAdapter.setEmptyView(emptyViewBinding.root)
        // Turns off change animations, so each progress notifyItemChanged redraws the row in place
        // instead of cross-fading it. The cast requires the RecyclerView's animator to be a
        // SimpleItemAnimator.
        val itemAnimator = mBinding.recyclerView.itemAnimator
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        listAdapter.addChildClickViewIds(R.id.tvProgress)
    }

    override fun initListener() {
        listAdapter.setOnItemClickListener { _, _, position ->
            val itemInfo = listAdapter.data[position]
            if (viewModel.isEdit.value == true) {
                itemInfo.isCheck = !itemInfo.isCheck
                listAdapter.notifyItemChanged(position)
            } else {
                // Status 0 means downloading: a tap sets it to 2, saves it and posts the lesson id
                // on LE_DOWNLOAD_STOP. Any other status, such as 2 or 3, resumes only if
                // canDownloadForClick allows it; then status 0 is saved and the service is
                // started. Both paths clear isCheck.
                if (itemInfo.downLoadStatus == 0) {//正在下载,点击暂停下载
                    itemInfo.isCheck = false
                    itemInfo.downLoadStatus = 2
                    DataBaseUtil.getLessonEntityDao().update(itemInfo)
                    //暂停下载
                    LiveEventBus.get<Int>("LE_DOWNLOAD_STOP").post(itemInfo.lessonId)
                } else if (DownLoadHelper.canDownloadForClick()) {//继续下载
                    itemInfo.isCheck = false
                    itemInfo.downLoadStatus = 0
                    DataBaseUtil.getLessonEntityDao().update(itemInfo)
                    DownLoadService.startService(mContext)
                }
                // Runs even when neither branch changed the row, for example when
                // canDownloadForClick refuses.
                listAdapter.notifyItemChanged(position)
            }
        }
    }

    override fun initObserve() {
        viewModel.isEdit.observe(mContext) {
            listAdapter.isInEdit(it)
        }
        // The observer is sticky, so the last progress posted before subscribing is delivered too.
        // Every row whose lessonId equals the event id takes the new progress and is redrawn.
        LiveEventBus.get("LE_DOWNLOAD_PROGRESS", DownloadMessageBean::class.java)
            .observeSticky(mContext) {
                listAdapter.data.forEachIndexed { index, data ->
                    if (data.lessonId == it.id) {
                        data.downLoadProgress = it.progress
                        listAdapter.notifyItemChanged(index)
                    }
                }
            }
        LiveEventBus.get("LE_DOWNLOAD_SUCCESS", Int::class.java).observeSticky(mContext) {
            LogUtils.i(TAG, "下载完了")
            var shouldRefresh = false
            // return@forEach only skips to the next row, so the whole list is scanned;
            // shouldRefresh ends true if any row has the finished lesson id.
            listAdapter.data.forEach { itemInfo ->
                if (itemInfo.lessonId == it) {
                    shouldRefresh = true
                    return@forEach
                }
            }
            LogUtils.i(TAG, "下载完了   shouldRefresh->$shouldRefresh ")
            if (shouldRefresh) {
                (activity as AllCacheDetailsActivity).showDownloadData()
            }
        }
        LiveEventBus.get("LE_DOWNLOAD_FAIL", Int::class.java).observeSticky(mContext) {
            listAdapter.data.forEachIndexed { index, itemInfo ->
                if (itemInfo.lessonId == it) {
                    // The failure is marked as status 3 in memory only; this observer does not
                    // write it to the database.
                    itemInfo.downLoadStatus = 3
                    listAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    override fun lazyLoadData() {
        refreshList()
    }

    fun refreshList() {
        // Every status except 1 is listed here, including paused (2) and failed (3) rows.
        listAdapter.setList(
            DataBaseUtil.getLessonEntityDao()
                .getLessonListByCourseId(viewModel.courseId).filter { it.downLoadStatus != 1 }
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
        DataBaseUtil.getLessonEntityDao().deleteByIds(deleteList.map { it.lessonId })
        deleteList.forEach {
            DownLoadHelper.deleteFile(it.lessonId)
        }
    }

    companion object {
        const val TAG = "InCacheFragment"
    }
}
