// Stand-in for the video renderer's filter base (com.daasuu.gpuv), which no registry serves.
package com.daasuu.gpuv.egl.filter;

/** A filter the composer applies to every frame. */
public class GlFilter {
}
