package com.weldemex.module_core.bean

/**
 * A live room's watch settings; the app reads none of its fields.
 */
class WatchSetting
