/*
 * Shows a course catalogue as one flat list of chapter, section and lesson rows, each drawn by an
 * inner provider picked from the LessonBean type string. Lesson rows read the adapter-wide
 * canStudy flag. While it is on, they show a study status icon and vertical lines joining
 * neighbouring lesson rows, so each lesson row's look depends on the items just before and after
 * it.
 */
package com.weldemex.zhishi.ui.jigou.adapter

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldemex.module_common.extend.hide
import com.weldemex.module_common.extend.show
import com.weldemex.module_core.bean.LessonBean
import com.weldemex.zhishi.R

class JigouCourseDirectoryAdapter :
    BaseProviderMultiAdapter<LessonBean>() {

    // 是否可以学习
    private var canStudy = false

    /**
     * 设置可以学习
     */
    fun canStudy(canStudy: Boolean) {
        this.canStudy = canStudy
        // Every lesson row reads the flag while binding, so all visible rows have to be redrawn.
        notifyDataSetChanged()
    }

    init {
        addItemProvider(ChapterItemProvider())
        addItemProvider(UnitItemProvider())
        addItemProvider(LessonItemProvider())
    }

    /**
     * Reads itemViewType from a fresh provider instance (chapter 1, unit 0, lesson 2); any other
     * type string, unknown ones included, gets the lesson layout.
     */
    override fun getItemType(data: List<LessonBean>, position: Int): Int {
        return when (data[position].type) {
            TYPE_CHAPTER  -> ChapterItemProvider().itemViewType
            TYPE_UNIT     -> UnitItemProvider().itemViewType
            TYPE_LESSON     -> LessonItemProvider().itemViewType
            else          -> LessonItemProvider().itemViewType
        }
    }


    inner class UnitItemProvider : BaseItemProvider<LessonBean>() {

        override val itemViewType: Int = 0
        override val layoutId: Int = R.layout.item_course_directory_unit_jigou

        override fun convert(helper: BaseViewHolder, item: LessonBean) {
            helper.setText(R.id.tv_title, "第${item.number}节 ${item.title}")
        }

    }

    inner class LessonItemProvider : BaseItemProvider<LessonBean>() {

        override val itemViewType: Int = 2
        override val layoutId: Int = R.layout.item_course_directory_lesson_jigou

        override fun convert(helper: BaseViewHolder, item: LessonBean) {
            // The else branch restores the normal colours, which a recycled row needs after it has
            // shown a checked lesson.
            if (item.isCheck) {
                helper.setTextColorRes(R.id.tv_title, R.color.color_4A90E2)
                    .setTextColorRes(R.id.iv_kind, R.color.color_4A90E2)
                    .setTextColorRes(R.id.tv_time, R.color.color_4A90E2)
            } else {
                helper.setTextColorRes(R.id.tv_title, R.color.color_666666)
                    .setTextColorRes(R.id.iv_kind, R.color.color_BDC2C6)
                    .setTextColorRes(R.id.tv_time, R.color.color_666666)
            }
            // The kind label says video only when the type string equals video, and audio
            // otherwise.
            helper.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_time, item.length)
                .setText(
                    R.id.iv_kind,
                    if (item.type == "video") R.string.catalog_lesson_video else R.string.catalog_lesson_audio
                )
            val imageViewTag = helper.getView<ImageView>(R.id.view_tag)
            val topLine = helper.getView<View>(R.id.view_line_top)
            val bottomLine = helper.getView<View>(R.id.view_line_bottom)
            // The free badge shows only while study is locked and free equals 1.
            helper.setVisible(R.id.tv_free, !canStudy && item.free == 1)
            if (canStudy) {
                // 可学习时同时需要绘制顶部和底部的 竖线
                imageViewTag.show()
                // learning and finished get their own icons; any other status gets the default
                // one.
                imageViewTag.setImageResource(
                        when (item.studyStatus) {
                                "learning" -> R.mipmap.ic_course_list_yuan_2
                                "finished" -> R.mipmap.ic_course_list_yuan_3
                                else -> R.mipmap.ic_course_list_yuan_1
                        }
                )

                helper.setVisible(R.id.tv_reach, item.studyStatus == "finished")

                // 第一项 没有顶部 竖线
                if (helper.layoutPosition != 0) {
                    // The top line shows only when the previous row is a lesson; in chapter,
                    // lesson, lesson, position 1 hides it and position 2 shows it.
                    val itemType = getAdapter()?.data?.get(helper.layoutPosition - 1)?.itemType
                    if (itemType == TYPE_LESSON) {
                        topLine.show()
                    } else {
                        topLine.hide()
                    }
                } else {
                    topLine.hide()
                }

                // 如果是最后一个 没有底部竖线
                if (helper.layoutPosition != (getAdapter()?.data?.size ?: 0) - 1) {
                    val nextType = getAdapter()?.data?.get(helper.layoutPosition + 1)?.itemType
                    // In chapter, lesson, lesson, unit, position 1 shows its bottom line and
                    // position 2 hides it, so lines only join consecutive lessons.
                    if (nextType == TYPE_LESSON) {
                        // 不是最后一个 课时 显示 底部竖线
                        bottomLine.show()
                    } else {
                        // 不是最后一个 课时 不显示 底部竖线
                        bottomLine.hide()
                    }
                } else {
                    // 最后一个 不显示 底部竖线
                    bottomLine.hide()
                }
            } else {
                // Hiding all three also clears decorations left on recycled rows.
                topLine.hide()
                bottomLine.hide()
                imageViewTag.hide()
            }
        }

    }

    inner class ChapterItemProvider : BaseItemProvider<LessonBean>() {

        override val itemViewType: Int = 1
        override val layoutId: Int = R.layout.item_course_directory_chapter_jigou

        override fun convert(helper: BaseViewHolder, item: LessonBean) {
            helper.setText(R.id.tv_title, String.format("第%s章 %s", item.number, item.title))
        }
    }

    companion object{
        /**
         * Matched against LessonBean.type in getItemType and against the neighbours' itemType when
         * drawing lines.
         */
        const val TYPE_UNIT = "unit"
        const val TYPE_LESSON = "lesson"
        const val TYPE_CHAPTER = "chapter"
    }
}
