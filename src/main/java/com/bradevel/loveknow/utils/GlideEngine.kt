/*
 * Adapts PictureSelector's ImageEngine callbacks to Glide requests, with one shared instance
 * serving every picker screen. Each method first passes the context through canLoad. It then
 * builds a Glide request sized for its use: full size, a caller-given bound, a small rounded album
 * cover, or a square grid cell.
 */
package com.bradevel.loveknow.utils

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.luck.picture.lib.engine.ImageEngine

/**
 * PictureSelector's image loading done with Glide (album covers, grid thumbnails, previews).
 * Requests for an activity that is finishing or destroyed are skipped.
 */
class GlideEngine private constructor() : ImageEngine {

    companion object {
        /**
         * Created when the companion loads, so createGlideEngine always returns this same
         * instance.
         */
        private val INSTANCE = GlideEngine()

        @JvmStatic
        fun createGlideEngine(): GlideEngine = INSTANCE
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (!canLoad(context)) return
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        if (!canLoad(context)) return
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        if (!canLoad(context)) return
        // Decoded at half the 180-pixel bound, so 90 pixels. It is then center-cropped with
        // 8-pixel rounded corners.
        Glide.with(context).asBitmap().load(url).override(180, 180).sizeMultiplier(0.5f)
            .transform(CenterCrop(), RoundedCorners(8)).into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if (!canLoad(context)) return
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView)
    }

    override fun pauseRequests(context: Context) {
        if (!canLoad(context)) return
        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        if (!canLoad(context)) return
        Glide.with(context).resumeRequests()
    }

    private fun canLoad(context: Context): Boolean {
        // Only an Activity can be finishing or destroyed; any other Context, such as the
        // application, always passes. This check keeps Glide.with from being called on a destroyed
        // activity, which Glide rejects with an exception.
        return !(context is Activity && (context.isFinishing || context.isDestroyed))
    }
}
