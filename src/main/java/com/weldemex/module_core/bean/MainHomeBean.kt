/*
 * Bundles the home-screen sections into one Serializable object; every list except banner may be
 * null, so callers must check before use.
 */
package com.weldemex.module_core.bean

import java.io.Serializable

data class MainHomeBean(
    val ad: MainHomeAd?,
    val boardCourses: List<BoardCourse>?,
    val bottomBar: BottomBar?,
    val categoryCourseList: List<CategoryCourse>?,
    val categorys: List<CategoryXX>?,
    val liveList: List<MainHomeAdLive>?,
    val banner: List<BannerBean>,
    val isShowLive:String?
):Serializable
