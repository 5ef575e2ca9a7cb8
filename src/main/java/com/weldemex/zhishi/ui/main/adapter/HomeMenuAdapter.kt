/*
 * Binds each home menu entry purely through data binding: the CategoryXX item is handed to the
 * layout and its bindings run at once, so everything shown comes from the layout's expressions.
 */
package com.weldemex.zhishi.ui.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.weldemex.module_core.bean.CategoryXX
import com.weldemex.zhishi.R
import com.weldemex.zhishi.databinding.ItemHomeMenuBinding

/**
 * 首页菜单入口 adapter
 */
class HomeMenuAdapter : BaseQuickAdapter<CategoryXX, BaseDataBindingHolder<ItemHomeMenuBinding>>(R.layout.item_home_menu) {

    override fun convert(holder: BaseDataBindingHolder<ItemHomeMenuBinding>, item: CategoryXX) {
        holder.dataBinding?.itemData = item
        // Executing immediately makes a recycled row show the new item in this pass instead of on
        // the next frame.
        holder.dataBinding?.executePendingBindings()
    }

}
