/*
 * Renders a flat list of LessonBean items as chapter, unit and lesson rows on a cache page.
 * getItemType maps each item's type string to a view type, and the provider with that itemViewType
 * binds the row. Chapter and unit rows only show a title. Lesson rows show cache state, a check
 * icon and a divider whose visibility depends on the next item in the adapter's current data.
 */
package com.weldemex.zhishi.ui.cache.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import coil.load
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldemex.module_common.extend.hide
import com.weldemex.module_common.extend.show
import com.weldemex.module_core.bean.LessonBean
import com.weldemex.zhishi.R

class CourseCacheAdapter:
    BaseProviderMultiAdapter<LessonBean>(){
    init {
        addItemProvider(ChapterItemProvider())
        addItemProvider(UnitItemProvider())
        addItemProvider(LessonItemProvider())
    }

    /**
     * These numbers must equal each provider's itemViewType: chapter is 1 and unit is 0. Any other
     * type string, TYPE_LESSON included, falls to 2, the lesson provider.
     */
    override fun getItemType(data: List<LessonBean>, position: Int): Int {
        return when(data[position].type){
            TYPE_CHAPTER-> 1
            TYPE_UNIT-> 0
            else-> 2
        }
    }

    inner class ChapterItemProvider:BaseItemProvider<LessonBean>(){
        override val itemViewType: Int =1
        override val layoutId: Int = R.layout.item_course_cache_chapter
        override fun convert(helper: BaseViewHolder, item: LessonBean) {
            helper.setText(R.id.tv_title,item.title)
        }
    }

    inner class LessonItemProvider:BaseItemProvider<LessonBean>(){
        override val itemViewType: Int =2
        override val layoutId: Int = R.layout.item_course_cache_lesson
        override fun convert(helper: BaseViewHolder, item: LessonBean) {
            helper.getView<TextView>(R.id.tv_title).text = item.title
            val tvCache = helper.getView<TextView>(R.id.tv_cache)
            // isJoin decides whether the cache badge shows at all. Inside it, downLoadStatus 1
            // gives the grey cached badge, and any other status gives the blue caching badge.
            if(item.isJoin){
                tvCache.show()
                if(item.downLoadStatus == 1){
                    tvCache.text = "已缓存"
                    tvCache.setTextColor(ContextCompat.getColor(tvCache.context, R.color.color_999999))
                    tvCache.setBackgroundResource(R.drawable.shape_g_f5f6f9_4)
                }else{
                    tvCache.text = "正在缓存"
                    tvCache.setTextColor(ContextCompat.getColor(tvCache.context, R.color.white))
                    tvCache.setBackgroundResource(R.drawable.shape_g_68b1ff_4)
                }
            }else{
                tvCache.hide()
            }
            val ivTag = helper.getView<ImageView>(R.id.view_tag)
            // The icon follows isCheck only, so a change to isCheck shows after this row is bound
            // again.
            ivTag.load(if(item.isCheck) R.mipmap.ic_cache_check else R.mipmap.ic_cache_uncheck)
            val viewLine = helper.getView<View>(R.id.view_line)
            // The divider shows only when this row is not the last and the next item's itemType
            // equals TYPE_LESSON. The size check keeps get(position + 1) in range. With 5 items,
            // the row at position 4 never looks ahead.
            if(helper.layoutPosition!= (getAdapter()?.data?.size?:0)-1 && getAdapter()?.data?.get(helper.layoutPosition+1)?.itemType == TYPE_LESSON)
                viewLine.show()
            else
                viewLine.hide()
        }
    }

    inner class UnitItemProvider:BaseItemProvider<LessonBean>(){
        /**
         * Unit rows use view type 0, matching the TYPE_UNIT branch of getItemType.
         */
        override var itemViewType: Int = 0
        override val layoutId: Int = R.layout.item_course_cache_unit
        override fun convert(helper: BaseViewHolder, item: LessonBean) {
            helper.setText(R.id.tv_title,item.title)
        }
    }

    companion object{
        const val TYPE_CHAPTER = "chapter"
        const val TYPE_UNIT = "unit"
        const val TYPE_LESSON = "lesson"
    }
}
