/*
 * An exception type that only carries a message, passed straight to Exception.
 */
package com.aliyun.svideo.common.utils

class CustomException(errorString: String) : Exception(errorString)
