/*
 * Declares an empty class with no properties or methods, so it has only the default behavior every
 * Kotlin class inherits from Any.
 */
package com.weldemex.module_core.bean

class `JigouInfoBean$$ExternalSyntheticBackport0`
