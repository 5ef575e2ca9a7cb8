/* Stand-in for the Aliyun player-UI module (not served): reads an ISO-8601 UTC expiration time. */
package com.aliyun.player.alivcplayerexpand.util;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class TimeFormater {
    /** Seconds since the epoch of e.g. "2024-06-01T12:00:00Z"; 0 for an empty or unreadable time. */
    public static long getExpirationInGMTFormat(String time) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            return f.parse(time).getTime() / 1000;
        } catch (Exception e) {
            return 0;
        }
    }
}
