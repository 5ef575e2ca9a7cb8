/*
 * Serializable pair of a download id and its progress value.
 */
package com.weldemex.module_core.bean

import java.io.Serializable

data class DownloadMessageBean(var id: Int, var progress: Int):Serializable
