package com.weldemex.module_common.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.weldemex.module_common.event.Message

/**
 * Base fragment: inflates VB by reflection in onCreateView, runs initView, initListener,
 * initObserve and initBus in onViewCreated, and lazyLoadData on the first onResume of each view.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    lateinit var mBinding: VB

    /** The host activity, set in onAttach. */
    lateinit var mContext: AppCompatActivity

    private var loadingDialog: LoadingDialog? = null
    private var isLoaded = false

    /** Not used: the layout comes from the binding class. */
    open fun getLayoutId(): Int = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = requireActivity() as AppCompatActivity
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = findBindingClass(javaClass)
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as VB
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (mBinding as? ViewDataBinding)?.lifecycleOwner = viewLifecycleOwner
        initView(savedInstanceState)
        initListener()
        initObserve()
        initBus()
    }

    override fun onResume() {
        super.onResume()
        if (!isLoaded) {
            isLoaded = true
            lazyLoadData()
        }
    }

    override fun onDestroyView() {
        dismissLoading()
        loadingDialog = null
        isLoaded = false
        super.onDestroyView()
    }

    open fun initView(savedInstanceState: Bundle?) {}

    open fun initListener() {}

    open fun initObserve() {}

    open fun initBus() {}

    /** Loads the first data, once per view, when the fragment first resumes. */
    open fun lazyLoadData() {}

    /** Called with each Message the ViewModel posts to defUI.msgEvent. */
    open fun handleEvent(msg: Message) {}

    open fun showLoading(text: String = "加载中...") {
        val activity = activity ?: return
        if (activity.isFinishing) return
        (loadingDialog ?: LoadingDialog(activity).also { loadingDialog = it }).show(text)
    }

    open fun dismissLoading() {
        loadingDialog?.dismiss()
    }
}
