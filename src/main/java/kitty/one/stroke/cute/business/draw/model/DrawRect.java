/*
 * Holds one square grid cell: its bounds, built from a top-left corner and a side length, plus its
 * bitmap and a highlight flag.
 */
package kitty.one.stroke.cute.business.draw.model;

import android.graphics.Bitmap;
import android.graphics.RectF;

public class DrawRect {
    public RectF rect;
    public Bitmap bitmap;
    public boolean isHighLight;

    public DrawRect(int left, int top, int length, Bitmap bitmap) {
        this.rect = new RectF(left, top, left + length, top + length);
        this.bitmap = bitmap;
    }
}
