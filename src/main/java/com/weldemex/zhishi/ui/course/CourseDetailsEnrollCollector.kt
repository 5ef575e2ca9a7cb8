/*
 * Reacts to the result of joining a course. A status of "success" shows a toast and posts an empty
 * payload under the LE_PAY_COURSE_SUCCESS event key. Any other status shows the server message as
 * a toast only when that message is non-empty.
 */
package com.weldemex.zhishi.ui.course

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.weldemex.module_common.base.IBaseResponse
import com.weldemex.module_core.bean.StatusBean
import com.jeremyliao.liveeventbus.LiveEventBus

import kotlinx.coroutines.flow.FlowCollector

internal object JoinCourseCollector : FlowCollector<IBaseResponse<StatusBean>> {

    override suspend fun emit(response: IBaseResponse<StatusBean>) {
        if (response.data().status == "success") {
            ToastUtils.showShort("成功加入课程")
            LiveEventBus.get<Any>("LE_PAY_COURSE_SUCCESS").post("")
        } else if (!StringUtils.isEmpty(response.msg())) {
            ToastUtils.showShort(response.msg())
        }
    }

}
