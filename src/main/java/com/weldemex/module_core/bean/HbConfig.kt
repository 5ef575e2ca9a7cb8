/*
 * Immutable value holder for three strings (mode, rate and state), made Serializable so it can go
 * through Java serialization.
 */
package com.weldemex.module_core.bean

import java.io.Serializable

data class HbConfig(val mode: String,val rate: String,val state: String
):Serializable
