/*
 * Builds a new CourseWareFragment on each invocation, usable wherever a function returning the
 * fragment is expected.
 */
package com.weldemex.zhishi.ui.course

import com.weldemex.zhishi.ui.course.fragment.CourseWareFragment

/**
 * Creator of [CourseWareFragment]
 */
private object CourseWareFragmentCreator : () -> CourseWareFragment {

    override fun invoke(): CourseWareFragment = CourseWareFragment()

}
