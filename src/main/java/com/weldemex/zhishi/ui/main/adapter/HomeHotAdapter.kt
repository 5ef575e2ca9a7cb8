/*
 * Renders one home ranking board card. The board is bound through data binding, the accent color
 * is picked by matching the board title, and up to three course titles fill fixed slots. A
 * background image is then loaded into the outer layout. That image uses a custom Coil Target
 * because its destination is a layout background, not an ImageView.
 */
package com.weldemex.zhishi.ui.main.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View

import coil.request.ImageRequest
import coil.target.Target

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.weldemex.module_core.bean.BoardCourse
import com.weldemex.zhishi.R
import com.weldemex.zhishi.databinding.ItemHomeHotBinding

/**
 * 首页排行榜
 */
class HomeHotAdapter : BaseQuickAdapter<BoardCourse, BaseDataBindingHolder<ItemHomeHotBinding>>(R.layout.item_home_hot) {

    override fun convert(holder: BaseDataBindingHolder<ItemHomeHotBinding>, item: BoardCourse) {
        holder.dataBinding?.run {
            itemData = item

            executePendingBindings()

            // The color is keyed on the exact title text; any other title falls to the third,
            // default color.
            if (item.title == "最新课程榜单"){
                tvTop.setTextColor(Color.parseColor("#69C2FF"))
            }else if (item.title == "热门系列课"){
                tvTop.setTextColor(Color.parseColor("#FFB795"))
            }else{
                tvTop.setTextColor(Color.parseColor("#FF614C"))
            }

            // Slots map to list indices 0 to 2. With two courses, slot three becomes INVISIBLE,
            // which hides it but keeps its layout space.
            if (item.courseData.isNotEmpty()){
                llTitle1.visibility = View.VISIBLE
                tvTitle1.text = item.courseData[0].title
                if (item.courseData.size > 1){
                    llTitle2.visibility = View.VISIBLE
                    tvTitle2.text = item.courseData[1].title
                }else{
                    llTitle2.visibility = View.INVISIBLE
                }
                if (item.courseData.size > 2){
                    llTitle3.visibility = View.VISIBLE
                    tvTitle3.text = item.courseData[2].title
                }else{
                    llTitle3.visibility = View.INVISIBLE
                }
            }else{
                llTitle1.visibility = View.INVISIBLE
                llTitle2.visibility = View.INVISIBLE
                llTitle3.visibility = View.INVISIBLE
            }

            // This counts every course in the list, not just the three shown; e.g. eight courses
            // show 查看全部  8节 while only three titles appear.
            tvAll.text = "查看全部  "+item.courseData.size + "节"

            // onStart and onError do nothing, so until a load succeeds llOut keeps whatever
            // background it already had.
            val request = ImageRequest.Builder(context)
                .data(item.background)
                .target(object : Target {
                    override fun onStart(placeholder: Drawable?) {

                    }

                    override fun onSuccess(result: Drawable) {
                        // The drawable Coil returns becomes the background of llOut, replacing the
                        // previous one.
                        llOut.background = result
                    }

                    override fun onError(error: Drawable?) {

                    }

                }).build()
            coil.Coil.imageLoader(context).enqueue(request)

        }

    }


}
