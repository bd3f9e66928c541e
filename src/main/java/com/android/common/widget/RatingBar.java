/*
 * Builds a row of five 16dp ImageViews spaced 2dp apart and renders a clamped 0 to 5 mark onto
 * them. Each star is shown full, empty, or, for a fractional part, as a layered drawable with the
 * lit star clipped to that fraction. Touches turn the x position into a mark in half or whole
 * steps and feed it back through setStarMark, so touch input and code share one rendering path.
 */
package com.android.common.widget;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 五星评分条：显示 0~5 的分数（支持小数，不足一颗的部分按比例点亮），触摸可修改分数；
 * setIntegerMark(true) 时触摸只取整颗星
 */
public class RatingBar extends LinearLayout {

    private static final int STAR_COUNT = 5;
    private static final int STAR_SIZE_DP = 16;
    private static final int STAR_SPACE_DP = 2;

    private final ImageView[] mStars = new ImageView[STAR_COUNT];
    private float mStarMark;
    private boolean mIntegerMark;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        float density = getResources().getDisplayMetrics().density;
        // Converts dp to px with +0.5 rounding: at density 2.75, 16dp becomes 44px and 2dp becomes
        // 6px.
        int size = (int) (STAR_SIZE_DP * density + 0.5f);
        int space = (int) (STAR_SPACE_DP * density + 0.5f);
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView star = new ImageView(context);
            star.setScaleType(ImageView.ScaleType.FIT_CENTER);
            LayoutParams lp = new LayoutParams(size, size);
            if (i > 0) {
                lp.leftMargin = space;
            }
            addView(star, lp);
            mStars[i] = star;
        }
        setStarMark(0);
    }

    /**
     * 设置分数，超出 0~5 的取边界值
     */
    public void setStarMark(float mark) {
        // For example, 3.4 lights stars 0 to 2, gives star 3 a part of 0.4 and leaves star 4 off,
        // while 7 is clamped to 5 and -1 to 0.
        mStarMark = Math.max(0, Math.min(STAR_COUNT, mark));
        for (int i = 0; i < STAR_COUNT; i++) {
            float part = mStarMark - i;
            if (part >= 1) {
                mStars[i].setImageResource(android.R.drawable.btn_star_big_on);
            } else if (part <= 0) {
                mStars[i].setImageResource(android.R.drawable.btn_star_big_off);
            } else {
                mStars[i].setImageDrawable(partStar(part));
            }
        }
    }

    public float getStarMark() {
        return mStarMark;
    }

    /**
     * 触摸评分是否只取整颗星
     */
    public void setIntegerMark(boolean integerMark) {
        this.mIntegerMark = integerMark;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A width of 0 means the view has not been laid out yet, and touchMark divides by the star
        // width.
        if (!isEnabled() || getWidth() == 0) {
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // On ACTION_DOWN the parent is asked not to intercept, so a scrolling parent cannot
            // take over the drag partway through.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // ACTION_CANCEL is not handled, so the mark from the last DOWN, MOVE or UP stays as it is.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE
                || action == MotionEvent.ACTION_UP) {
            setStarMark(touchMark(event.getX()));
        }
        return true;
    }

    /**
     * The x position over the stars becomes the mark: a touch inside the third star gives 3
     * with integer marks, otherwise 2.5 or 3 depending on the half touched.
     */
    private float touchMark(float x) {
        // Touches left of the view give a negative mark, and touches past its width give more than
        // 5; setStarMark clamps both. At 200px wide, x=90 gives 2.25.
        float starWidth = getWidth() * 1f / STAR_COUNT;
        float mark = x / starWidth;
        if (mIntegerMark) {
            return (float) Math.ceil(mark);
        }
        return (float) Math.ceil(mark * 2) / 2f;
    }

    /**
     * An empty star with the lit star clipped to the given fraction of its width on top.
     */
    private Drawable partStar(float fraction) {
        Drawable off = getResources().getDrawable(android.R.drawable.btn_star_big_off);
        Drawable on = getResources().getDrawable(android.R.drawable.btn_star_big_on);
        ClipDrawable clip = new ClipDrawable(on, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        // ClipDrawable levels run from 0 to 10000, so a fraction of 0.4 shows the left 40% of the
        // lit star over the empty one.
        clip.setLevel((int) (fraction * 10000));
        return new LayerDrawable(new Drawable[]{off, clip});
    }
}
