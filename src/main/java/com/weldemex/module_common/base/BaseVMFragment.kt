/*
 * Fragment counterpart of the activity base, run in onViewCreated: it resolves a ViewModel scoped
 * to this fragment, adds it as an observer of the fragment lifecycle and binds defUI events to the
 * view lifecycle before super.onViewCreated.
 */
package com.weldemex.module_common.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class BaseVMFragment<VM : BaseViewModel, VB :ViewBinding> : BaseFragment<VB>() {
    /**
     * baseVM
     */
    lateinit var viewModel: VM
        protected set

    /**
     * 注册默认UI事件观察
     */
    private fun registerDefUIChange() {
        // viewLifecycleOwner drops these observers when the view is destroyed, so a recreated view
        // does not collect duplicates.
        viewModel.defUI.showDialog.observe(viewLifecycleOwner) {
            showLoading()
        }
        viewModel.defUI.dismissDialog.observe(viewLifecycleOwner) {
            dismissLoading()
        }
        viewModel.defUI.msgEvent.observe(viewLifecycleOwner) {
            handleEvent(it!!)
        }
        viewModel.defUI.dismissRefreshAndLoad.observe(viewLifecycleOwner){
            finishRefreshAndLoad()
        }
    }

    open fun finishRefreshAndLoad(){
        //空实现
    }

    /**
     * 创建ViewModel
     */
    private fun createViewModel() {
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            // Falls back to BaseViewModel when the first argument is not a plain Class, such as a
            // parameterized type.
            val modelClass: Class<VM> = type.actualTypeArguments[0] as? Class<VM>
                ?: BaseViewModel::class.java as Class<VM>
            viewModel = ViewModelProvider(this)[modelClass]
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        createViewModel()
        viewModel.let { lifecycle.addObserver(it) }
        registerDefUIChange()


        super.onViewCreated(view, savedInstanceState)
    }
}
