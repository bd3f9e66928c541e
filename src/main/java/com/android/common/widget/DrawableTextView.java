/*
 * Centers a left compound drawable and its text as one block by shifting the drawing, not the
 * layout. onDraw measures the icon width, plus the drawable padding, plus the text width. When
 * that total is narrower than the content area, the canvas is translated right by half the free
 * space before the normal TextView draw, and restored afterwards.
 */
package com.android.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * 左侧图标与文字整体居中的 TextView（普通 TextView 的左图标总是贴在左边）
 */
public class DrawableTextView extends AppCompatTextView {

    public DrawableTextView(Context context) {
        super(context);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        int horizontalGravity = getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;
        // Only left-aligned text is shifted; the icon plus text are moved to the middle together.
        if (left != null && !TextUtils.isEmpty(getText())
                && (horizontalGravity == Gravity.LEFT || horizontalGravity == Gravity.START)) {
            // The text is measured as one line, so wrapped text counts at its full single-line
            // width and usually gets no shift. For example, a 200px content area with a 24px icon,
            // 8px padding and 88px of text gives a 120px body and a 40px shift.
            float textWidth = getPaint().measureText(getText().toString());
            float bodyWidth = left.getBounds().width() + getCompoundDrawablePadding() + textWidth;
            float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            if (bodyWidth < contentWidth) {
                canvas.save();
                canvas.translate((contentWidth - bodyWidth) / 2, 0);
                super.onDraw(canvas);
                canvas.restore();
                return;
            }
        }
        super.onDraw(canvas);
    }
}
