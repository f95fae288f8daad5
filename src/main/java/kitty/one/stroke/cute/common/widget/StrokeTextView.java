/*
 * Draws outlined text by stacking two text views. A hidden inner copy, mBackgroundText, is painted
 * first with a thick FILL_AND_STROKE brush in the stroke colour. This view's normal text is then
 * drawn on top. For the outline to line up, the copy must share this view's text, size, padding,
 * layout params, gravity, selection state and background. The overrides mirror each of these
 * setters, so any new geometry-changing setter needs the same mirroring.
 */
package kitty.one.stroke.cute.common.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.util.base.DevicesUtil;
import kitty.one.stroke.cute.util.base.DpPxUtil;
import kitty.one.stroke.cute.util.other.ResourceLoadUtil;

public class StrokeTextView extends AppCompatTextView {
    /**
     * Stroke width in dp, converted to pixels on each draw; an integer, so fractional values from
     * XML are not supported.
     */
    private int strokeWidthDp = 4;
    private int strokeColor = Color.parseColor("#7E002B");
    private ColorStateList strokeColorList;
    private AppCompatTextView mBackgroundText;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Built from the same attributes so it starts with the same styling as this view.
        mBackgroundText = new AppCompatTextView(context, attrs, defStyleAttr);
        mBackgroundText.setTypeface(getTypeface());
        boolean forbidAutoFont = false;
        try {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
            strokeWidthDp = array.getInt(R.styleable.StrokeTextView_stvStrokeWidth, strokeWidthDp);
            strokeColor = array.getColor(R.styleable.StrokeTextView_stvStrokeColor, strokeColor);
            // When a colour list is given, onDraw uses it instead of strokeColor.
            strokeColorList = array.getColorStateList(R.styleable.StrokeTextView_stvStrokeColorList);
            forbidAutoFont = array.getBoolean(R.styleable.StrokeTextView_stvForbidAutoFont, false);
            array.recycle();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Both views get the same font so the outline and the fill share glyph shapes.
        if (DevicesUtil.isChinaLanguage() && !forbidAutoFont) {
            setTypeface(ResourceLoadUtil.getFont(context, R.font.zh_kuaile_regular));
            mBackgroundText.setTypeface(ResourceLoadUtil.getFont(context, R.font.zh_kuaile_regular));
        }
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        mBackgroundText.setLayoutParams(params);
        super.setLayoutParams(params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence str = mBackgroundText.getText();
        // Copies the text before measuring so the copy measures the same content.
        if (str == null || !str.equals(getText())) {
            mBackgroundText.setText(getText());
            postInvalidate();
        }
        mBackgroundText.measure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Given the same bounds so its text wraps and aligns exactly like this view's.
        mBackgroundText.layout(left, top, right, bottom);
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        mBackgroundText.setPadding(left, top, right, bottom);
        super.setPadding(left, top, right, bottom);
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        invalidate();
    }

    @Override
    public void setTextSize(float textSize) {
        mBackgroundText.setTextSize(textSize);
        super.setTextSize(textSize);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Mirrored so a stroke colour state list can react to selection.
        mBackgroundText.setSelected(selected);
    }

    @Override
    public void setBackgroundResource(int backgroundResId) {
        mBackgroundText.setBackgroundResource(backgroundResId);
        super.setBackgroundResource(backgroundResId);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint tp = mBackgroundText.getPaint();
        // Recomputed every frame; the stroke widens the glyphs by half the width on each side.
        tp.setStrokeWidth(DpPxUtil.dp2px(getContext(), strokeWidthDp));
        tp.setStyle(Paint.Style.FILL_AND_STROKE);
        // Text and colour are re-applied on every draw so changes made without measuring still
        // show in the outline.
        mBackgroundText.setText(getText());
        if (strokeColorList != null) {
            mBackgroundText.setTextColor(strokeColorList);
        } else {
            mBackgroundText.setTextColor(strokeColor);
        }
        mBackgroundText.setGravity(getGravity());
        // The outline is drawn first; super then paints the normal fill over its centre, leaving
        // only the edge visible.
        mBackgroundText.draw(canvas);
        super.onDraw(canvas);
    }
}
