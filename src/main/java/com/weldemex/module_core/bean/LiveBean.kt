package com.weldemex.module_core.bean

import java.io.Serializable

/**
 * @Description: 直播信息
 */
data class LiveBean(
    val zlive: ZLive,
    val playback: Playback?,
    val zLiveProfile: ZLiveProfile?,
) : Serializable
