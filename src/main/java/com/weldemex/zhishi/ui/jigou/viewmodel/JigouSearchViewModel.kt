/*
 * Holds observable search state: an optional jump bean, a haveHis flag with no initial value, and
 * searchText starting empty.
 */
package com.weldemex.zhishi.ui.jigou.viewmodel

import androidx.lifecycle.MutableLiveData
import com.weldemex.module_common.base.BaseViewModel
import com.weldemex.zhishi.ui.jigou.bean.JigouSearchJumpBean

class JigouSearchViewModel : BaseViewModel() {
    var mJigouSearchJumpBean:JigouSearchJumpBean? =null
    val haveHis = MutableLiveData<Boolean>()
    val searchText = MutableLiveData("")
}
