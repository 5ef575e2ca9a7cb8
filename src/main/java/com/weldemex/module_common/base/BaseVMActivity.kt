/*
 * Activity base that builds its ViewModel from the concrete class's first generic argument, then
 * registers it as a lifecycle observer and subscribes to its defUI events, all before
 * super.onCreate so later setup can use viewModel.
 */
package com.weldemex.module_common.base

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class BaseVMActivity<VM : BaseViewModel, VB : ViewBinding> : BaseActivity<VB>() {
    lateinit var viewModel: VM
        protected set

    /**
     * 注册默认UI事件观察
     */
    private fun registerDefUIChange() {
        viewModel.defUI.showDialog.observe(this) {
            // Throws if a null value is posted.
            showLoading(it!!)
        }
        viewModel.defUI.dismissDialog.observe(this) {
            dismissLoading()
        }
        viewModel.defUI.msgEvent.observe(this) {
            handleEvent(it!!)
        }
        viewModel.defUI.dismissRefreshAndLoad.observe(this){
            finishRefreshAndLoad()
        }
    }

    /**
     * 创建ViewModel
     */
    private fun createViewModel() {
        val type: Type? = javaClass.genericSuperclass
        // A direct superclass without type arguments leaves viewModel unset, so the let below
        // throws UninitializedPropertyAccessException.
        if (type is ParameterizedType) {
            val types = type.actualTypeArguments
            val tp = types[0]
            val cls = tp as Class<VM>
            viewModel = ViewModelProvider(viewModelStore,defaultViewModelProviderFactory).get(cls)
        }
    }

    /**
     * Runs on each dismissRefreshAndLoad event; subclasses override it.
     */
    open fun finishRefreshAndLoad() {
        //空实现
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        createViewModel()
        viewModel.let { lifecycle.addObserver(it) }
        registerDefUIChange()
        super.onCreate(savedInstanceState)
    }


}
