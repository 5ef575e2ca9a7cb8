/*
 * Provides the adapter library's load-more footer: it inflates layout_custom_load_more and, for
 * each state, hands back the child view the base class toggles.
 */
package com.weldemex.module_core.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldemex.module_core.R

/**
 * List footer while more pages load: loading, more to load, no more, or a failed load to retry.
 */
class CustomLoadMoreView : BaseLoadMoreView() {
    override fun getRootView(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(R.layout.layout_custom_load_more, parent, false)

    /**
     * Each getter expects its id in that layout; holder.getView throws if the id is absent.
     */
    override fun getLoadingView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_loading)

    override fun getLoadComplete(holder: BaseViewHolder): View = holder.getView(R.id.load_more_complete)

    override fun getLoadEndView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_end)

    override fun getLoadFailView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_fail)
}
