/*
 * Image view that clips its drawing to a rectangle with selected corners rounded. The corners come
 * from a bit mask in cornerPosition. The clip path is rebuilt when layout changes size, or on
 * every draw once corners were set in code. It can also force itself square by measuring height
 * from the width spec.
 */
package kitty.one.stroke.cute.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import kitty.one.stroke.cute.R;

/**
 * 自定义圆角ImageView
 */
public class RoundImageView extends AppCompatImageView {
    /**
     * Corner bits combine with OR; 15 (all four bits) rounds every corner.
     */
    public static final int TOP_LEFT = 0x00000001;
    public static final int TOP_RIGHT = 0x00000002;
    public static final int BOTTOM_RIGHT = 0x00000004;
    public static final int BOTTOM_LEFT = 0x00000008;

    private int cornerPosition;
    private float radius;
    private boolean isSquare;
    private Path path = new Path();
    private boolean isSettingCornerInCode;

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        radius = typedArray.getDimension(R.styleable.RoundImageView_rivRadius, 0);
        isSquare = typedArray.getBoolean(R.styleable.RoundImageView_rivIsSquare, true);
        // Defaults: radius 0, square on, and corner mask 15, so all corners are rounded.
        cornerPosition = typedArray.getInt(R.styleable.RoundImageView_rivCorner, 15);
        typedArray.recycle();
    }

    public void setCornerPosition(int cornerPosition) {
        this.cornerPosition = cornerPosition;
        isSettingCornerInCode = true;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isSquare) {
            // Passing the width spec twice makes the height follow the width.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The path is built only when bounds change; before the first layout it is empty.
        if (changed) {
            initPath(getWidth(), getHeight());
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // After setCornerPosition the flag stays set, so from then on the path is rebuilt on every
        // frame.
        if (isSettingCornerInCode) {
            initPath(getWidth(), getHeight());
        }
        canvas.clipPath(path);
        super.draw(canvas);
    }

    /**
     * Traces clockwise from the top-left; each rounded corner is a quadratic curve whose control
     * point is the sharp corner itself. For w = 100 and radius = 10 with TOP_RIGHT set: line to
     * (90, 0), then curve through (100, 0) to (100, 10).
     */
    private void initPath(int w, int h) {
        path.reset();
        if (containsFlag(cornerPosition, TOP_LEFT)) {
            path.moveTo(radius, 0);
        } else {
            path.moveTo(0, 0);
        }
        if (containsFlag(cornerPosition, TOP_RIGHT)) {
            path.lineTo(w - radius, 0);
            path.quadTo(w, 0, w, radius);
        } else {
            path.lineTo(w, 0);
        }
        if (containsFlag(cornerPosition, BOTTOM_RIGHT)) {
            path.lineTo(w, h - radius);
            path.quadTo(w, h, w - radius, h);
        } else {
            path.lineTo(w, h);
        }
        if (containsFlag(cornerPosition, BOTTOM_LEFT)) {
            path.lineTo(radius, h);
            path.quadTo(0, h, 0, h - radius);
        } else {
            path.lineTo(0, h);
        }
        if (containsFlag(cornerPosition, TOP_LEFT)) {
            path.lineTo(0, radius);
            path.quadTo(0, 0, radius, 0);
        } else {
            path.lineTo(0, 0);
        }
    }

    /**
     * True only when every bit of flag is also set in flags.
     */
    private boolean containsFlag(int flags, int flag) {
        return (flags & flag) == flag;
    }
}
