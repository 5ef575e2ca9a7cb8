package com.weldemex.module_common.base

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldemex.module_common.app.MVVMLin
import com.weldemex.module_common.event.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Base ViewModel: UI events observed by BaseVMActivity/BaseVMFragment, and [launch] for requests.
 */
open class BaseViewModel : ViewModel(), LifecycleObserver {

    val defUI: UIChange by lazy { UIChange() }

    /**
     * Runs [block] in viewModelScope; an uncaught failure is logged and toasted by
     * MVVMLin.netException.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(MVVMLin.netException) { block() }

    /** Events the screen reacts to; posted from any thread. */
    class UIChange {
        /** Loading text to show. */
        val showDialog = MutableLiveData<String>()
        val dismissDialog = MutableLiveData<Unit>()
        val msgEvent = MutableLiveData<Message>()
        /** Ends pull-to-refresh and load-more on the screen. */
        val dismissRefreshAndLoad = MutableLiveData<Unit>()
    }
}
