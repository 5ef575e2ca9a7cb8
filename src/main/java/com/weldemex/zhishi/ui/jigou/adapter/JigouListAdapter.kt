/*
 * Binds each institution list row: Coil loads the large picture into the image view, and the title
 * and credit counts are filled in.
 */
package com.weldemex.zhishi.ui.jigou.adapter

import android.widget.ImageView

import coil.imageLoader
import coil.request.ImageRequest

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldemex.module_core.bean.JigouListData
import com.weldemex.zhishi.R

class JigouListAdapter :
    BaseQuickAdapter<JigouListData, BaseViewHolder>(R.layout.item_jigou_list) {

    override fun convert(holder: BaseViewHolder, item: JigouListData) {
        val imageView = holder.getView<ImageView>(R.id.iv_image)
        val largePicture = item.largePicture
        imageView.context.imageLoader.enqueue(
            ImageRequest.Builder(imageView.context).data(largePicture)
                .target(imageView).build()
        )
        // Credits show as two texts, e.g. myCredit 3 and "/10", reading 3/10; the credit block is
        // visible only when mode equals the string 0.
        holder.setText(R.id.tv_title, item.title)
            .setText(R.id.tv_course_num, item.myCredit)
            .setText(R.id.tv_course_all, "/" + item.classroomCredit)
            .setVisible(R.id.llXueshi, item.mode == "0")
    }
}
