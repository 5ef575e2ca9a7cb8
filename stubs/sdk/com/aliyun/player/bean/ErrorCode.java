package com.aliyun.player.bean;

/** Stand-in for the Aliyun player SDK's error codes (not served). */
public enum ErrorCode {
    ERROR_UNKNOWN(0x20000000);

    private final int value;

    ErrorCode(int value) { this.value = value; }

    public int getValue() { return value; }
}
