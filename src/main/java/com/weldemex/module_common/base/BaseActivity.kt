package com.weldemex.module_common.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.weldemex.module_common.app.AppManager
import com.weldemex.module_common.databinding.CustomProgressDialogViewBinding
import com.weldemex.module_common.event.Message
import java.lang.reflect.ParameterizedType

/**
 * Base activity: inflates VB by reflection, then runs setStatusBar, initView, initListener,
 * initObserve, initBus and initData in that order.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var mBinding: VB

    val mContext: AppCompatActivity
        get() = this

    private var loadingDialog: LoadingDialog? = null

    /** Not used: the layout comes from the binding class. */
    open fun getLayoutId(): Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = findBindingClass(javaClass).getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
        (mBinding as? ViewDataBinding)?.lifecycleOwner = this
        setContentView(mBinding.root)
        AppManager.getInstance().addActivity(this)
        setStatusBar()
        initView(savedInstanceState)
        initListener()
        initObserve()
        initBus()
        initData()
    }

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initListener()

    abstract fun initData()

    open fun initObserve() {}

    open fun initBus() {}

    /** White status bar with dark text. */
    open fun setStatusBar() {
        ImmersionBar.with(this).statusBarColor(android.R.color.white)
            .statusBarDarkFont(true).fitsSystemWindows(true).init()
    }

    /** Called with each Message the ViewModel posts to defUI.msgEvent. */
    open fun handleEvent(msg: Message) {}

    open fun showLoading(text: String) {
        if (isFinishing) return
        (loadingDialog ?: LoadingDialog(this).also { loadingDialog = it }).show(text)
    }

    open fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    override fun onDestroy() {
        dismissLoading()
        loadingDialog = null
        // AppManager can only remove by finishing, so a recreated activity (not finishing) stays.
        if (isFinishing) AppManager.getInstance().finishActivity(this)
        super.onDestroy()
    }
}

/**
 * The ViewBinding class among the generic superclass arguments, searched from [cls] upwards.
 */
internal fun findBindingClass(cls: Class<*>): Class<*> {
    var c: Class<*>? = cls
    while (c != null) {
        val type = c.genericSuperclass
        if (type is ParameterizedType) {
            type.actualTypeArguments.firstOrNull { it is Class<*> && ViewBinding::class.java.isAssignableFrom(it) }
                ?.let { return it as Class<*> }
        }
        c = c.superclass
    }
    throw IllegalStateException("No ViewBinding type argument found for ${cls.name}")
}

/**
 * Progress dialog on custom_progress_dialog_view, shared by BaseActivity and BaseFragment.
 */
internal class LoadingDialog(context: Context) : Dialog(context) {
    private val binding = CustomProgressDialogViewBinding.inflate(LayoutInflater.from(context))

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun show(text: String) {
        binding.tvTip.text = text
        if (!isShowing) show()
    }
}
