/*
 * Stores each received base info bean in UserCourseUseCountHelper; nothing else is done with it
 * here.
 */
package com.weldemex.zhishi.ui.course

import com.weldemex.module_core.bean.AiSaasBaseInfoBean
import com.weldemex.module_core.utils.UserCourseUseCountHelper

import kotlinx.coroutines.flow.FlowCollector

internal object SaasBaseInfoCollector : FlowCollector<AiSaasBaseInfoBean> {

    override suspend fun emit(bean: AiSaasBaseInfoBean) {
        UserCourseUseCountHelper.setSaasBaseInfo(bean)
    }

}
