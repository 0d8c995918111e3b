/*
 * Records a finger-drawn signature. The stroke in progress is a Path shown over an offscreen
 * bitmap, and when the finger lifts, that stroke is painted into the bitmap for good. init must
 * run before the first draw or touch, since it creates the bitmap and its canvas; otherwise the
 * lateinit access throws. clear erases the bitmap and the path and resets the touched flag.
 */
package com.valterix.invoicemaker.view.sign.view

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The signature pad: each stroke of the finger is drawn into cachebBitmap, which AddSign saves
 * as a PNG. The bitmap starts transparent and screen-sized.
 */
class DrawSignView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    lateinit var cachebBitmap: Bitmap
    private lateinit var cacheCanvas: Canvas
    /**
     * Holds only the current stroke; finished strokes exist solely as pixels in the bitmap.
     */
    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        strokeWidth = 7f
        color = Color.BLACK
    }
    private var touched = false

    fun init(activity: Activity) {
        val metrics = activity.resources.displayMetrics
        cachebBitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
        cacheCanvas = Canvas(cachebBitmap)
    }

    fun setPaintWidth(width: Int) {
        paint.strokeWidth = width.toFloat()
    }

    fun setPenColor(color: Int) {
        paint.color = color
    }

    fun clear() {
        cachebBitmap.eraseColor(Color.TRANSPARENT)
        path.reset()
        touched = false
        invalidate()
    }

    /** Whether anything has been drawn since the pad was last cleared. */
    fun getTouched(): Boolean {
        return touched
    }

    override fun onDraw(canvas: Canvas) {
        // The bitmap is drawn first, then the live path, so the stroke under the finger shows
        // before it is committed.
        canvas.drawBitmap(cachebBitmap, 0f, 0f, null)
        canvas.drawPath(path, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                path.moveTo(event.x, event.y)
                touched = true
            }
            MotionEvent.ACTION_MOVE -> path.lineTo(event.x, event.y)
            MotionEvent.ACTION_UP -> {
                path.lineTo(event.x, event.y)
                // Once baked in, a stroke keeps the paint it had; later setPenColor or
                // setPaintWidth calls only affect new strokes.
                cacheCanvas.drawPath(path, paint)
                path.reset()
                performClick()
            }
        }
        invalidate()
        // Returning true claims the gesture, so MOVE and UP events keep arriving after DOWN.
        return true
    }
}
