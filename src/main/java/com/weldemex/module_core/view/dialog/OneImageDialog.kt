/*
 * A dialog that cannot be cancelled and shows one image loaded from url through Coil. Tapping the
 * image runs clickImg but leaves the dialog open. Only the close icon dismisses it.
 */
package com.weldemex.module_core.view.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView

import coil.Coil
import coil.request.ImageRequest

import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.module_core.R

class OneImageDialog(context: Context, var url: String, var clickImg: () -> Unit) :
    AlertDialog(context) {

    /**
     * These views are assigned in onCreate, so reading them before the dialog is first shown
     * throws.
     */
    lateinit var ivImage: ImageView
    lateinit var ivClose:ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_one_image)
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        window?.setBackgroundDrawable(null)
        window?.setGravity(Gravity.CENTER)
        window?.setWindowAnimations(R.style.dialog_anim)

        // The !! throws if the layout lacks either id.
        ivImage = findViewById(R.id.image)!!
        ivClose = findViewById(R.id.ivClose)!!


        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The load is queued and runs asynchronously, so the image may appear after the dialog is
        // already visible.
        Coil.imageLoader(ivImage.context).enqueue(ImageRequest.Builder(ivImage.context)
            .data(url)
            .target(ivImage)
            .build())

        // The dialog is not dismissed here, so clickImg must close it if it should close.
        ivImage.setOnClickFastListener {
            clickImg.invoke()
        }

        ivClose.setOnClickFastListener {
            dismiss()
        }
    }
}
