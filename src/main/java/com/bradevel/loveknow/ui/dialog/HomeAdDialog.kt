/*
 * Shows a full-width, transparent, unanimated popup whose image and tap action come from the
 * HomePopupData set before show. Each show inflates a fresh layout and loads the image with Glide.
 * It then sizes the image to the picture's aspect ratio and routes a tap by jumpMode. Without ad
 * data, only the close button does anything.
 */
package com.bradevel.loveknow.ui.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bradevel.loveknow.R
import com.bradevel.loveknow.databinding.DialogHomeAdBinding
import com.bradevel.loveknow.model.entity.HomePopupData
import com.bradevel.loveknow.model.event.MainTabPosEvent
import com.bradevel.loveknow.ui.activity.ArticleDetailActivity
import com.bradevel.loveknow.ui.activity.NewArticleDetailActivity
import com.bradevel.loveknow.ui.activity.WebActivity
import com.bradevel.loveknow.utils.EventUtil
import com.bradevel.loveknow.utils.UserManager

import org.greenrobot.eventbus.EventBus

/**
 * 描述:首页广告弹窗
 */
class HomeAdDialog(context: Context) : AlertDialog(context) {

    private var adData: HomePopupData? = null

    init {
        // Applied in the constructor so the window is transparent and full-width before the first
        // show.
        window?.apply {
            this.decorView.background = ColorDrawable(Color.TRANSPARENT)
            this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            this.setWindowAnimations(R.style.NullAnimationDialog)
            val lp = attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = lp
        }
    }

    fun setAdData(adData: HomePopupData): HomeAdDialog {
        this.adData = adData
        return this
    }

    override fun show() {
        val binding = DialogHomeAdBinding.inflate(layoutInflater)
        // setView must run before super.show(), which builds the dialog content from it.
        setView(binding.root)

        binding.closeBtn.setOnClickListener {
            dismiss()
        }

        adData?.let { data ->
            Glide.with(context).load(data.imgUrl).listener(object : RequestListener<Drawable> {
                // Returning false in both callbacks lets Glide still place the result into
                // coverIv.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    return false
                }

                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    resource?.run {
                        // 按图片宽高比设置封面高度
                        val rate = intrinsicHeight.toFloat() / intrinsicWidth.toFloat()
                        // Waits 300ms so coverIv has a measured width. For example, a 600x900
                        // image gives rate 1.5, so a 400px-wide view becomes 600px tall.
                        binding.coverIv.postDelayed({
                            binding.coverIv.layoutParams.height = (binding.coverIv.measuredWidth * rate).toInt()
                        }, 300)
                    }
                    return false
                }
            }).into(binding.coverIv)
            binding.coverIv.setOnClickListener {
                EventUtil.sendEvent("main_pop")
                when {
                    // Opens the article only when classesId is non-null, but dismisses only for a
                    // logged-in user.
                    data.jumpMode == 1 -> {
                        data.classesId?.apply {
                            ArticleDetailActivity.toThis(context, this, null, 4)
                        }
                        if (UserManager.isLogin()) dismiss()
                    }
                    data.jumpMode == 2 -> {
                        // Modes 2 and 6 require classesId, since !! throws NullPointerException
                        // when it is null; mode 2 keeps the popup open.
                        NewArticleDetailActivity.toThis(context, data.classesId!!, null, 4)
                    }
                    data.jumpMode == 6 -> {
                        ARouter.getInstance().build("/app/teacher_detail").withInt("id", data.classesId!!).navigation()
                        dismiss()
                    }
                    data.jumpMode == 7 -> {
                        // tab is 1-based while the event takes a 0-based position; a missing tab
                        // counts as 1, so position 0.
                        EventBus.getDefault().post(MainTabPosEvent((data.tab ?: 1) - 1))
                        dismiss()
                    }
                    data.jumpMode == 4 -> {
                        try {
                            // linkUrl is used as a fully qualified class name; a missing or
                            // unknown class is ignored and the popup still closes.
                            context.startActivity(Intent(context, Class.forName(data.linkUrl ?: "")))
                        } catch (e: ClassNotFoundException) {
                        }
                        dismiss()
                    }
                    else -> {
                        // Any other mode needs a login. A logged-out tap opens the login screen
                        // and leaves the popup up; a logged-in tap opens linkUrl only if it is
                        // non-empty.
                        if (!UserManager.isLogin()) {
                            UserManager.toLoginActivity(context)
                            return@setOnClickListener
                        }
                        if (!data.linkUrl.isNullOrEmpty()) {
                            WebActivity.toThis(data.linkUrl, null)
                        }
                        dismiss()
                    }
                }
            }
        }
        super.show()
    }

}
