/*
 * Loads the bundled D-DINExp-Bold.otf font from the app assets, creating a new Typeface on each
 * call.
 */
package com.weldemex.module_core.helper

import android.content.Context
import android.graphics.Typeface

/**
 *  类描述：设置自定义字体工具类
 */
class TypeFaceHelper {

    /**
     * 获取自定义字体
     */
    fun getTypeFace(mContent: Context): Typeface {
        return Typeface.createFromAsset(mContent.assets, "D-DINExp-Bold.otf")
    }

}
