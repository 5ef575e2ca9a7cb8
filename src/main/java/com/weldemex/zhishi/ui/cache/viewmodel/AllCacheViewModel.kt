/*
 * Holds a course id and an edit-mode flag, observable as LiveData, that starts false.
 */
package com.weldemex.zhishi.ui.cache.viewmodel

import androidx.lifecycle.MutableLiveData
import com.weldemex.module_common.base.BaseViewModel

class AllCacheViewModel:BaseViewModel() {
    var courseId = ""
    val isEdit = MutableLiveData(false)
}
