/*
 * Inflates the cached-lesson row layout, builds its binding by hand, binds one lesson, and checks
 * both an expression-written title and an id-found view.
 */
package com.weldemex.zhishi.databinding

import android.view.LayoutInflater
import com.weldemex.module_core.database.entity.LessonEntity
import com.weldemex.zhishi.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The plain layouts carry what the *BindingImpl classes read: the root's `layout/<name>_0` tag, a
 * `binding_N` tag on each view an expression writes, ids for the rest. Until the app mapper is built
 * the Impl is made directly, as the mapper does.
 */
@RunWith(RobolectricTestRunner::class)
class DataBindingLayoutTest {
    @Test
    fun lessonRowShowsTheBoundLessonName() {
        val view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.item_lesson_in_cache, null)
        assertEquals("layout/item_lesson_in_cache_0", view.tag)
        val binding = ItemLessonInCacheBindingImpl(null, view)
        // Only the name argument is asserted below; the other values just fill the constructor.
        binding.itemData = LessonEntity(0, 7, "u1", 0L, "", "", "", "v7", "", 0, 40, 0L, "第一课 焊接安全", "1", "c1", "焊接", "", "")
        // executePendingBindings applies the variable at once instead of on the next frame, so the
        // title can be read immediately.
        binding.executePendingBindings()
        assertEquals("第一课 焊接安全", binding.tvTitle.text.toString())
        // assertSame requires the binding to hold the very view from the inflated tree, looked up
        // by id.
        assertSame(view.findViewById(R.id.tvProgress), binding.tvProgress)
    }
}
