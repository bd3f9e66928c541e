/*
 * Draws a 200-degree ring gauge that opens downward. The gauge starts at 170 degrees, just below
 * the left horizontal, and ends at 370, just below the right. A background arc is drawn first,
 * then colored segments on top of it. setMaxValue must set a positive total before
 * setCurrentValues turns each value into a cumulative end angle in paintAngle, stores its color in
 * paintColor, and requests a redraw. onSizeChanged fixes the radius and top-left corner that both
 * draw methods use to build the same arc bounds.
 */
package com.pellatra.silver.o2o.widge;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import com.pellatra.silver.o2o.R;

import java.util.ArrayList;
import java.util.List;

public class CircleBoardView extends View {

    private Paint mPaint;

    private float mStartX;
    private float mStartY;
    private float mCenterX;
    private float mCenterY;
    private float mCircleRadius = 0;
    private final float CONNER = 10;

    private float mTotalValue = 0;
    private float mFinalAngle = 170;
    private float mCurrentAngle = 170;
    private int stockWidth;
    private int backgroundStockColor;
    /**
     * Parallel lists: paintAngle.get(i) is the cumulative end angle, in canvas degrees, of the
     * segment drawn with paintColor.get(i).
     */
    private List<Integer> paintColor = new ArrayList<>();
    private List<Float> paintAngle = new ArrayList<>();

    public CircleBoardView(Context context) {
        this(context, null);
    }

    public CircleBoardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleBoardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleBoardView);
        // Stroke width in pixels comes from the stockWidth attribute, or 12 if it is unset.
        stockWidth = typedArray.getDimensionPixelSize(R.styleable.CircleBoardView_stockWidth, 12);
        backgroundStockColor = typedArray.getColor(R.styleable.CircleBoardView_backgroundStockColor, Color.BLUE);
        typedArray.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            // The arc spans 170 to 370 degrees, so its lowest points sit radius*sin(10°) below the
            // center and the gauge is radius*(1+sin 10°) tall. Radius w/2 (integer division) is
            // used if the height allows it, otherwise the radius shrinks. Example: w=400, h=300
            // needs 200*1.1736≈234.7, which is at most 300, so the radius is 200.
            if (h >= (w / 2 * (1 + Math.sin(Math.PI / 180 * 10)))) {
                mCircleRadius = w / 2;
            } else {
                mCircleRadius = (float) ((float) Math.min(w, h) / (1 + Math.sin(Math.PI / 180 * 10)));
            }
            // Only the longer axis gets an offset to center the circle, and the other start
            // coordinate keeps its value, initially 0. In the example above mStartX is 0 and the
            // center is (200, 200).
            if (w > h) {
                mStartX = w / 2 - mCircleRadius;
            } else if (w < h) {
                mStartY = h / 2 - mCircleRadius;
            }
            mCenterX = mStartX + mCircleRadius;
            mCenterY = mStartY + mCircleRadius;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackgroundArc(canvas);
        drawDataArc(canvas);
        System.out.println("zzz");
    }


    private void initPaint() {
        if (mPaint == null) {
            mPaint = new Paint();
        } else {
            mPaint.reset();
        }
    }

    private void drawBackgroundArc(Canvas canvas) {
        initPaint();
        mPaint.setStrokeWidth(stockWidth);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(backgroundStockColor);
        // Bounds are inset by half the stroke so the stroke, which is centered on the path, stays
        // inside the circle's square.
        canvas.drawArc(new RectF(mStartX + stockWidth / 2, mStartY + stockWidth / 2, (mCircleRadius * 2 + mStartX) - stockWidth / 2, (mCircleRadius * 2 + mStartY) - stockWidth / 2), 170, 200, false, mPaint);
    }

    private void drawDataArc(Canvas canvas) {
        initPaint();
        mPaint.setStrokeWidth(stockWidth);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        // Each pass restarts at 170, so segment i sweeps from the previous end angle to its own
        // and the pieces sit end to end.
        mCurrentAngle = 170;
        for (int i = 0; i < paintAngle.size(); i++) {
            int color = paintColor.get(i);
            mFinalAngle = paintAngle.get(i);
            System.out.println("index = " + i + ",mCurrentAngle " + mCurrentAngle);
            mPaint.setColor(color);


            canvas.drawArc(new RectF(mStartX + stockWidth / 2, mStartY + stockWidth / 2, (mCircleRadius * 2 + mStartX) - stockWidth / 2, (mCircleRadius * 2 + mStartY) - stockWidth / 2), mCurrentAngle, mFinalAngle - mCurrentAngle, false, mPaint);
            mCurrentAngle = mFinalAngle;

        }

    }

    //设置环形图的填充值，颜色值，填充值得占比数值分别在颜色值和填充值数组中对应，值得总和可每次赋值的总和也可是设置的最大值
    public void setCurrentValues(int[] colorarr, float[] degree) {

        // Nothing changes unless a positive total is set and both arrays are non-null, non-empty
        // and of equal length.
        if (mTotalValue > 0 && (null != colorarr && null != degree) && (colorarr.length != 0 && degree.length != 0) && (colorarr.length == degree.length)) {
            paintColor.clear();
            paintAngle.clear();
            mCurrentAngle = 170;
            float degreeL = 170;
            for (int i = 0; i < degree.length; i++) {
                // Values of zero or less are dropped together with their colors. Example: total
                // 100 and values {25, 75} give end angles 170+50=220 and 220+150=370.
                if (degree[i] > 0) {
                    degreeL += degree[i] / mTotalValue * 200;
                    System.out.println("degree " + degreeL);
                    paintAngle.add(degreeL);
                    paintColor.add(colorarr[i]);
                }
            }
            // A single remaining segment is stretched to 370, filling the whole gauge whatever its
            // value.
            if (paintAngle.size() == 1) {
                paintAngle.clear();
                paintAngle.add(370f);
            }
            postInvalidate();
        }
    }

    public void setMaxValue(float total) {
        // A negative total is clamped to 0, and setCurrentValues then rejects all input.
        mTotalValue = total < 0 ? 0 : total;
    }


    private void setCurrentValue(float currentValue) {

        // Maps one value to an end angle: below 0 gives 170, exactly 0 gives 180, above the total
        // gives 370, otherwise 180 plus the value's share of 180. Example: 50 of 100 gives 270.
        if (currentValue < 0) {
            mFinalAngle = 170;
        } else if (currentValue <= 0) {
            mFinalAngle = 180;
        } else if (currentValue > mTotalValue) {
            mFinalAngle = 370;
        } else {
            if (mTotalValue > 0) {
                mFinalAngle = 180 + currentValue / mTotalValue * 180;
            }else {
                mFinalAngle = 370;
            }
        }
        // Animates mCurrentAngle from its present value to the target over 500 ms, redrawing on
        // each frame.
        final ValueAnimator mAnimator = ValueAnimator.ofFloat(mCurrentAngle, mFinalAngle);
        mAnimator.setDuration(500);
        mAnimator.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float input) {
                // Cubic ease-out that moves fast at first and slows at the end; input 0.5 yields
                // 1-0.125=0.875.
                return 1 - (1 - input) * (1 - input) * (1 - input);
            }

        });

        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mCurrentAngle=(float)animation.getAnimatedValue();
                postInvalidate();
            }
        });
        mAnimator.start();

    }

}
