/*
 * Shows a course browsing screen in which a category list, a purchased-course toggle and a
 * sort/free popup narrow a paged course list. Each filter writes its value onto the ViewModel and
 * then calls searchCourse. Results come back through the categoryData and courseData flows
 * collected in initObserve. initData seeds the category and sort from intent extras before the
 * first fetch. The course observer uses viewModel.offset to choose between replacing the list and
 * appending a page.
 */
package com.weldemex.zhishi.ui.classify

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import android.view.Gravity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SizeUtils
import com.weldemex.module_common.base.BaseVMActivity
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.module_common.utils.PageJumpUtil
import com.weldemex.module_core.bean.CourseCategory
import com.weldemex.zhishi.databinding.ActivityClassifyBinding
import com.weldemex.zhishi.ui.classify.adapter.ClassListAdapter
import com.weldemex.zhishi.ui.classify.adapter.ClassTypeAdapter
import com.weldemex.zhishi.ui.classify.viewmodel.ClassifyViewModel
import com.weldemex.zhishi.view.popup.ClassifyTypePopupWindow
import com.jeremyliao.liveeventbus.LiveEventBus

@Route(path = "/main/classify")
class ClassifyActivity : BaseVMActivity<ClassifyViewModel, ActivityClassifyBinding>()  {
	private val typeAdapter by lazy {
		ClassTypeAdapter()
	}
	private val listAdapter by lazy {
		ClassListAdapter()
	}

	override fun initView(savedInstanceState: Bundle?) {
		mBinding.layoutTitle.tvTitle.text = "分类"
		mBinding.rvType.adapter = typeAdapter
		mBinding.rvList.adapter = listAdapter
	}

	override fun initListener() {
		mBinding.layoutTitle.ivBack.setOnClickFastListener {
			finish()
		}
		// Passes the toggle state as "1" or "0" and restarts the search with it.
		mBinding.cbOfflineType.setOnCheckedChangeListener { _, isChecked ->
			viewModel.hideHasBuy = if (isChecked) "1" else "0"
			viewModel.searchCourse()
		}
		mBinding.ivType.setOnClickFastListener {
			val typePopup = ClassifyTypePopupWindow(this, object : ClassifyTypePopupWindow.OnSelectListener {
				override fun onSelected(position: Int) {
					viewModel.position = position
					// Sets a free/sort pair for each popup row: 0 is non-free by "lastest", 1 is
					// non-free by "recommendedSeq", 2 is free by "lastest". Any other position
					// keeps the previous pair.
					when (position) {
						0 -> {
							viewModel.free = "0"
							viewModel.sort = "lastest"
						}
						1 -> {
							viewModel.free = "0"
							viewModel.sort = "recommendedSeq"
						}
						2 -> {
							viewModel.free = "1"
							viewModel.sort = "lastest"
						}
					}
					viewModel.searchCourse()
				}
			}, viewModel.position)
			typePopup.showAtLocation(mBinding.ivType, Gravity.TOP, 0, SizeUtils.dp2px(120f))
		}

		typeAdapter.setOnItemClickListener { adapter, view, position ->
			val bean = adapter.getItem(position) as CourseCategory
			// Tapping the category that is already selected does nothing, so it starts no repeat
			// search.
			if (bean.selected) return@setOnItemClickListener
			// Clears every item before marking the tapped one, so at most one category is shown as
			// selected.
			for (i in typeAdapter.data) {
				i.selected = false
			}
			bean.selected = true
			typeAdapter.notifyDataSetChanged()
			viewModel.categoryId = bean.id
			viewModel.searchCourse()
		}
		listAdapter.loadMoreModule.isEnableLoadMore = true
		listAdapter.loadMoreModule.setOnLoadMoreListener {
			// Load-more passes false, unlike the filter handlers, which call searchCourse with its
			// default argument.
			viewModel.searchCourse(false)
		}

		listAdapter.setOnItemClickListener { _, _, position ->
			val data = listAdapter.getItem(position)
			PageJumpUtil.goTo("/main/course_detail", mutableMapOf("COURSE_ID" to data.id))
		}
	}

	override fun initData() {
		// A missing extra becomes an empty string.
		viewModel.categoryId = intent.getStringExtra("CATEGORY_ID").orEmpty()
		// An unrecognised or missing sort extra leaves the ViewModel's defaults for free and sort
		// unchanged.
		when (intent.getStringExtra("CATEGORY_SORT").orEmpty()) {
			"free" -> {
				viewModel.free = "1"
			}
			"latest" -> {
				viewModel.sort = "latest"
			}
			"recommend" -> {
				viewModel.sort = "recommend"
			}
		}
		viewModel.getCategoryData()
		viewModel.searchCourse()
	}

	override fun initObserve() {
		lifecycleScope.launchWhenCreated {
			viewModel.categoryData.collect {
				// Shows only the children of the first top-level category, so an empty categories
				// list throws here.
				val list = it.categories[0].childs
				typeAdapter.setList(list)
			}
		}

		lifecycleScope.launchWhenCreated {
			viewModel.courseData.collect {
				mBinding.tvTotal.text = "共${it.total}个内容"
				// Offset 0 marks a fresh search, which scrolls to the top and replaces the list.
				// Later pages are appended, and a null page appends nothing.
				if (viewModel.offset == 0) {
					mBinding.rvList.scrollToPosition(0)
					listAdapter.setList(it.courses)
				} else {
					it.courses?.let { bean ->
						listAdapter.addData(bean)
					}
				}
				listAdapter.loadMoreModule.loadMoreComplete()
				// A page shorter than 20 items means there is nothing more to load
				listAdapter.loadMoreModule.isEnableLoadMore = it.courses != null && it.courses!!.size >= 20
			}
		}
	}

	override fun initBus() {
		// A VIP change only redraws the rows already loaded and does not fetch them again.
		LiveEventBus.get<Any>("LE_VIP_CHANGE").observe(mContext as LifecycleOwner) {
			listAdapter.notifyDataSetChanged()
		}
	}

}
