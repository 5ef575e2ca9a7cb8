/*
 * Models the outcome of loading a retry summary: Success may carry null data, while Error carries
 * nothing.
 */
package com.weldemex.zhishi.ui.main.viewmodel

import com.weldemex.module_core.bean.RecordTaskRetrySummaryData

sealed interface RetryRecordTaskSummaryState {

    data class Success(val data: RecordTaskRetrySummaryData?) : RetryRecordTaskSummaryState

    object Error : RetryRecordTaskSummaryState
}
