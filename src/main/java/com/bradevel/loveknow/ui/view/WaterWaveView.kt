/*
 * Draws a fill level from 0 to 100 as two moving sine waves clipped to a heart image, and lets a
 * vertical drag change that level. Drags and setProgress store a clamped level and request a
 * redraw. onMeasure scales the heart to the view, and onDraw needs that done first. While the view
 * is attached, a runnable reposts itself every 16 ms and shifts both wave phases.
 */
package com.bradevel.loveknow.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.bradevel.loveknow.R
import kotlin.math.sin
import kotlin.random.Random

/**
 * 水波纹
 */
class WaterWaveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private var wavePaint1: Paint = Paint()
    private var wavePaint2: Paint = Paint()

    var canChange: Boolean = true

    // Accessor form of canChange, for callers that use it.
    @JvmName("canChangeOf")
    fun setCanChange(change: Boolean) {
        canChange = change
    }

    private var amplitude: Float = 40f // 波纹1大小
    private var amplitude2: Float = 40f // 波纹2大小
    private var frequency1: Float = 0.006f // 波纹1宽度
    private var frequency2: Float = 0.006f // 波纹2宽度
    private var phase1: Float = 0f // 波纹1移动角度
    /**
     * The back wave starts at a different phase from the front one, and this offset stays because
     * both phases get the same step.
     */
    private var phase2: Float = 500f // 波纹2移动角度
    private var progress: Int = 50
    private var progressCallback: ((progress: Int) -> Unit)? = null
    val firstColor = Color.parseColor("#FFFD647F") //波纹1颜色
    val xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_ATOP)
    private var waveHeight: Int = 0
    private var downY: Float = 0f

    private lateinit var heartBitmap: Bitmap


    init {
        wavePaint1.color = Color.BLUE
        wavePaint1.isAntiAlias = true
        wavePaint1.style = Paint.Style.FILL
        wavePaint1.isFilterBitmap = true // 启用位图过滤
        wavePaint2.color = Color.parseColor("#FFFFCED9")
        wavePaint2.style = Paint.Style.FILL
    }

    fun setProgress(p: Int) {
        var progress = p
        // Clamps into 0..100, so 120 becomes 100 and -3 becomes 0; postInvalidate lets this be
        // called off the UI thread.
        if (p <= 0) {
            progress = 0
        } else if (p >= 100) {
            progress = 100
        }
        this.progress = progress
        postInvalidate()
    }

    fun setProgressCallback(callback: (progress: Int) -> Unit) {
        this.progressCallback = callback
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps a scrolling parent from taking the drag while the level is editable; up or
                // cancel lifts the request.
                if (canChange) this.parent?.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                this.parent?.requestDisallowInterceptTouchEvent(false)
            }
        }

        return super.dispatchTouchEvent(event)
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
            }

            MotionEvent.ACTION_MOVE -> {
                // 根据滑动距离计算进度
                val distance = event.y - downY
                // Dragging up gives a negative distance and raises the level: 20 px up is -20 *
                // 0.15 = -3, so progress grows by 3, and the product is truncated toward zero.
                val progress = progress - (distance * 0.15f).toInt()
                if (canChange) setProgress(progress)
                // Fires on every move, passing the unchanged level when canChange is false.
                progressCallback?.invoke(this.progress)
                downY = event.y
            }
        }
        // Claiming the event while editable keeps later move events coming to this view.
        return if (canChange) {
            true
        } else {
            super.onTouchEvent(event)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth
        val height = measuredHeight

        // 直接设置缩放后的图片
        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.heard)
        // The heart is decoded and rescaled on each measure pass; onDraw reads the lateinit
        // heartBitmap, so drawing before any measure throws.
        heartBitmap = calculateScaledBitmap(bitmap, width, height)
    }

    private fun calculateScaledBitmap(originalBitmap: Bitmap, viewWidth: Int, viewHeight: Int): Bitmap {
        // 缩放比例
        val scaleX: Float = viewWidth.toFloat() / originalBitmap.width.toFloat()
        val scaleY: Float = viewHeight.toFloat() / originalBitmap.height.toFloat()

        // A 200x180 image in a 400x300 view becomes 400x302; drawn at y = -1, it overhangs the
        // view by one pixel at the top and the bottom.
        return Bitmap.createScaledBitmap(
            originalBitmap,
            (originalBitmap.width * scaleX).toInt(),
            (originalBitmap.height * scaleY).toInt() + 2,
            true
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The offscreen layer makes the DST_ATOP draw below blend only with the waves, not with
        // what lies behind the view.
        val saveLayer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        // 绘制第一条波纹
        wavePaint1.xfermode = null
        val path1 = Path()
        path1.moveTo(5f, height.toFloat() - 5)
        for (x: Int in 5..width - 5) {
            // The baseline is height*(100-progress)/100, e.g. 150 px for progress 50 in a 300 px
            // view, and the wave swings amplitude2 px around it; at 0 and 100 the points move 5 px
            // up or down.
            val y = height * ((100 - progress) / 100f) + amplitude2 * sin(frequency2 * x + phase2)
            if (progress == 0) {
                path1.lineTo(x.toFloat(), y - 5)
            } else if (progress == 100) {
                path1.lineTo(x.toFloat(), y + 5)
            } else {
                path1.lineTo(x.toFloat(), y)
            }
        }
        path1.lineTo(width.toFloat(), height.toFloat() - 5)
        path1.close()
        canvas.drawPath(path1, wavePaint2)

        // 绘制第二条波纹
        wavePaint1.color = firstColor
        val path2 = Path()
        path2.moveTo(5f, height - 5.toFloat())
        for (x: Int in 5..width - 5) {
            val y = height * ((100 - progress) / 100f) + amplitude * sin(frequency1 * x + phase1)
            if (progress == 0) {
                path2.lineTo(x.toFloat(), y - 5f)
            } else if (progress == 100) {
                path2.lineTo(x.toFloat(), y + 5f)
            } else {
                path2.lineTo(x.toFloat(), y)
            }
        }
        path2.lineTo(width.toFloat(), height.toFloat() - 5)
        path2.close()
        canvas.drawPath(path2, wavePaint1)
        wavePaint1.setXfermode(xfermode)
        // DST_ATOP keeps the waves only where the heart is opaque and shows the heart where no
        // wave was drawn; the xfermode is then cleared for normal drawing.
        canvas.drawBitmap(heartBitmap, 0f, -1f, wavePaint1)
        wavePaint1.setXfermode(null)
        canvas.restoreToCount(saveLayer)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    private val animationRunnable = object : Runnable {
        override fun run() {
            // 更新相位实现移动
            val phaseChange = Random.nextFloat() * 0.1f + 0.05f
            phase1 += phaseChange
            phase2 += phaseChange
            postInvalidate() // 请求重绘
            handler?.postDelayed(this, 16) // 约60fps
        }
    }

    private fun startAnimation() {
        handler?.post(animationRunnable)
    }

    private fun stopAnimation() {
        // The repost loop is stopped by removing its kept runnable from the handler's queue.
        handler?.removeCallbacks(animationRunnable)
    }
}
