/*
 * Draws a horizontal track as a rounded bar, with a second rounded thumb on top shifted sideways
 * by an offset. initView reads the colours from styled attributes. onMeasure records the track
 * width and sets the thumb width to half of it, and onDraw rebuilds both rectangles from the view
 * size and padding on every draw. setOffset stores a pixel offset and redraws. setOffsetPercentage
 * turns a percentage into that offset using the widths saved by the last measure, so before the
 * first measure every percentage gives 0.
 */
package com.android.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.android.common.utils.R;

/**
 * 水平滚动的进度条
 */

public class HorizontalScrollBar extends View {
    private static final int SCROLL_INT = 2;
    private Paint mPaint;
    private Paint mScrollPaint;
    private RectF mBackgroundRect;
    private RectF mScrollRect;
    private final static int DEFAULT_SIZE = 100;

    private int scrollBackgroundColor;
    private int scrollColor;
    /**
     * Pixels the thumb is moved right from the left padding; changed only through setOffset.
     */
    private float offset = 0;
    /**
     * Saved in onMeasure: the measured width and half of it, which setOffsetPercentage uses to
     * work out how far the thumb can travel.
     */
    private int backgroundWidth, scrollWidth;


    public HorizontalScrollBar(Context context) {
        this(context, null);
    }

    public HorizontalScrollBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalScrollBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalScrollBar);
        if (typedArray != null) {
            // The track falls back to black and the thumb to transparent when the attributes are
            // not set.
            scrollBackgroundColor = typedArray.getColor(R.styleable.HorizontalScrollBar_scrollBackgroundColor, Color.BLACK);
            scrollColor = typedArray.getColor(R.styleable.HorizontalScrollBar_scrollColor, Color.TRANSPARENT);

            typedArray.recycle();
        }


        mPaint = new Paint();
        mPaint.setColor(scrollBackgroundColor);
        mPaint.setAntiAlias(true);
        mBackgroundRect = new RectF();

        mScrollPaint = new Paint();
        mScrollPaint.setColor(scrollColor);
        mScrollPaint.setAntiAlias(true);
        mScrollRect = new RectF();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        backgroundWidth = measureDimension(widthMeasureSpec);
        scrollWidth = backgroundWidth / 2;
        int height = measureDimension(heightMeasureSpec);
        setMeasuredDimension(backgroundWidth, height);
    }

    /**
     * AT_MOST gives 100 px capped by the limit, EXACTLY keeps the given size, and UNSPECIFIED
     * gives 100; e.g. AT_MOST 60 gives 60, and AT_MOST 300 gives 100.
     */
    private int measureDimension(int spec) {
        int mode = MeasureSpec.getMode(spec);
        int size = MeasureSpec.getSize(spec);

        if (mode == MeasureSpec.AT_MOST) {
            size = Math.min(DEFAULT_SIZE, size);
        } else if (mode != MeasureSpec.EXACTLY) {
            size = DEFAULT_SIZE;
        }
        return size;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mBackgroundRect.top = getPaddingTop(); // 上边距是相同的
        mBackgroundRect.left = getPaddingLeft();
        mBackgroundRect.right = getWidth() - getPaddingRight();
        mBackgroundRect.bottom = getHeight() - getPaddingBottom();
        // The radius is half the inner height, so both ends of the bar are semicircles; the thumb
        // reuses the same radius.
        float radius = (mBackgroundRect.bottom - mBackgroundRect.top) / 2;
        canvas.drawRoundRect(mBackgroundRect, radius, radius, mPaint);

        mScrollRect.top = getPaddingTop(); // 上边距是相同的
        mScrollRect.left = getPaddingLeft() + offset;
        // The right edge is half of the width minus the right padding, plus the offset; e.g. width
        // 400 with no padding spans 0 to 200, and offset 50 moves it to 50 to 250.
        mScrollRect.right = (getWidth() - getPaddingRight()) / 2 + offset;
        mScrollRect.bottom = getHeight() - getPaddingBottom();
        canvas.drawRoundRect(mScrollRect, radius, radius, mScrollPaint);
    }

    /**
     * 设置进度条的偏移量
     */
    public void setOffset(float offset) {
        this.offset = offset;
        invalidate();
    }

    /**
     * 按百分比设置偏移量
     */
    public void setOffsetPercentage(int percentage){
        // E.g. width 400 gives a 200 px thumb and 200 px of travel, so 25 percent gives an offset
        // of 50; zero or negative percentages give 0, and values above 100 are not capped.
        setOffset(percentage > 0 ? ((backgroundWidth - scrollWidth) * 1f * percentage * 0.01f) : 0);

    }


    /**
     * 根据手机分辨率从 dp 的单位 转成为 px
     */
    private int dp2Px(int dpVal) {
        // Multiplies by the display density and adds 0.5 before truncating, so 3 dp at density 1.5
        // becomes 4.5 + 0.5 = 5 px.
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dpVal * scale + 0.5f);
    }

}
