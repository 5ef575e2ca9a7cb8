/*
 * All three fields may be null, and the entry implements Serializable so it can be serialized
 * whole.
 */
package com.weldemex.module_core.bean

import java.io.Serializable

data class BannerBean(
    val url:String?,//图片链接
    val action:String?,//跳转类型
    val params:String?//参数源
):Serializable
