/*
 * Shows a full-width image dialog that cannot be cancelled, with a close icon and a tappable
 * picture that Glide loads from imageUrl. The constructor sets up the window. show() inflates the
 * binding and attaches it with setView before the base show, then wires the two click targets.
 * Each target dismisses the dialog and reports to onClickCallback: false for the close icon and
 * true for the picture.
 */
package com.bradevel.loveknow.ui.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bradevel.loveknow.R
import com.bradevel.loveknow.databinding.DialogPurchasingBackNewBinding

class PurchasingBackDialog(context: Context,
                           private val imageUrl: String?,
                           private val onClickCallback: (isConfirm: Boolean) -> Unit) : AlertDialog(context) {

    init {
        window?.run {
            // Both the decor view and the window get a transparent background, so only the
            // layout's own drawing is visible.
            decorView.background = ColorDrawable(0)
            setBackgroundDrawable(ColorDrawable(0))
            setWindowAnimations(R.style.NullAnimationDialog)
            val params = attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = params
            // Inside window?.run, setCancelable resolves to the dialog, not the window. Back
            // presses and outside taps therefore never close it; only ivClose and ivBg do.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun show() {
        val binding = DialogPurchasingBackNewBinding.inflate(layoutInflater)
        // setView has to happen before super.show(), because the dialog is built from the view set
        // here when it is first shown.
        setView(binding.root)
        binding.ivClose.setOnClickListener {
            dismiss()
            onClickCallback.invoke(false)
        }
        binding.ivBg.setOnClickListener {
            dismiss()
            onClickCallback.invoke(true)
        }
        Glide.with(context)
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?,
                                              target: Target<Drawable>?,
                                              isFirstResource: Boolean): Boolean {
                        // Returning false hands the failure back to Glide's normal handling; the
                        // dialog stays open and ivBg stays clickable.
                        return false
                    }

                    override fun onResourceReady(resource: Drawable?, model: Any?,
                                                 target: Target<Drawable>?,
                                                 dataSource: DataSource?,
                                                 isFirstResource: Boolean): Boolean {
                        resource?.run {
                            val scale = intrinsicWidth.toFloat() / intrinsicHeight.toFloat()
                            // The height change is posted 300 ms later so that ivBg has already
                            // been measured when measuredWidth is read.
                            binding.ivBg.postDelayed({
                                binding.ivBg.layoutParams.height = (binding.ivBg.measuredWidth * scale).toInt()
                            }, 300)
                        }
                        // Returning false lets Glide go on to place the drawable into ivBg itself.
                        return false
                    }
                }).into(binding.ivBg)
        super.show()
    }
}
