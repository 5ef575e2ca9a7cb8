/*
 * Companion-only helpers for the video player. The play-speed index lives in preferences and is
 * copied into and out of a Bundle when the screen is recreated. Playlists take two steps:
 * downloadM3U8File writes a cached copy with every URI line made absolute, then
 * getM3U8StreamListFromPath parses that copy and prefixes a given parent to any URI that is still
 * relative.
 */
package com.weldemex.module_core.utils

import android.content.ContentResolver
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import com.aliyun.player.nativeclass.CacheConfig
import com.weldemex.module_common.utils.AsShardPreUtils
import com.weldemex.module_core.bean.M3U8Stream
import com.weldemex.module_core.view.ZSRateSettingView
import java.io.File
import java.net.URL

/**
 * Player helpers: device quirks, screen brightness, play speed setting, cache settings and HLS
 * master playlists (downloaded with their stream URIs made absolute, then read back as streams).
 */
class VideoUtils {
    companion object {
        private const val AS_PLAY_RATE = "AS_PLAY_RATE"

        /** Phones whose video surface breaks under the app's translucent player theme. */
        fun isStrangePhone(): Boolean = Build.DEVICE.lowercase() in setOf("mx5", "redmi note2", "z00a_1", "hwh60-l02", "hermes")
                || ("V4".equals(Build.DEVICE, true) && "Meitu".equals(Build.MANUFACTURER, true))
                || ("m1metal".equals(Build.DEVICE, true) && "Meizu".equals(Build.MANUFACTURER, true))

        /**
         * A property twin of isStrangePhone. The JvmName keeps its Java getter from clashing with
         * the function of the same name.
         */
        val isStrangePhone: Boolean @JvmName("isStrangePhoneValue") get() = isStrangePhone()

        fun onSaveInstanceState(outState: Bundle) {
            outState.putInt(AS_PLAY_RATE, getDefaultRateSetting(null))
        }

        fun restoreSaveInstance(savedInstanceState: Bundle?) {
            savedInstanceState?.takeIf { it.containsKey(AS_PLAY_RATE) }?.let { setDefaultRateSetting(it.getInt(AS_PLAY_RATE)) }
        }

        /** Switches automatic brightness off so the player's brightness gesture holds; needs WRITE_SETTINGS. */
        fun setManualBright(resolver: ContentResolver) {
            try {
                // Without the permission the write throws, the exception is ignored, and the
                // brightness mode stays as it was.
                Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL)
            } catch (ignored: SecurityException) {
            }
        }

        /** The system brightness as a percentage (0-100). */
        fun getCurrentBrightValue(resolver: ContentResolver): Int =
            Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 255) * 100 / 255

        fun initCacheConfig(context: Context): CacheConfig = CacheConfig().apply {
            mEnable = true
            mMaxDurationS = 100
            mMaxSizeMB = 200
            mDir = File(context.cacheDir, "player_cache").absolutePath
        }

        /** The saved index into ZSRateSettingView.RATE_ARRAY (1.0 by default). */
        fun getDefaultRateSetting(context: Context?): Int =
            AsShardPreUtils.getInstant().getIntPreferenceByParamName(AS_PLAY_RATE, ZSRateSettingView.RATE_ARRAY.indexOf("1.0"))

        fun setDefaultRateSetting(index: Int) {
            AsShardPreUtils.getInstant().setIntPreference(AS_PLAY_RATE, index)
        }

        /**
         * index must lie within RATE_ARRAY or the lookup throws, and the entry must parse as a
         * float.
         */
        fun getRate(index: Int): Float = ZSRateSettingView.RATE_ARRAY[index].toFloat()

        /** Downloads a playlist (call off the main thread); returns the local copy's path, or null. */
        fun downloadM3U8File(context: Context, url: String): String? = try {
            val base = URL(url)
            // Every non-blank line that is not a tag is a URI, and URL(base, it) resolves it
            // against the playlist's own URL; e.g. a relative low/index.m3u8 gains the playlist's
            // scheme, host and directory.
            val text = base.readText().lines().joinToString("\n") {
                if (it.isBlank() || it.startsWith("#")) it else URL(base, it.trim()).toString()
            }
            // The file name is the URL's hashCode, so downloading the same URL again overwrites
            // the earlier copy, and two URLs with equal hashes share one file.
            File(File(context.cacheDir, "m3u8").apply { mkdirs() }, "${url.hashCode()}.m3u8")
                .apply { writeText(text) }.absolutePath
        } catch (e: Exception) {
            null
        }

        fun getParent(path: String): String = path.substringBeforeLast('/', "")

        /** The variant streams of a master playlist, named by NAME (else RESOLUTION, else bandwidth). */
        fun getM3U8StreamListFromPath(parent: String, path: String): List<M3U8Stream>? {
            // A missing file returns null, while a file with no stream tags returns an empty list.
            val lines = File(path).takeIf { it.exists() }?.readLines() ?: return null
            val streams = ArrayList<M3U8Stream>()
            lines.forEachIndexed { i, line ->
                if (!line.startsWith("#EXT-X-STREAM-INF:")) return@forEachIndexed
                // The URI is the first later line that is neither blank nor a tag; a stream tag
                // with no such line after it is skipped.
                val uri = lines.drop(i + 1).firstOrNull { it.isNotBlank() && !it.startsWith("#") } ?: return@forEachIndexed
                // The lookbehind stops BANDWIDTH from matching inside AVERAGE-BANDWIDTH. Values
                // may be quoted, and a comma or quote ends them.
                val attr = { key: String -> Regex("(?<![-A-Z])$key=\"?([^\",]*)").find(line)?.groupValues?.get(1) }
                val bandwidth = attr("BANDWIDTH")?.toLongOrNull() ?: 0
                // A relative URI is joined to parent with a slash, while one containing :// passes
                // unchanged. A missing or unparsable bandwidth counts as 0.
                streams += M3U8Stream(bandwidth, attr("NAME") ?: attr("RESOLUTION") ?: bandwidth.toString(),
                    if (uri.contains("://")) uri else "$parent/$uri")
            }
            return streams
        }
    }
}
