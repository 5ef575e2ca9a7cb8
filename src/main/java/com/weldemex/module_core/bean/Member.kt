package com.weldemex.module_core.bean

/**
 * The user's membership in a live room; the app reads none of its fields.
 */
class Member
