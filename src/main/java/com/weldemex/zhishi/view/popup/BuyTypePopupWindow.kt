/*
 * Shows a full-width popup that lists two fixed sort labels in a RecyclerView and reports taps
 * back to the caller. The row at selectIndex is highlighted. The init block inflates the layout
 * and makes the window focusable and closable by an outside touch. It then binds a BuyTypeAdapter
 * that passes the tapped row's position to ItemClick.
 */
package com.weldemex.zhishi.view.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldemex.zhishi.R

class BuyTypePopupWindow(
    context: Context,
    selectIndex: Int,
    itemClick: ItemClick
) :PopupWindow(context) {

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_buy_type, null)
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val adapter = BuyTypeAdapter(selectIndex,itemClick)
        // The order of this list fixes the positions that ItemClick receives: 0 for the first
        // label, 1 for the second.
        adapter.setList(listOf("最近学习", "最新购买"))
        width = ViewGroup.LayoutParams.MATCH_PARENT
        val rv =contentView.findViewById<RecyclerView>(R.id.rv)
        rv.adapter = adapter

    }

    private class BuyTypeAdapter(val index:Int, val itemClick: ItemClick) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_buy_type){

        /**
         * Each row compares index with its own absoluteAdapterPosition. With selectIndex 1, only
         * the second row gets blue text and a visible iv_select. An out-of-range index highlights
         * no row.
         */
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tv_title,item)
                .setTextColor(R.id.tv_title, Color.parseColor(if (index == holder.absoluteAdapterPosition) "#4DA3FF" else "#A8A8A8"))
                .setVisible(R.id.iv_select,index == holder.absoluteAdapterPosition)
                .itemView.setOnClickListener {
                    // The position is read when the tap happens, not when the row is bound.
                    itemClick.click(holder.absoluteAdapterPosition)
                }

        }

    }

    interface ItemClick{
        fun click(position: Int)
    }
}
