// Stand-in for the video renderer's custom fill mode (com.daasuu.gpuv), which no registry serves.
package com.daasuu.gpuv.composer;

/** How the source video is scaled, rotated and moved into the output size. */
public class FillModeCustomItem {
    public final float scale;
    public final float rotate;
    public final float translateX;
    public final float translateY;
    public final float videoWidth;
    public final float videoHeight;

    public FillModeCustomItem(float scale, float rotate, float translateX, float translateY,
                              float videoWidth, float videoHeight) {
        this.scale = scale;
        this.rotate = rotate;
        this.translateX = translateX;
        this.translateY = translateY;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }
}
