/*
 * Gives callers the lesson DAO without a Context by passing the stored application to the shared
 * database instance.
 */
package com.weldemex.module_core.database

import com.weldemex.module_common.app.AppContext
import com.weldemex.module_core.database.dao.LessonEntityDao

object DataBaseUtil {
    fun getLessonEntityDao(): LessonEntityDao {
        return CourseDownloadDatabase.getInstance(AppContext.mApplication)
            .lessonEntityDao()
    }

    /**
     * The DAO is fetched again on each read, and the JVM name lets Java call lessonEntityDao().
     */
    val lessonEntityDao: LessonEntityDao @JvmName("lessonEntityDao") get() = getLessonEntityDao()
}
