/*
 * Inflates its row layout into itself and sets it up once from XML attributes. After that, its
 * methods can change only the switch state, the switch listener and the content text.
 */
package com.weldemex.module_core.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import com.weldemex.module_common.databinding.LineControllerViewBinding
import com.weldemex.module_core.R

/**
 * A settings row: title, content text, and an arrow or a switch; top and bottom lines on demand.
 */
class LineControllerView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val binding = LineControllerViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.LineControllerView)
        binding.tvTitle.text = a.getString(R.styleable.LineControllerView_lcv_title)
        binding.tvContent.text = a.getString(R.styleable.LineControllerView_lcv_content)
        // A switch row never shows the arrow, whatever lcv_arrow says; without lcv_switch the
        // arrow shows unless lcv_arrow is false.
        val isSwitch = a.getBoolean(R.styleable.LineControllerView_lcv_switch, false)
        binding.sw.visibility = if (isSwitch) View.VISIBLE else View.GONE
        binding.ivArrow.visibility = if (!isSwitch && a.getBoolean(R.styleable.LineControllerView_lcv_arrow, true)) View.VISIBLE else View.GONE
        // By default the top line is hidden and the bottom line shown.
        binding.viewTop.visibility = if (a.getBoolean(R.styleable.LineControllerView_lcv_top_line, false)) View.VISIBLE else View.GONE
        binding.viewBottom.visibility = if (a.getBoolean(R.styleable.LineControllerView_lcv_bottom_line, true)) View.VISIBLE else View.GONE
        // The TypedArray must be recycled after use, and every attribute has already been read by
        // this point.
        a.recycle()
    }

    fun setChecked(checked: Boolean) {
        // Like any CompoundButton change, this fires the check listener if the state actually
        // changes.
        binding.sw.isChecked = checked
    }

    fun setCheckListener(listener: CompoundButton.OnCheckedChangeListener) = binding.sw.setOnCheckedChangeListener(listener)

    fun setContent(content: String) {
        binding.tvContent.text = content
    }

    fun getContent(): String = binding.tvContent.text.toString()
}
