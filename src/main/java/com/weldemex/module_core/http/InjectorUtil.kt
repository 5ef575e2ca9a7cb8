/*
 * Gives one access point to the four repositories, and each getter returns that repository's
 * getInstance(). The home and jigou properties call the same getters under fixed JVM names, so
 * Java callers see homeRepository() and jigouRepository().
 */
package com.weldemex.module_core.http

import com.weldemex.module_core.http.repository.HomeRepository
import com.weldemex.module_core.http.repository.JigouRepository
import com.weldemex.module_core.http.repository.LoginRepository
import com.weldemex.module_core.http.repository.OnlineRepository

object InjectorUtil {
    fun getHomeRepository(): HomeRepository {
        return HomeRepository.getInstance()
    }

    // Property form, as some callers read it.
    val homeRepository: HomeRepository @JvmName("homeRepository") get() = getHomeRepository()

    fun getLoginRepository(): LoginRepository {
        return LoginRepository.getInstance()
    }
    fun getJigouRepository(): JigouRepository {
        return JigouRepository.getInstance()
    }
    val jigouRepository: JigouRepository @JvmName("jigouRepository") get() = getJigouRepository()
    fun getOnlineRepository(): OnlineRepository {
        return OnlineRepository.getInstance()
    }
}
