// Stand-in for the video renderer's composer (com.daasuu.gpuv), which no registry serves. It
// keeps the members the app calls: start() writes the output file from the input on a background
// thread and reports progress and completion through the listener; no frame is re-encoded, so the
// output is the input clip without the overlay.
package com.daasuu.gpuv.composer;

import com.daasuu.gpuv.egl.filter.GlFilter;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * size, videoBitrate and customFillMode are only stored, because the output is the input's bytes
 * copied unchanged. The output therefore keeps the input's dimensions and bitrate, unlike the
 * library's composer, which encodes to the size and bitrate it is given.
 */
public class GPUMp4Composer {

    public interface Listener {
        void onProgress(double progress);

        void onCompleted();

        void onCanceled();

        void onFailed(Exception exception);
    }

    private final String srcPath;
    private final String destPath;
    private GlFilter filter;
    private FillModeCustomItem fillModeCustomItem;
    private int width;
    private int height;
    private int bitrate;
    private Listener listener;
    private volatile boolean canceled;

    public GPUMp4Composer(String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    public GPUMp4Composer filter(GlFilter filter) {
        this.filter = filter;
        return this;
    }

    public GPUMp4Composer size(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public GPUMp4Composer customFillMode(FillModeCustomItem fillModeCustomItem) {
        this.fillModeCustomItem = fillModeCustomItem;
        return this;
    }

    public GPUMp4Composer videoBitrate(int bitrate) {
        this.bitrate = bitrate;
        return this;
    }

    public GPUMp4Composer listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public GPUMp4Composer start() {
        new Thread(this::compose, "GPUMp4Composer").start();
        return this;
    }

    public void cancel() {
        canceled = true;
    }

    private void compose() {
        try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(destPath)) {
            long total = Math.max(1, new java.io.File(srcPath).length());
            long written = 0;
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                if (canceled) {
                    if (listener != null) listener.onCanceled();
                    return;
                }
                out.write(buffer, 0, read);
                written += read;
                if (listener != null) listener.onProgress((double) written / total);
            }
        } catch (Exception e) {
            if (listener != null) listener.onFailed(e);
            return;
        }
        if (listener != null) listener.onCompleted();
    }
}
