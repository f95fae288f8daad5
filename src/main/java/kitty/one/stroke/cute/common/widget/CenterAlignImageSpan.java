/*
 * Image span that centres its drawable vertically within the text line. It still accepts every
 * ImageSpan constructor, but the alignment given is ignored, because draw and getSize are
 * overridden. getSize reshapes the line's font metrics around the drawable's height. draw then
 * places the drawable halfway between the line's top and bottom.
 */
package kitty.one.stroke.cute.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.style.ImageSpan;

public class CenterAlignImageSpan extends ImageSpan {

    public CenterAlignImageSpan(Context context, Bitmap b) {
        super(context, b);
    }

    public CenterAlignImageSpan(Context context, Bitmap b, int verticalAlignment) {
        super(context, b, verticalAlignment);
    }

    public CenterAlignImageSpan(Drawable d) {
        super(d);
    }

    public CenterAlignImageSpan(Drawable d, int verticalAlignment) {
        super(d, verticalAlignment);
    }

    public CenterAlignImageSpan(Drawable d, String source) {
        super(d, source);
    }

    public CenterAlignImageSpan(Drawable d, String source, int verticalAlignment) {
        super(d, source, verticalAlignment);
    }

    public CenterAlignImageSpan(Context context, Uri uri) {
        super(context, uri);
    }

    public CenterAlignImageSpan(Context context, Uri uri, int verticalAlignment) {
        super(context, uri, verticalAlignment);
    }

    public CenterAlignImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public CenterAlignImageSpan(Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        // Centres the drawable in the line box: for top = 0, bottom = 60 and a 40 px tall
        // drawable, transY = (60 - 40) / 2 + 0 = 10.
        int transY = ((bottom - top) - drawable.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();

    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;

            // The line box is made exactly as tall as the drawable (descent - ascent = 2 *
            // centerY), shifted up by a quarter of the font height. For a 40 px drawable and 48 px
            // font, centerY = 20 and offset = 12, giving ascent -32 and descent 8.
            int centerY = drHeight / 2;

            int offset = fontHeight / 4;

            fm.descent = centerY - offset;
            fm.bottom = centerY - offset;

            fm.ascent = -(centerY + offset);
            fm.top = -(centerY + offset);
        }

        // The span's width is the drawable's right bound, so bounds must be set before the span is
        // laid out.
        return rect.right;
    }
}
