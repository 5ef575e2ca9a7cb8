/*
 * Centres its text on both axes. The init block runs after the AppCompatTextView constructor has
 * read the layout attributes, so this gravity replaces any gravity given in XML.
 */
package com.weldemex.module_core.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text icon (a glyph or a short word) centred in its bounds, used for the player screens' buttons.
 */
class WeldeMexNewIconView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        gravity = Gravity.CENTER
    }
}
