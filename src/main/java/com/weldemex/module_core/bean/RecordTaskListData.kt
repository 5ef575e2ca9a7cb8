/*
 * Holds one page of record tasks; Gson reads total from "total" or "total_count" and list from
 * "list" or "task_infos", and page defaults to 1, page_size to 20.
 */
package com.weldemex.module_core.bean

import com.google.gson.annotations.SerializedName

data class RecordTaskListData(
    @SerializedName(value = "total", alternate = ["total_count"])
    val total: Int = 0,
    val page: Int = 1,
    val page_size: Int = 20,
    val total_pages: Int = 0,
    @SerializedName(value = "list", alternate = ["task_infos"])
    val list: List<RecordTaskListItem> = emptyList()
)
