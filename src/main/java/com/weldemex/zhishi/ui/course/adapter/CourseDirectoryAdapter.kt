/*
 * Renders a flat list of LessonBean rows as a course directory with three row layouts. getItemType
 * reads each bean's type and returns a number that matches one provider's itemViewType, so
 * chapter, unit and all other rows go to the chapter, unit and lesson providers. The shared
 * canStudy flag, set through canStudy(), decides whether lesson rows show the free tag or the
 * study-status icon and connector lines, and the lines depend on the neighbouring rows in the
 * adapter's data.
 */
package com.weldemex.zhishi.ui.course.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldemex.module_common.extend.hide
import com.weldemex.module_common.extend.show
import com.weldemex.module_core.bean.LessonBean
import com.weldemex.zhishi.R

class CourseDirectoryAdapter : BaseProviderMultiAdapter<LessonBean>() {

    /**
     * Read by every lesson row when it binds; it stays false until canStudy() is called, so by
     * default free tags can show and status icons are hidden.
     */
    private var canStudy = false

    init {
        addItemProvider(ChapterItemProvider())
        addItemProvider(UnitItemProvider())
        addItemProvider(LessonItemProvider())
    }

    /**
     * Rebinds every row, because lesson rows read the flag only while binding.
     */
    fun canStudy(canStudy: Boolean) {
        this.canStudy = canStudy
        notifyDataSetChanged()
    }

    /**
     * Each returned number must equal a registered provider's itemViewType; for example, a row of
     * type "video" is neither chapter nor unit, so it gets 2 and LessonItemProvider draws it.
     */
    override fun getItemType(data: List<LessonBean>, position: Int): Int {
        return when (data[position].type) {
            TYPE_CHAPTER -> {
                1
            }
            TYPE_UNIT -> {
                0
            }
            else -> {
                2
            }
        }
    }

    /**
     * 章
     */
    inner class ChapterItemProvider : BaseItemProvider<LessonBean>() {
        override val itemViewType = 1
        override val layoutId = R.layout.item_course_directory_chapter

        override fun convert(helper: BaseViewHolder, item: LessonBean) {
            // Puts the number and title into the pattern, so number 3 and title Intro give 第3章
            // Intro.
            var chapterName = String.format("第%s章 %s", item.number, item.title)

            helper.setText(R.id.tv_title, chapterName)
        }

    }

    /**
     * 节
     */
    inner class UnitItemProvider : BaseItemProvider<LessonBean>() {
        override val itemViewType = 0
        override val layoutId = R.layout.item_course_directory_unit

        override fun convert(helper: BaseViewHolder, item: LessonBean) {
            var chapterName = String.format("第%s节 %s", item.number, item.title)
            helper.setText(R.id.tv_title, chapterName)
        }

    }

    /**
     * 课
     */
    inner class LessonItemProvider : BaseItemProvider<LessonBean>() {
        override val itemViewType = 2
        override val layoutId = R.layout.item_course_directory_lesson

        override fun convert(helper: BaseViewHolder, item: LessonBean) {
            // isCheck uses the blue colour for the title, kind label and duration; otherwise the
            // text is grey and the kind label lighter.
            if (item.isCheck) {
                helper.setTextColorRes(R.id.tv_title, R.color.color_4A90E2)
                    .setTextColorRes(R.id.iv_kind, R.color.color_4A90E2)
                    .setTextColorRes(R.id.tv_time, R.color.color_4A90E2)
            } else {
                helper.setTextColorRes(R.id.tv_title, R.color.color_666666)
                    .setTextColorRes(R.id.iv_kind, R.color.color_BDC2C6)
                    .setTextColorRes(R.id.tv_time, R.color.color_666666)
            }

            // The kind label uses the video string only when type is exactly "video"; any other
            // type shows the audio string.
            helper.setText(R.id.tv_title, item.title).setText(R.id.tv_time, item.length).setText(
                R.id.iv_kind, if (item.type == "video") {
                    R.string.catalog_lesson_video
                } else {
                    R.string.catalog_lesson_audio
                }
            )

            val iconStatusImageView = helper.getView<ImageView>(R.id.view_tag)
            val topViewLine = helper.getView<View>(R.id.view_line_top)
            val bottomViewLine = helper.getView<View>(R.id.view_line_bottom)
            // The free tag shows only when studying is not allowed and free equals 1.
            helper.setVisible(R.id.tv_free, !canStudy && item.free == 1)

            if (canStudy) {
                iconStatusImageView.show()
                // Unknown statuses fall back to the same icon as "none".
                when (item.studyStatus) {
                    "none" -> {
                        iconStatusImageView.setImageResource(R.mipmap.ic_course_list_yuan_1)
                    }
                    "learning" -> {
                        iconStatusImageView.setImageResource(R.mipmap.ic_course_list_yuan_2)
                    }
                    "finished" -> {
                        iconStatusImageView.setImageResource(R.mipmap.ic_course_list_yuan_3)
                    }
                    else -> {
                        iconStatusImageView.setImageResource(R.mipmap.ic_course_list_yuan_1)
                    }
                }
                // The first row has no row above it, so its top line stays hidden; on other rows
                // it shows only when the previous row's itemType equals TYPE_LESSON.
                if (helper.layoutPosition != 0) {
                    if (getAdapter()?.data?.get(helper.layoutPosition - 1)?.itemType == TYPE_LESSON) {
                        topViewLine.show()
                    } else {
                        topViewLine.hide()
                    }
                } else {
                    topViewLine.hide()
                }

                // The size check keeps the lookup from reading past the last row; the bottom line
                // shows only when the next row's itemType equals TYPE_LESSON.
                if (helper.layoutPosition != getAdapter()?.data?.size?.minus(1) && getAdapter()?.data?.get(
                        helper.layoutPosition + 1
                    )?.itemType == TYPE_LESSON
                ) {
                    bottomViewLine.show()
                } else {
                    bottomViewLine.hide()
                }

            } else {
                // All three views are hidden here so that a recycled view does not keep decoration
                // from an earlier bind.
                topViewLine.hide()
                bottomViewLine.hide()
                iconStatusImageView.hide()
            }
        }
    }

    companion object {
        const val TYPE_CHAPTER = "chapter"

        const val TYPE_UNIT = "unit"

        const val TYPE_LESSON = "lesson"
    }

}
