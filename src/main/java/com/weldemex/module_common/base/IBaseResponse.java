package com.weldemex.module_common.base;

/**
 * Common shape of a server response. Java on purpose: data() is platform-typed, so implementers
 * may declare it as T or T? and callers read it without a null check.
 */
public interface IBaseResponse<T> {
    T data();

    boolean isSuccess();

    int code();

    String msg();

    String error();
}
