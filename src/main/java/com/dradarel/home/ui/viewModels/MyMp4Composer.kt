/*
 * Draws a bitmap watermark onto each video frame at a chosen corner or the left centre, and for
 * the RIGHT_TOP and LEFT_CENTER positions it also draws the current speed value. The filter calls
 * drawCanvas once per frame, which advances a shared frame counter and then calls drawText.
 * drawText steps forward through the parallel speedList and showTimeList as each start time
 * passes, fading each number in, holding it, then fading it out. Because frame and speedListNumber
 * carry over between calls, frames must be drawn in order from the start.
 */
package com.dradarel.home.ui.viewModels

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.TypedValue

import androidx.core.content.res.ResourcesCompat

import com.daasuu.gpuv.egl.filter.GlWatermarkFilter
import com.dradarel.data.SpeedTime
import com.dradarel.home.R

class MyMp4Composer(
    private val bitmap: Bitmap,
    val context: Context,
    private val speedTimeList: SpeedTime,
    private val drawPosition: Position,
    val frameRate: Int,
) :
    GlWatermarkFilter(bitmap) {
    val top = convertDpToPx(30f)
    private val customTypeface = ResourcesCompat.getFont(context, R.font.montserrat_semibold)
    private val paint = setPaint()
    /**
     * Incremented at the top of every drawCanvas call, even when the bitmap is recycled, so the
     * count stays tied to video time.
     */
    private var frame = 0
    /**
     * Shared index into speedList and showTimeList; it only moves forward, by at most one per
     * frame.
     */
    private var speedListNumber = 0
    private var nextSpeedListNumber = 0


    private fun setPaint() =
        Paint().apply {
            textSize = 120f
            typeface = customTypeface
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
        }

    /**
     * Converts dp to pixels with the system display metrics rather than the context's.
     */
    private fun convertDpToPx(dip: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, Resources.getSystem().displayMetrics)

    override fun drawCanvas(canvas: Canvas) {
        frame++
        if (bitmap.isRecycled) return
        when (drawPosition) {
            Position.LEFT_TOP -> {
                canvas.drawBitmap(bitmap, 0f, 0f, null)
            }

            Position.RIGHT_TOP -> {
                canvas.drawBitmap(bitmap, (canvas.width - bitmap.width).toFloat(), 0f, null)
                drawText(canvas)
            }

            Position.LEFT_BOTTOM -> {
                canvas.drawBitmap(bitmap, 0f, (canvas.height - bitmap.height).toFloat(), null)
            }

            Position.RIGHT_BOTTOM -> {
                canvas.drawBitmap(
                    bitmap,
                    (canvas.width - bitmap.width).toFloat(),
                    ((canvas.height - bitmap.height).toFloat()),
                    null
                )
            }

            // The fixed negative x pushes the left part of the bitmap off the canvas; y centres
            // the bitmap vertically and then lifts it by a tenth of its height.
            Position.LEFT_CENTER -> {
                canvas.drawBitmap(
                    bitmap,
                    -513f,
                    (canvas.height/2 - bitmap.height/2 - bitmap.height * 0.1).toFloat(),
                    null
                )
                drawText(canvas)
            }
        }
    }

    private fun drawText(canvas: Canvas) {
        // Moves to the next speed once its start frame has passed; the lines below time the fade
        // from that entry's show time.
        if (checkIfNewSpeed(frame)) {
            speedListNumber += 1
        }
        val speedStartTime = speedTimeList.showTimeList[speedListNumber].toLong()
        // At 30 fps with a start of 4000 ms these come to about frames 120, 135, 165 and 195: a
        // half-second fade-in, a hold, then a one-second fade-out that matches the two alpha
        // helpers.
        val startAlphaFrame = msToFrame(speedStartTime, frameRate)
        val duration = 500L
        val endAlphaFrame = msToFrame(speedStartTime + duration, frameRate)
        val startAfterAlphaFrame = msToFrame(speedStartTime + (2000 - duration), frameRate)
        val endAfterAlphaFrame = msToFrame(speedStartTime + 2500, frameRate)


        val yAxis: Float
        val xAxis: Float
        // The paint centres text, so xAxis is the middle of the number; in the top-right case it
        // sits one sixth of the bitmap width in from the right edge.
        if (drawPosition == Position.LEFT_CENTER ) {
            yAxis = (canvas.height/2 + bitmap.height*0.05).toFloat()
            xAxis = 236f
        }
        else {
            yAxis = TOP_RIGHT_SPEED_Y_AXIS
            xAxis = canvas.width - (bitmap.width.toFloat() / 6)
        }
        val speed = speedTimeList.speedList[speedListNumber].toInt().toString()


        if (startAlphaFrame <= frame && frame <= endAlphaFrame) {
            // The paint is reused across frames, so its alpha must be set before every draw.
            paint.alpha = alphaSettingsBefore(frame, endAlphaFrame).toInt()
            canvas.drawText(speed, xAxis, yAxis, paint)
        }
        // The +1 bounds keep the three windows from overlapping on their shared boundary frames.
        if (endAlphaFrame + 1 <= frame && frame <= startAfterAlphaFrame) {
            paint.alpha = MAX_ALPHA
            canvas.drawText(speed, xAxis, yAxis, paint)
        }
        if (startAfterAlphaFrame + 1 <= frame && frame <= endAfterAlphaFrame) {
            paint.alpha = alphaSettingsAfter(frame, startAfterAlphaFrame).toInt()
            canvas.drawText(speed, xAxis, yAxis, paint)
        }
    }

    private fun checkIfNewSpeed(frame: Int): Boolean {
        // At the last entry there is no later speed, so the index stays there for the rest of the
        // video.
        if (speedListNumber != speedTimeList.speedList.size - 1) {
            nextSpeedListNumber = speedListNumber + 1
            val nextSpeedStartFrame = msToFrame(speedTimeList.showTimeList[nextSpeedListNumber].toLong(), frameRate)
            // The strict comparison means the switch happens one frame after the next start frame.
            if (nextSpeedStartFrame < frame) return true
        } else return false
        return false
    }

    // Fade-in over half a second, reaching full alpha at fullAlphaFrame
    private fun alphaSettingsBefore(currFrame: Int, fullAlphaFrame: Int): Double {
        // At 30 fps, halfFrameRate is 15 and each step adds 17; with fullAlphaFrame 135, frame 120
        // gives 0 and frame 135 gives 255.
        val halfFrameRate = frameRate / 2
        return ((currFrame + halfFrameRate - fullAlphaFrame) * (255.0 / halfFrameRate)).coerceIn(0.0, 255.0)
    }

    // Fade-out over one second, starting from holdFrame
    private fun alphaSettingsAfter(currFrame: Int, holdFrame: Int): Double {
        // At 30 fps with holdFrame 165, frame 166 gives 246.5, which becomes 246 after toInt, and
        // frame 195 gives 0.
        return ((holdFrame + frameRate - currFrame) * (255.0 / frameRate)).coerceIn(0.0, 255.0)
    }

    /**
     * Truncation means a time that falls between frames maps to the earlier frame.
     */
    private fun msToFrame(ms: Long, fps: Int): Int = (ms * (fps / 1000f)).toInt()

    enum class Position {
        LEFT_TOP,
        LEFT_BOTTOM,
        RIGHT_TOP,
        RIGHT_BOTTOM,
        LEFT_CENTER
    }

    companion object {
        const val MAX_ALPHA = 255
        const val SIXTY_FRAME_TO_MS = 0.060
        const val THIRTY_FRAME_TO_MS = 0.030
        const val DIFFERENCE_OF_ADDED_PIXELS = 456
        const val ONE_SECOND = 1000L

        const val CENTER_BITMAP = 220f
        const val TOP_RIGHT_SPEED_Y_AXIS = 275f

    }
}
