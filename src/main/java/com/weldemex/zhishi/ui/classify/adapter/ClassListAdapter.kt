/*
 * Binds each CourseData in a paged course list to a row with its title, a price or SVIP label
 * block, a cover image loaded through Coil, and a counter line. The label block depends on
 * UserCourseUseCountHelper.isCanUse, the item's purchase flag and its price. Each branch sets
 * visibility on both tag views and both price views because rows are reused. Load-more footers use
 * CustomLoadMoreView.
 */
package com.weldemex.zhishi.ui.classify.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldemex.module_common.extend.priceLine
import com.weldemex.module_common.extend.toHotNum
import com.weldemex.module_core.bean.CourseData
import com.weldemex.module_core.utils.UserCourseUseCountHelper
import com.weldemex.module_core.view.CustomLoadMoreView
import com.weldemex.zhishi.R

class ClassListAdapter :
    BaseQuickAdapter<CourseData, BaseViewHolder>(R.layout.item_class_list), LoadMoreModule {


    /**
     * Keeps the module the base class builds and only swaps its footer view, so paging behaviour
     * stays the library's.
     */
    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        val loadMoreModule = super.addLoadMoreModule(baseQuickAdapter)
        loadMoreModule.loadMoreView = CustomLoadMoreView()
        return loadMoreModule
    }

    override fun convert(holder: BaseViewHolder, item: CourseData) {
        holder.setText(R.id.tv_title, item.title)

        // 课程标签及价格的显示依赖于SVIP权限
        val usable = UserCourseUseCountHelper.isCanUse

        // 没有SVIP权限、没有购买过且课程有价格时显示价格
        if (!usable && !item.hasBuy && 0.0 != item.price.toDouble()){
            holder.setGone(R.id.tvVipTag,false)
                .setText(R.id.tvVipTag, if(!item.vipExclusive)"立即学习" else "智拾网SVIP专享")
                .setGone(R.id.tvNewVipTag,true)
                .setGone(R.id.tv_price,false)
                .setGone(R.id.tv_original_price,false)

            // String checks on the common zero spellings choose between the paid or free label and
            // its colour.
            val isMoney = (item.price != "0") && (item.price != "0.00") && (item.price != "0.0")
            val original: TextView = holder.getView(R.id.tv_original_price)
            // isShowHalfPrice "0" hides the original price; any other value applies priceLine to
            // it, and it stays visible when the course is paid and not bought.
            val showVipPrice = item.isShowHalfPrice == "0"
            if (!showVipPrice) {
                original.priceLine()
            }
            holder.setText(R.id.tv_price, if (item.hasBuy) "已购" else if (isMoney) "¥${item.price}" else "免费")
                .setText(R.id.tv_original_price, "¥${item.originPrice}")
                .let {
                    // The let blocks run these view updates in order after the text setters.
                    original.visibility = if (item.hasBuy || !isMoney || showVipPrice) View.GONE else View.VISIBLE
                }.let {
                    holder.getView<TextView>(R.id.tv_price).let { view ->
                        if(item.hasBuy){
                            view.setTextColor(Color.parseColor("#D3D9E4"))
                        }else{
                            if (isMoney) view.setTextColor(Color.parseColor("#F31E09")) else view.setTextColor(Color.parseColor("#8ADFD3"))
                        }
                    }
                }
        }else{
            // 其余情况显示SVIP标签,隐藏价格
            holder.setGone(R.id.tvVipTag,true)
                .setText(R.id.tvNewVipTag, if(!item.vipExclusive)"智拾网SVIP免费学" else "智拾网SVIP专享")
                .setGone(R.id.tvNewVipTag,false)
                .setGone(R.id.tv_price,true)
                .setGone(R.id.tv_original_price,true)
        }

        val imageView = holder.getView<ImageView>(R.id.iv_pic)
        val picUrl = item.middlePicture

        // The shared loader runs the request asynchronously and shows ic_error_logo if loading
        // middlePicture fails.
        val coil = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(picUrl)
            .target(imageView)
            .apply {
                error(R.mipmap.ic_error_logo)
            }
            .build()
        coil.enqueue(request)

        // listShow picks the counter: "0" shows plays and "1" shows heat, both from hitNum, and
        // "2" shows students from studentNum; null or empty falls back to plays, and any other
        // value sets no text for this row.
        if (!TextUtils.isEmpty(item.listShow)) {
            when (item.listShow) {
                "0" -> {
                    // 播放量
                    holder.setText(R.id.tv_study_num, "${item.hitNum.toHotNum()}播放")
                }
                "1" -> {
                    // 热度
                    holder.setText(R.id.tv_study_num, "${item.hitNum.toHotNum()}热度")
                }
                "2" -> {
                    // 学生数
                    holder.setText(R.id.tv_study_num, "${item.studentNum.toHotNum()}人")
                }
            }
        } else {
            holder.setText(R.id.tv_study_num, "${item.hitNum.toHotNum()}播放")
        }
    }
}
