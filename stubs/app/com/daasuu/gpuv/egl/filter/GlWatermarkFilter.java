// Stand-in for the video renderer's watermark filter (com.daasuu.gpuv), which no registry serves.
package com.daasuu.gpuv.egl.filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/** Draws a bitmap over each frame; subclasses draw more in drawCanvas. */
public class GlWatermarkFilter extends GlFilter {
    private final Bitmap bitmap;

    public GlWatermarkFilter(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Called with each frame's canvas, the frame already drawn. */
    protected void drawCanvas(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0f, 0f, null);
    }
}
