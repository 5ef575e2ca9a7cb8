/*
 * Opens one shared Room database that holds downloaded lesson rows and hands out its lesson DAO.
 * Callers go through getInstance, which builds the database from the application context on first
 * use and caches it, so later calls get the same object. The builder logs create, open and
 * destructive-migration events and lets queries run on the main thread. It also registers the
 * 1-to-2 migration and drops and recreates the tables when a version change has no registered
 * migration.
 */
package com.weldemex.module_core.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.blankj.utilcode.util.LogUtils
import com.weldemex.module_core.database.dao.LessonEntityDao
import com.weldemex.module_core.database.entity.LessonEntity

@Database(
    entities = [LessonEntity::class],
    version = 1,
    exportSchema = true
)
abstract class CourseDownloadDatabase : RoomDatabase() {
    abstract fun lessonEntityDao(): LessonEntityDao

    companion object {
        const val TAG = "CourseDownloadDatabase"

        /**
         * Volatile so that a reference written inside the synchronized block is seen by threads
         * that read it outside the lock.
         */
        @Volatile
        private var INSTANCE: CourseDownloadDatabase? = null

        /**
         * Double-checked: the unlocked read skips locking once the database is built, and the
         * second check inside the lock stops two threads from each building one.
         */
        fun getInstance(context: Context): CourseDownloadDatabase {
            return INSTANCE ?: synchronized(this) {
                return@synchronized INSTANCE
                    ?: buildDataBase(context).also { INSTANCE = it }
            }
        }

        private fun buildDataBase(context: Context): CourseDownloadDatabase {
            return Room.databaseBuilder(
                context.applicationContext,
                CourseDownloadDatabase::class.java,
                "course_download_table"
            ).addCallback(object : RoomDatabase.Callback() {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    super.onCreate(db)
                    LogUtils.d(TAG, "onCreate")
                }

                override fun onOpen(db: SupportSQLiteDatabase) {
                    super.onOpen(db)
                    LogUtils.d(TAG, "onOpen")
                }

                override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
                    super.onDestructiveMigration(db)
                    LogUtils.d(TAG, "onDestructiveMigration")
                }
            })
                .allowMainThreadQueries()
                .addMigrations(migration1_2)
                .fallbackToDestructiveMigration().build()
        }

        private var migration1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                //数据库变更在这里进行
            }
        }
    }
}
