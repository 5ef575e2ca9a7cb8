/*
 * Tracks activities that callers register with addActivity, so code can get the top one, finish
 * one, every instance of a class, or all of them. getInstance lazily builds one shared instance,
 * and the stack itself is created on first use.
 */
package com.weldemex.module_common.app

import android.app.Activity
import java.util.Stack

class AppManager private constructor() {
    companion object{
        @Volatile
        private var instance: AppManager? = null
        fun getInstance(): AppManager {
            // The volatile read skips locking once the instance is set, and the second check
            // inside synchronized stops two threads from each building one.
            return instance ?: synchronized(this) {
                instance ?: AppManager().also { instance = it }
            }
        }
    }
    private val activityStack: Stack<Activity> by lazy {
        Stack()
    }

    fun addActivity(activity: Activity?) {
        activityStack.add(activity)
    }

    /**
     * lastElement throws NoSuchElementException on an empty stack instead of returning null, so
     * finishActivity() fails the same way.
     */
    fun currentActivity(): Activity? {
        return activityStack.lastElement()
    }

    fun finishActivity() {
        finishActivity(activityStack.lastElement())
    }

    /**
     * Removes the entry before finishing it, so the stack no longer holds it; a null argument does
     * nothing.
     */
    fun finishActivity(activity: Activity?) {
        activity?.let {
            activityStack.remove(activity)
            it.finish()
        }
    }

    fun finishActivity(cls: Class<*>) {
        val list: MutableList<Int> = ArrayList()
        var i = 0
        val size: Int = activityStack!!.size
        while (i < size) {
            if (activityStack!![i].javaClass == cls) {
                list.add(i)
            }
            i++
        }
        // Each finished activity is removed from the stack, shifting later indices down by one
        var j = 0
        // For matches at 1 and 3, the first finish slides the second match to 2, and k - j = 3 - 1
        // reaches it.
        for (k in list) {
            if (j > 0) {
                finishActivity(activityStack!![k - j])
            } else {
                finishActivity(activityStack!![k])
            }
            ++j
        }
        list.clear()
    }

    fun isHaveSomeActivity(cls: Class<*>): Boolean {
        return activityStack.any { it?.javaClass == cls }
    }

    /**
     * Entries are finished in place and the stack is emptied only once, afterwards.
     */
    fun finishAllActivity() {
        var i = 0
        val size: Int = activityStack!!.size
        while (i < size) {
            if (null != activityStack!![i]) {
                activityStack!![i].finish()
            }
            i++
        }
        activityStack!!.clear()
    }

    fun getActivitySize(): Int {
        return activityStack.size
    }
}
