/*
 * Draws two dashed horizontal lines, one just inside the top edge of the view and one just inside
 * the bottom edge. The constructor sets the stroke width, colour and dash pattern once. onLayout
 * rebuilds both paths on every layout pass, and onDraw strokes them, so the lines only take their
 * place after a layout has run.
 */
package kitty.one.stroke.cute.business.chapter.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import kitty.one.stroke.cute.R;

//章节分段线
public class ChapterSplitLineView extends View {
    private int mLineWidth;
    private Paint mPaint;
    private Path mTopLinePath;
    private Path mBottomLinePath;

    private PathEffect mLinePathEffect;

    public ChapterSplitLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke width is the s2 dimension in pixels divided by 1.5 and truncated, so for example
        // 6px gives 4px.
        mLineWidth = (int) (context.getResources().getDimension(R.dimen.s2) / 1.5f);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        mPaint.setColor(0xFFF2E0B1);

        mTopLinePath = new Path();
        mBottomLinePath = new Path();

        // The dash pattern alternates s6 pixels drawn and s5 pixels skipped, starting 5 pixels
        // into that pattern.
        mLinePathEffect = new DashPathEffect(new float[]{getResources().getDimension(R.dimen.s6),
                getResources().getDimension(R.dimen.s5)}, 5);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mTopLinePath.reset();
        // Each line lies mLineWidth in from its edge. The stroke is centred on the path, so a 4px
        // width covers y from 2 to 6 at the top.
        mTopLinePath.moveTo(0, mLineWidth);
        mTopLinePath.lineTo(right, mLineWidth);
        mBottomLinePath.reset();
        mBottomLinePath.moveTo(0, getHeight() - mLineWidth);
        mBottomLinePath.lineTo(right, getHeight() - mLineWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Paint settings are reapplied on each draw, so the same Paint serves both paths.
        mPaint.setPathEffect(mLinePathEffect);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mLineWidth);
        canvas.drawPath(mTopLinePath, mPaint);
        canvas.drawPath(mBottomLinePath, mPaint);
    }
}
