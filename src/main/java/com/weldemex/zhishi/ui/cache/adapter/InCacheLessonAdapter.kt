/*
 * Lists LessonEntity rows with their download status and progress, plus an edit mode that shows
 * check icons. isInEdit sets the mode for every row and refreshes the whole list. convert then
 * reads the edit flag together with each entity's check, status and progress.
 */
package com.weldemex.zhishi.ui.cache.adapter

import android.view.View
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.weldemex.module_core.database.entity.LessonEntity
import com.weldemex.zhishi.R
import com.weldemex.zhishi.databinding.ItemLessonInCacheBinding

class InCacheLessonAdapter: BaseQuickAdapter<LessonEntity, BaseDataBindingHolder<ItemLessonInCacheBinding>>(R.layout.item_lesson_in_cache)
{
    var edit:Boolean = false
    fun isInEdit(boolean: Boolean){
        edit = boolean
        // Leaving edit mode clears every isCheck, so the next edit session starts with nothing
        // selected.
        if(!boolean){
            data.forEach {
                it.isCheck = false
            }
        }
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseDataBindingHolder<ItemLessonInCacheBinding>, item: LessonEntity) {
        holder.dataBinding?.itemData = item
        holder.dataBinding?.executePendingBindings()
        holder.dataBinding?.apply {
            viewCheck.apply {
                visibility = if(edit) View.VISIBLE else View.GONE
                load(if(item.isCheck) R.mipmap.ic_cache_check else R.mipmap.ic_cache_uncheck)
            }
            progress.apply {
                // downLoadStatus 1 hides both the progress bar and the percent text. Status 0
                // shows the pause icon and any other value shows the start icon. Progress runs
                // from 0 to 100, so a value of 45 fills the bar to 45 and reads 45%.
                visibility = if(item.downLoadStatus == 1) View.GONE else View.VISIBLE
                setBackgroundResource(if(item.downLoadStatus == 0) R.mipmap.icon_download_pause else R.mipmap.icon_download_start)
                max = 100
                progress = item.downLoadProgress
            }
            tvProgress.apply {
                text = "${item.downLoadProgress}%"
                visibility = if(item.downLoadStatus == 1) View.GONE else View.VISIBLE
            }
        }
    }
}
