/*
 * Holds process-wide references to the application and a main-thread Handler, which init fills in
 * from BaseApplication.onCreate.
 */
package com.weldemex.module_common.app

import android.os.Handler
import android.os.Looper
import com.weldemex.module_common.base.BaseApplication

object AppContext {
    lateinit var mApplication: BaseApplication
    lateinit var mainHandler: Handler
    /**
     * Defaults to false and the getter returns the stored value unchanged.
     */
    var isDebug:Boolean=false
        get() {
            if (field) {
                return true
            }
            return false
        }
    /**
     * Must run before either lateinit field is read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    fun init(application: BaseApplication) {
        mApplication=application
        mainHandler=Handler(Looper.getMainLooper())
    }
}
