/*
 * Draws a fixed 905x450 overlay bitmap and manages the folder and .mp4 files that captures are
 * written to. The overlay has a semi-opaque rectangle at the right, with the logo scaled into it
 * and the units label. The logo, typeface and background color are loaded once and cached in the
 * object's fields, so later calls reuse them whatever context they pass. createBitmap reads
 * logoAspectRatio, which is set only inside getLogoBitmap, so the logo load must run first.
 */
package com.dradarel.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.os.Environment
import android.util.Log
import androidx.core.content.res.ResourcesCompat
import com.dradarel.core.data.R
import java.io.File
import java.io.IOException

object DrawableUtils {

    private const val BITMAP_WIDTH = 905
    private const val BITMAP_HEIGHT = 450
    private const val FONT_SIZE = 48f
    private const val LOGO_WIDTH = 350
    private const val BITMAP_TOP_PADDING = 12f
    private const val TEXT_CENTER = 750f
    private const val BOTTOM_PADDING  = 375f
    private const val TOP_PADDING = 60f
    private const val MPH_BOTTOM_PADDING = 27f
    private const val HORIZONTAL_PADDING = 18f

    private var logo : Bitmap? = null
    private var logoAspectRatio = 1f

    private var backgroundColor = 0
    private var customTypeface: Typeface? = null

    fun createBitmap(context: Context, units: String): Bitmap {
        val logo = getLogoBitmap(context)
        val bitmap = Bitmap.createBitmap(BITMAP_WIDTH, BITMAP_HEIGHT, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val shapeTopPadding = 60f
        val viewPaddingEnd = 35f
        // 905 - (350 - 35) = 590 is the rectangle's left edge, so the rectangle spans x 590..905
        // and y 60..375.
        val textWidth = canvas.width - (LOGO_WIDTH - viewPaddingEnd)
        val d = ShapeDrawable(RectShape())
        d.paint.color = getOverlayBackgroundColor(context)
        d.setBounds(textWidth.toInt(), shapeTopPadding.toInt(), canvas.width, BOTTOM_PADDING.toInt())
        val textPaint = Paint()
        textPaint.color = Color.WHITE
        textPaint.style = Paint.Style.FILL
        textPaint.textSize = FONT_SIZE
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.typeface = getUnitsTypeface(context)
        d.draw(canvas)
        // x 750 sits near the centre of the 590..905 band (747.5), and textAlign CENTER centres
        // the label on it.
        canvas.drawText(units.uppercase(), 750F, 348f, textPaint)
        // The logo fills the band less 18 px per side, 315 - 36 = 279 px wide. Its height keeps
        // the original logo's height-to-width ratio, and its top edge is at 12 + 60 = 72.
        val drawHeight =  (canvas.width - textWidth - 2 * HORIZONTAL_PADDING) * logoAspectRatio
        canvas.drawBitmap(logo, null, Rect((textWidth + HORIZONTAL_PADDING).toInt(),(BITMAP_TOP_PADDING + TOP_PADDING).toInt(), (canvas.width - HORIZONTAL_PADDING).toInt(), (BITMAP_TOP_PADDING + TOP_PADDING + drawHeight).toInt()), null)
        return bitmap
    }

    fun getOutputDirectory(context: Context): File {
        return File(context.getExternalFilesDir
            (Environment.getExternalStorageDirectory().path),
            context.resources.getString(R.string.app_file_name)
        ).also {
            // mkdir creates only the last level, and its result is ignored, so an existing folder
            // is reused.
            it.mkdir()
        }
    }

    fun createNewFile(context: Context, captureTime: String): File {
        val file = File(getOutputDirectory(context), "${captureTime}.mp4")
        if (!file.exists()) {
            try {
                // On IOException the error is only logged and the File is still returned, so
                // callers may get a path that does not exist.
                file.createNewFile()
            } catch (e: IOException) {
                //todo: caller should handle this exception.
                Log.e("CameraX - DrawablUtils", "${file.path} File does not exist")
            }
        }
        return file
    }

    private fun getLogoBitmap(context: Context): Bitmap {
        if (logo == null) {
            val original = BitmapFactory.decodeResource(context.resources, R.drawable.pr_logo_white) as Bitmap
            // Only the width changes to 350 while the height stays as decoded; drawBitmap later
            // rescales the logo into its target Rect anyway.
            val newBmap = Bitmap.createScaledBitmap(original, LOGO_WIDTH, original.height, false)
            logo = newBmap
            // Aspect ratio of the unscaled logo
            logoAspectRatio = original.height / original.width.toFloat()
        }
        return logo as Bitmap
    }

    private fun getUnitsTypeface(context: Context): Typeface? {
        if (customTypeface != null) {
            return customTypeface
        }
        customTypeface = ResourcesCompat.getFont(context, R.font.montserrat_semibold)
        return customTypeface
    }

    private fun getOverlayBackgroundColor(context: Context): Int {
        // 0 marks "not loaded yet", so a resource color whose value is 0 would be fetched again on
        // every call.
        if (backgroundColor == 0) {
            backgroundColor = context.resources.getColor(R.color.black_70, null)
        }
        return backgroundColor
    }
}
