/*
 * Shows a bottom dialog for picking one category from the list it is given, with an extra first
 * entry that is checked when no given category is. initViews builds the entries and packs them
 * into rows of two or three copied entries, and the adapter draws each row in a two-slot or
 * three-slot layout. Tapping a slot unchecks every entry in every row, checks the tapped copy,
 * hands that copy to callBack and dismisses the dialog. The objects in categoryList are never
 * changed, because rows hold copies.
 */
package com.weldemex.zhishi.ui.jigou.dialog

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldemex.module_common.extend.hide
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.module_common.extend.show
import com.weldemex.module_core.bean.JigouInfoCategory
import com.weldemex.zhishi.R
import com.weldemex.zhishi.databinding.DialogChoiceCourseTypeBinding

class ChoiceCourseTypeDialog(var mContext: Context, var categoryList: List<JigouInfoCategory>?, var callBack: (JigouInfoCategory) -> Unit) :
    AlertDialog(mContext) {

    /**
     * Inflated lazily, on its first use in onCreate, and then reused.
     */
    private val mBinding by lazy { DialogChoiceCourseTypeBinding.inflate(LayoutInflater.from(mContext)) }
    /**
     * Each adapter item is one row of one to three entries, as produced by initViews.
     */
    private val mAdapter = object : BaseQuickAdapter<ArrayList<JigouInfoCategory>, BaseViewHolder>(R.layout.item_choice_course_type) {
        override fun convert(holder: BaseViewHolder, item: ArrayList<JigouInfoCategory>) {
            val cl2 = holder.getView<ConstraintLayout>(R.id.cl2)
            val cl3 = holder.getView<ConstraintLayout>(R.id.cl3)
            val tvText2_1 = holder.getView<TextView>(R.id.tvText2_1)
            val tvText2_2 = holder.getView<TextView>(R.id.tvText2_2)
            val tvText3_1 = holder.getView<TextView>(R.id.tvText3_1)
            val tvText3_2 = holder.getView<TextView>(R.id.tvText3_2)
            val tvText3_3 = holder.getView<TextView>(R.id.tvText3_3)

            // Views are recycled, and an earlier bind may have hidden tvText2_2, so every slot is
            // made visible before this row hides what it does not need.
            tvText2_1.show()
            tvText2_2.show()
            tvText3_1.show()
            tvText3_2.show()
            tvText3_3.show()

            // Grouping only produces rows of one, two or three entries, so the else branch always
            // gets exactly three.
            when (item.size) {
                1 -> {
                    // A single entry occurs only as a trailing leftover row, so it uses the
                    // two-slot layout with its second slot hidden.
                    cl2.show()
                    cl3.hide()
                    tvText2_2.hide()

                    val ja = item[0]
                    tvText2_1.text = ja.name
                    setCheckStyle(tvText2_1, ja.isCheck)
                }

                2 -> {
                    cl2.show()
                    cl3.hide()

                    val ja1 = item[0]
                    tvText2_1.text = ja1.name
                    setCheckStyle(tvText2_1, ja1.isCheck)

                    val ja2 = item[1]
                    tvText2_2.text = ja2.name
                    setCheckStyle(tvText2_2, ja2.isCheck)
                }

                else -> {
                    cl3.show()
                    cl2.hide()

                    val ja1 = item[0]
                    tvText3_1.text = ja1.name
                    setCheckStyle(tvText3_1, ja1.isCheck)

                    val ja2 = item[1]
                    tvText3_2.text = ja2.name
                    setCheckStyle(tvText3_2, ja2.isCheck)

                    val ja3 = item[2]
                    tvText3_3.text = ja3.name
                    setCheckStyle(tvText3_3, ja3.isCheck)
                }
            }

            // Listeners are bound on every slot at each bind, and each one uses the index of its
            // own slot within this row.
            tvText2_1.setOnClickFastListener {
                setAllUncheck()
                item[0].isCheck = true
                callBack(item[0])
                dismiss()
            }

            tvText2_2.setOnClickFastListener {
                setAllUncheck()
                item[1].isCheck = true
                callBack(item[1])
                dismiss()
            }

            tvText3_1.setOnClickFastListener {
                setAllUncheck()
                item[0].isCheck = true
                callBack(item[0])
                dismiss()
            }

            tvText3_2.setOnClickFastListener {
                setAllUncheck()
                item[1].isCheck = true
                callBack(item[1])
                dismiss()
            }

            tvText3_3.setOnClickFastListener {
                setAllUncheck()
                item[2].isCheck = true
                callBack(item[2])
                dismiss()
            }
        }

        // Clears the checks across all rows, not only this row, so at most one entry stays
        // checked. The views are not rebound because the dialog is dismissed right after.
        fun setAllUncheck() {
            data.forEach {
                it.forEach {
                    it.isCheck = false
                }
            }
        }

        // A checked slot gets the highlighted background, the accent colour and bold text. An
        // unchecked slot gets the plain background, dark text and normal weight.
        fun setCheckStyle(textView: TextView, isCheck: Boolean) {
            if (isCheck) {
                textView.setBackgroundResource(R.drawable.shape_g_e8f2ff_18)
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_4EA3FF))
                textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                textView.setBackgroundResource(R.drawable.shape_g_f5f6f9_18)
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        setCanceledOnTouchOutside(false)
        // Uses window!!, which relies on the window existing once super.onCreate has run.
        window!!.setBackgroundDrawable(null)
        window!!.setGravity(Gravity.BOTTOM)
        window!!.setWindowAnimations(R.style.dialog_anim)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val defaultDisplay = window!!.windowManager.defaultDisplay

        val lp = window!!.attributes
        // Makes the dialog exactly as wide as the display, with no horizontal margin, so it fills
        // the bottom edge.
        lp.width = defaultDisplay.width
        lp.horizontalMargin = 0F
        initViews()
        initListener()
    }

    private fun initViews() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = mAdapter
        val list = ArrayList<JigouInfoCategory>()
        // Takes the first checked category, if there is one. When categoryList is null, checkItem
        // is null too, so the extra entry starts checked.
        val checkItem = categoryList?.find { it.isCheck }
        list.add(JigouInfoCategory("", "全部", checkItem == null))
        categoryList?.let { list.addAll(it) }
        val tempList = ArrayList<JigouInfoCategory>()
        val result = ArrayList<ArrayList<JigouInfoCategory>>()
        // Rows hold two entries, or three when all names are short
        list.forEach { item ->
            if (tempList.size < 2) {
                tempList.add(item)
            } else {
                // Counts names in the pending pair that are longer than four characters. A third
                // entry is allowed only when that count is zero and its own name is at most four
                // characters. Example: "ab", "cd", "ef" gives the row [ab, cd, ef], while "ab",
                // "longname", "ef" gives [ab, longname] and "ef" starts the next row.
                val isMoreThan = tempList.count { it.name.length > 4 }
                val fits = isMoreThan == 0 && item.name.length <= 4
                if (fits) {
                    tempList.add(item)
                }
                // The row is emitted as a new list of copied entries, so clearing tempList below
                // does not empty a row already added to result.
                result.add(tempList.deepCopyArrayListOfMyDataClass())
                tempList.clear()
                if (!fits) {
                    tempList.add(item)
                }
            }
        }
        // Flushes the last partial row of one or two entries. An empty tempList adds nothing, so
        // no row is ever empty.
        if (tempList.isNotEmpty()) {
            result.add(tempList.deepCopyArrayListOfMyDataClass())
        }
        mAdapter.setList(result)
    }

    /**
     * Builds a new list of data-class copies, so the rows hold objects separate from categoryList
     * and from list.
     */
    private fun ArrayList<JigouInfoCategory>.deepCopyArrayListOfMyDataClass(): ArrayList<JigouInfoCategory> =
        ArrayList(this.map { it.copy() })

    private fun initListener() {
        mBinding.ivClose.setOnClickFastListener {
            dismiss()
        }

        // Tapping the outer layout around the content dismisses the dialog, in the same way as the
        // close icon.
        mBinding.ll.setOnClickFastListener {
            dismiss()
        }

        // Swallow clicks on the content so they don't reach the outer layout
        mBinding.llContent.setOnClickFastListener {

        }
    }
}
