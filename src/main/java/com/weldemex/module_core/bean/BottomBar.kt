package com.weldemex.module_core.bean

import java.io.Serializable

/**
 * Home page bottom bar settings; the app reads none of its fields.
 */
class BottomBar : Serializable
