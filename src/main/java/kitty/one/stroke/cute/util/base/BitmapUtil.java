/*
 * Scales bitmaps and decodes images from assets. The width and height helpers each compute one
 * uniform scale factor and pass both resulting sizes to the four-argument createScaledBitmap. That
 * method returns null for a null or recycled source, and retries once after forcing garbage
 * collection if the first allocation runs out of memory.
 */
package kitty.one.stroke.cute.util.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import kitty.one.stroke.cute.util.io.IOUtil;

public class BitmapUtil {
    public static Bitmap createScaledBitmap(Bitmap src, int targetWidth) {
        int width = src.getWidth();
        int height = src.getHeight();
        // Both sides share one factor, so the aspect ratio is kept and the sizes are truncated.
        // For example, 400x300 with targetWidth 200 gives a scale of 0.5 and a 200x150 result.
        float scale = targetWidth * 1.0F / width;
        int scaleWidth = (int) (width * scale);
        int scaleHeight = (int) (height * scale);
        return createScaledBitmap(src, scaleWidth, scaleHeight, true);
    }

    public static Bitmap createScaledBitmapByHeight(Bitmap src, int targetHeight) {
        int width = src.getWidth();
        int height = src.getHeight();
        // Works like the width version but is keyed on height: 400x300 with targetHeight 150 gives
        // 200x150.
        float scale = targetHeight * 1.0F / height;
        int scaleWidth = (int) (width * scale);
        int scaleHeight = (int) (height * scale);
        return createScaledBitmap(src, scaleWidth, scaleHeight, true);
    }

    public static Bitmap createScaledBitmap(Bitmap src, int dstWidth, int dstHeight, boolean filter) {
        if (src != null && !src.isRecycled()) {
            Bitmap dst = null;

            try {
                dst = Bitmap.createScaledBitmap(src, dstWidth, dstHeight, filter);
            } catch (OutOfMemoryError e) {
                // Collects garbage, runs pending finalizers and collects again before the single
                // retry; a second OutOfMemoryError goes up to the caller.
                System.gc();
                Runtime.getRuntime().runFinalization();
                System.gc();
                dst = Bitmap.createScaledBitmap(src, dstWidth, dstHeight, filter);
            }

            return dst;
        } else {
            return null;
        }
    }

    public static Bitmap createFromAssets(Context context, String fileName) {
        InputStream inputStream = null;
        Bitmap bitmap = null;

        try {
            inputStream = context.getAssets().open(fileName);
            // Returns null when the asset can't be opened or decoded; the stream is closed by the
            // finally block in both cases.
            bitmap = BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IOUtil.close(inputStream);
        }

        return bitmap;
    }
}
