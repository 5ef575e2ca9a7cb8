/*
 * Builds a BaseActivity subclass through Robolectric's full lifecycle and checks two things. The
 * hooks run in a fixed order, and the activity's content view is the root of its inflated binding.
 */
package com.weldemex.module_common.base

import android.os.Bundle
import com.weldemex.module_common.databinding.LineControllerViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.weldemex.testing.TestBaseApplication

@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class BaseActivityTest {

    /**
     * Each hook appends its name. `initView` also reads a view from the binding, which proves
     * `mBinding` is inflated before `initView` runs.
     */
    class HookActivity : BaseActivity<LineControllerViewBinding>() {
        val calls = mutableListOf<String>()
        override fun setStatusBar() { calls += "setStatusBar" }
        override fun initView(savedInstanceState: Bundle?) { calls += "initView:" + mBinding.sw.javaClass.simpleName }
        override fun initListener() { calls += "initListener" }
        override fun initObserve() { calls += "initObserve" }
        override fun initBus() { calls += "initBus" }
        override fun initData() { calls += "initData" }
    }

    @Test
    fun inflatesItsBindingThenRunsTheHooksInOrder() {
        val activity = Robolectric.buildActivity(HookActivity::class.java).setup().get()
        // The expected order is status bar, view, listeners, observers, bus, data, with `initView`
        // seeing the binding's Switch.
        assertEquals(listOf("setStatusBar", "initView:Switch", "initListener", "initObserve", "initBus", "initData"), activity.calls)
        // The binding's root is the first child of the content frame, so the activity's content
        // was set from the binding.
        assertSame(activity.mBinding.root, activity.findViewById<android.view.View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) })
    }
}
