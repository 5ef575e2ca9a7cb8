/*
 * Applies a favorite-toggle result: a true status flips the shown favorite state, and a false one
 * shows a toast.
 */
package com.weldemex.zhishi.ui.course

import com.blankj.utilcode.util.ToastUtils
import com.weldemex.module_core.bean.BoolStatusBean

import kotlinx.coroutines.flow.FlowCollector

internal class CollectDataCollector(
        private val activity: CourseDetailsActivity
) : FlowCollector<BoolStatusBean> {

    override suspend fun emit(bean: BoolStatusBean) {
        if (bean.status) {
            // The new state is read from the collect label: any text other than the fixed
            // collected label means favorite becomes true.
            activity.isFavorite(activity.mBinding.bottomLayout.tvCollect.text.toString() != "已收藏")
        } else {
            ToastUtils.showShort("操作失败")
        }
    }

}
