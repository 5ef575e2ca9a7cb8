/*
 * Bundles a paged worksheet row query, with every field passed as a string and a filter list that
 * may be null.
 */
package com.weldemex.zhishi.ui.main.viewmodel

data class InputFilterRowsBean(val appKey : String, val sign : String, val worksheetId : String, val viewId : String, val listType : String,
                               val pageSize : String, val pageIndex : String, val filters : List<InputFilterBean>?)
