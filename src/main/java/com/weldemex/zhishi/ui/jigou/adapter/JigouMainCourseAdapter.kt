/*
 * Binds compulsory course cards: Coil loads the middle picture asynchronously, then the title,
 * category, length and credit texts are set and a status image is chosen from studyStatus. The
 * isShowStatus flag, given at construction or set later, decides whether the status row appears.
 */
package com.weldemex.zhishi.ui.jigou.adapter

import android.widget.ImageView

import coil.imageLoader
import coil.request.ImageRequest

import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldemex.module_core.bean.JigouInfoCompulsoryCourse
import com.weldemex.zhishi.R

class JigouMainCourseAdapter(var isShowStatus: Boolean = true) :
    BaseQuickAdapter<JigouInfoCompulsoryCourse, BaseViewHolder>(R.layout.item_jigou_main_course) {

    /**
     * Does not refresh the list, so only rows bound after the call use the new value.
     */
    fun setIsShowStatus(isShowStatus: Boolean) {
        this.isShowStatus = isShowStatus
    }

    override fun convert(holder: BaseViewHolder, item: JigouInfoCompulsoryCourse) {

        val imageView = holder.getView<ImageView>(R.id.ivImage)
        val middlePicture = item.middlePicture
        imageView.context.imageLoader.enqueue(
            ImageRequest.Builder(imageView.context).data(middlePicture)
                .target(imageView).build()
        )
        // The category label is gone when its name is null or empty.
        holder
            .setText(R.id.tvTitle, item.title)
            .setText(R.id.tvHot, item.category?.name)
            .setGone(R.id.tvHot, StringUtils.isEmpty(item.category?.name))
            .setText(R.id.tvTime, item.length)
            .setText(R.id.tv_xueshi, "学时：${item.credit}")


        holder.setGone(R.id.ll_status,!isShowStatus)
        val viewQiutu = holder.getView<ImageView>(R.id.tv_course_status)
        // success and fail have their own images, and any other status gets the third; this runs
        // even when the status row is gone.
        when (item.studyStatus) {
            "success" -> {

                viewQiutu.setImageResource(R.mipmap.tag_jgzy_ydb_n)
            }
            "fail" -> {

                viewQiutu.setImageResource(R.mipmap.tag_jgzy_wdb_n)
            }
            else -> {

                viewQiutu.setImageResource(R.mipmap.tag_jgzy_wxk_n)
            }
        }

    }




}
