/*
 * Shows a course's lessons for selection and queues the chosen ones for offline download. initData
 * asks the view model for the lesson list. initObserve stores the course on courseData, marks each
 * lesson as joined with its stored download status from the local lesson table, and fills the
 * adapter. Row taps and "check all" toggle isCheck. The cache button requests storage permissions,
 * then download() inserts LessonEntity rows, starts DownLoadService and refreshes the flags from
 * the database. A LE_DOWNLOAD_SUCCESS event carrying a lesson id sets that row's downLoadStatus to
 * 1.
 */
package com.weldemex.zhishi.ui.cache

import com.alibaba.android.arouter.facade.annotation.Route
import android.Manifest
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.weldemex.module_common.base.BaseVMActivity
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.module_core.bean.LessonBean
import com.weldemex.module_core.database.DataBaseUtil
import com.weldemex.module_core.database.entity.LessonEntity
import com.weldemex.module_core.utils.UserUtils
import com.weldemex.zhishi.databinding.ActivityCourseCacheBinding
import com.weldemex.zhishi.service.DownLoadService
import com.weldemex.zhishi.ui.cache.adapter.CourseCacheAdapter
import com.weldemex.zhishi.ui.cache.viewmodel.CourseCacheViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.flow.map

@Route(path = "/main/course_cache")
class CourseCacheActivity : BaseVMActivity<CourseCacheViewModel, ActivityCourseCacheBinding>() {

    private val listAdapter by lazy { CourseCacheAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.viewTitle.apply {
            tvTitle.text = "缓存课时"
            ivBack.setOnClickFastListener { finish() }
        }
        // A missing extra becomes an empty string; download() uses this id for each row when
        // courseData has not loaded.
        viewModel.courseId = intent.getStringExtra("COURSE_ID") ?: ""
        mBinding.recyclerView.adapter = listAdapter
        (mBinding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    override fun initListener() {

        listAdapter.setOnItemClickListener { adapter, view, position ->
            listAdapter.data[position].isCheck = !listAdapter.data[position].isCheck
            listAdapter.notifyItemChanged(position)
            // After each toggle, every row is scanned, and "check all" is bold only when all rows
            // are checked; with 3 of 4 checked it keeps the default typeface.
            var checkAll = true
            for (item in listAdapter.data) {
                if (!item.isCheck) {
                    checkAll = false
                    break
                }
            }
            mBinding.tvCheckAll.typeface =
                if (checkAll) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

        }

        // This checks every row, including rows whose itemType is not "lesson"; download() filters
        // those out later.
        mBinding.tvCheckAll.setOnClickFastListener {
            listAdapter.data.forEach {
                it.isCheck = true
            }
            listAdapter.notifyDataSetChanged()
            mBinding.tvCheckAll.typeface = Typeface.DEFAULT_BOLD
        }

        mBinding.tvCache.setOnClickFastListener {
            PermissionX.init(mContext)
                .permissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .request { allGranted, grantedList, deniedList ->
                    LogUtils.i("hththt", "allGranted->${allGranted}", grantedList, deniedList)
                    // download runs when at least one of the two permissions is granted, not only
                    // when both are.
                    if (grantedList.size > 0) {
                        download()
                    }
                }

        }

    }

    private fun download() {
        // Only checked lessons that are not yet queued for download
        val list: MutableList<LessonBean> = listAdapter.data.filter {
            // Rows with isJoin already have a database record, so skipping them avoids inserting a
            // second entry for the same lesson.
            it.isCheck && it.itemType == "lesson" && !it.isJoin
        } as MutableList<LessonBean>

        LogUtils.i("hththt", "list.size->" + list.size)

        if (list.isEmpty()) {
            ToastUtils.showShort("请先至少选择一个课时")
            return
        }
        viewModel.launch {
            val course = viewModel.courseData.value
            DataBaseUtil.lessonEntityDao.insert(list.map {
                // Each new row starts with id 0, empty path fields and zero counters and status.
                // The course id falls back to the intent's courseId, and the title and picture
                // fall back to empty strings when courseData is null.
                LessonEntity(
                    0,
                    it.id,
                    UserUtils.getInstance().userId,
                    System.currentTimeMillis(),
                    it.mediaUri,
                    it.mediaSource,
                    if (TextUtils.isEmpty(it.mediaStorage)) "" else it.mediaStorage,
                    "",
                    "",
                    0,
                    0,
                    0,
                    it.title,
                    it.seq,
                    course?.id ?: viewModel.courseId,
                    course?.title ?: "",
                    it.storageType,
                    course?.largePicture ?: ""
                )
            })
            LogUtils.i("hththt", "startService")
            // The service is started only after the insert has completed inside this coroutine.
            DownLoadService.startService(mContext)
            // Every row is re-read from the database so the newly inserted lessons show as joined
            // with their current status.
            listAdapter.data.forEach {
                val lessonById =
                    DataBaseUtil.lessonEntityDao.getLessonById(it.id)
                it.isJoin = lessonById != null
                it.downLoadStatus = lessonById?.downLoadStatus ?: 0
            }
            listAdapter.notifyDataSetChanged()


        }
    }

    override fun initData() {
        viewModel.getLessonDownLoad()
    }

    override fun initObserve() {

        lifecycleScope.launchWhenCreated {
            // The map step stores the course as a side effect and passes on only the lesson list.
            viewModel.mLessonDownLoad.map {
                viewModel.courseData.value = it.course
                it.lesson
            }.collect {
                it.forEach {
                    val lessonById = DataBaseUtil.lessonEntityDao.getLessonById(it.id)
                    it.isJoin = lessonById != null
                    it.downLoadStatus = lessonById?.downLoadStatus ?: 0
                }
                listAdapter.setList(it)
            }
        }

        // This is observed with mContext as the lifecycle owner. The event value is matched
        // against lesson ids, and each matching row gets status 1 and is redrawn.
        LiveEventBus.get("LE_DOWNLOAD_SUCCESS", Int::class.java).observe(mContext) {
            listAdapter.data.forEachIndexed { index, item ->
                if (item.id == it) {
                    item.downLoadStatus = 1
                    listAdapter.notifyItemChanged(index)
                }
            }
        }


    }
}
