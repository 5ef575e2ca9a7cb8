/*
 * Room queries over the lesson_entity table, mostly scoped to one user by userId. Several methods
 * default that id to the current user from UserUtils, and the default is read when the call is
 * made.
 */
package com.weldemex.module_core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.weldemex.module_core.database.entity.LessonEntity
import com.weldemex.module_core.utils.UserUtils

@Dao
interface LessonEntityDao {
    /**
     * A conflict on the primary key uid replaces the stored row, while lessonId is indexed but not
     * unique, so it never triggers replacement.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(list: List<LessonEntity>);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(lessonEntity: LessonEntity);

    @Query("SELECT * FROM lesson_entity WHERE userId = :userId")
    fun getAll(userId: String): List<LessonEntity>;

    @Query("SELECT * FROM lesson_entity WHERE userId = :userId AND courseId = :courseId")
    fun getLessonListByCourseId(
        courseId: String,
        userId: String = UserUtils.getInstance().userId
    ): List<LessonEntity>;

    @Query("SELECT * FROM lesson_entity where lessonId = :id AND userId = :userId")
    fun getLessonById(id: Int, userId: String = UserUtils.getInstance().userId): LessonEntity?;

    @Query("delete from lesson_entity where lessonId in(:ids) and userId = :userId")
    fun deleteByIds(ids: List<Int>, userId: String = UserUtils.getInstance().userId)

    /**
     * Returns the oldest-joined row whose status is not SUCCESS, so STOP and ERROR rows also
     * qualify. For example, rows joined at 50 with status 1 and at 100 with status 2 give the row
     * joined at 100.
     */
    @Query("select * from lesson_entity where downLoadStatus <> 1 and userId = :userId order by joinTime asc")
    fun getOneLessonForWait(userId: String = UserUtils.getInstance().userId): LessonEntity?

    @Query("select * from lesson_entity where userId = :userId group by courseId order by seq")
    fun getAllCourse(userId: String = UserUtils.getInstance().userId): List<LessonEntity>

    /**
     * seq is text, so the ordering compares strings and "10" sorts before "9".
     */
    @Query("select * from lesson_entity where downLoadStatus = 3 and userId = :userId order by seq")
    fun getLessonError(userId: String = UserUtils.getInstance().userId): List<LessonEntity>

    @Update
    fun update(lessonEntity: LessonEntity)

    /**
     * This has no userId filter, so it clears the rows of every user.
     */
    @Query("delete from lesson_entity")
    fun deleteAll()
}
