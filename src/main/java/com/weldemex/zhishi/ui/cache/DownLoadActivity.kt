/*
 * Shows one row per course in the local lesson database, with the count and disk size of its
 * finished lesson downloads, and opens that course's cache page on tap. setData reads the database
 * and rebuilds the list in initView and again on every onRestart. Returning from the cache page
 * therefore shows current totals without any extra refresh call.
 */
package com.weldemex.zhishi.ui.cache

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.LayoutInflater
import coil.load
import com.blankj.utilcode.util.FileUtils
import com.weldemex.module_common.base.BaseVMActivity
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.module_common.utils.MyFileUtils
import com.weldemex.module_common.utils.PageJumpUtil
import com.weldemex.module_core.bean.DownloadCourseBean
import com.weldemex.module_core.database.DataBaseUtil
import com.weldemex.module_core.databinding.LayoutEmptyBinding
import com.weldemex.zhishi.R
import com.weldemex.zhishi.databinding.ActivityDownLoadBinding
import com.weldemex.zhishi.ui.cache.adapter.DownLoadAdapter
import com.weldemex.zhishi.ui.cache.viewmodel.DownLoadViewModel
import java.io.File

@Route(path = "/module_mine/download")
class DownLoadActivity:BaseVMActivity<DownLoadViewModel,ActivityDownLoadBinding>() {


    private val listAdapter by lazy{ DownLoadAdapter()}
    private val emptyViewBinding: LayoutEmptyBinding by lazy {LayoutEmptyBinding.inflate(LayoutInflater.from(mContext)) }
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.viewTitle.apply {
            tvTitle.text = "下载"
            ivBack.setOnClickFastListener{
                finish()
            }
        }
        mBinding.recyclerView.apply {
            adapter = listAdapter
        }


        // The empty view is handed to the adapter once here, so an empty course list shows the
        // no-data image and text instead of a blank list.
        emptyViewBinding.apply {
            ivEmpty.load(R.mipmap.empty_no_data)
            tvTitle.text = "暂无数据"
            listAdapter.setEmptyView(root)
        }
        setData()
    }

    override fun onRestart() {
        super.onRestart()
        setData()
    }

    /**
     * Builds the whole list on each call and replaces the adapter data with setList, so repeated
     * calls from onRestart never append duplicate courses.
     */
    private fun setData(){
        DataBaseUtil.getLessonEntityDao().getAllCourse().run {
            val arr = ArrayList<DownloadCourseBean>()
            forEach {
                // Only lessons whose downLoadStatus is 1 count as downloaded. The inner it is the
                // lesson and shadows the course.
                val lessonList = DataBaseUtil.getLessonEntityDao().getLessonListByCourseId(it.courseId).filter { it.downLoadStatus==1 }
                // reduce throws on an empty list, hence the explicit 0L branch. For example, two
                // finished lessons whose folders hold 3 MB and 5 MB give a size of 8 MB and a
                // count of 2.
                val s = if(lessonList.isEmpty()) 0L
                else lessonList.map { getFileSize(it.lessonId) }.reduce { acc, l-> acc+l }
                arr.add(DownloadCourseBean(it.courseName,it.courseImg,lessonList.size,s,it.courseId))
            }
            listAdapter.setList(arr)
        }
    }

    /**
     * 获取某个课下载下来的所有文件大小
     */
    private fun getFileSize(id:Int): Long {
        // Measures the lesson's download folder. A negative result is clamped to 0 so it cannot
        // lower a course total.
        return FileUtils.getLength(File(MyFileUtils.getDownloadLessonIdDirectory(id))).run {
            if(this<0L) 0L
            else this
        }
    }

    override fun initData() {

    }

    override fun initListener() {
        listAdapter.setOnItemClickListener { adapter, view, position ->
            val itemData = listAdapter.data[position]
            // Passes the course id under COURSE_ID to the all_cache route. position indexes
            // listAdapter.data, which setData fills in the order the DAO returned the courses.
            PageJumpUtil.goTo("/module_mine/all_cache", mutableMapOf(Pair("COURSE_ID",itemData.courseId)))
        }
    }
}
