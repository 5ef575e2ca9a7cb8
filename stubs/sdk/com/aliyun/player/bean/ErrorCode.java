/* Stand-in for the Aliyun player SDK (not served): error codes of the player and the downloader. */
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_UNKNOWN(0x20000000), ERROR_LOADING_TIMEOUT(0x20030001), ERROR_SERVER_POP_UNKNOWN(0x20010001), ERROR_NETWORK_HTTP_404(0x20030004),
    DOWNLOAD_ERROR_URL_CANNOT_REACH(0x20060001), DOWNLOAD_ERROR_NET_ERROR(0x20060002);

    private final int value;

    ErrorCode(int value) { this.value = value; }

    public int getValue() { return value; }
}
