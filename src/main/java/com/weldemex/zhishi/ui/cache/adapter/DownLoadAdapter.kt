/*
 * Binds each DownloadCourseBean row through data binding. It loads the course image, with a
 * fallback logo on error, and formats the cached byte total as text.
 */
package com.weldemex.zhishi.ui.cache.adapter

import coil.load
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.weldemex.module_core.bean.DownloadCourseBean
import com.weldemex.zhishi.R
import com.weldemex.zhishi.databinding.ItemDownloadBinding

class DownLoadAdapter: BaseQuickAdapter<DownloadCourseBean, BaseDataBindingHolder<ItemDownloadBinding>>(R.layout.item_download) {

    override fun convert(holder: BaseDataBindingHolder<ItemDownloadBinding>, item: DownloadCourseBean) {
        holder.dataBinding?.itemData = item
        holder.dataBinding?.executePendingBindings()
        holder.dataBinding?.apply {
            itemData = item
            executePendingBindings()
            ivImage.load(item.imageUrl){
                error(R.mipmap.ic_error_logo)
            }
            // Zero bytes shows a fixed 0M. Otherwise ConvertUtils picks the unit, so 8388608 bytes
            // is shown in MB.
            tvSize.text = if(item.cacheSize==0L) "0M" else ConvertUtils.byte2FitMemorySize(item.cacheSize)
        }
    }
}
