package com.weldemex.testing

import com.weldemex.module_common.base.BaseApplication

/**
 * BaseApplication.onTerminate ends the process, which Android never calls on a device but Robolectric
 * calls after every test: the test applications keep everything else and skip only that exit.
 */
class TestBaseApplication : BaseApplication() {
    override fun onTerminate() {}
}
