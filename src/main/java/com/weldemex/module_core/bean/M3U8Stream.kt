/*
 * Describes one M3U8 stream by bandwidth, name and url, all defaulted.
 */
package com.weldemex.module_core.bean

data class M3U8Stream(
    var bandwidth: Long = 0,
    var name: String = "",
    var url: String = ""
) {
    /**
     * Replaces the data-class default string form with this custom layout.
     */
    override fun toString(): String {
        return "M3U8Stream{" +
                "bandwidth=" + bandwidth +
                ", name='" + name +
                ", url='" + url +
                '}'
    }
}
