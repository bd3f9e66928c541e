/*
 * Makes a ViewPager whose height follows the child view found at the current item's index, rather
 * than filling the space it is given. onMeasure lets the ViewPager measure normally, then measures
 * that child again with the same specs. It then replaces only the height, through measureHeight,
 * and keeps the width the ViewPager chose.
 */
package com.android.common.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 改变ViewPager高度适应当前选择的item
 *
 */
public class AutoHeightViewPager extends ViewPager {
    public AutoHeightViewPager(Context context) {
        super(context);
    }

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View child = null;
        // The current item number is used as a child view index for getChildAt; if no child sits
        // there, child is null and the height becomes 0 unless the spec is EXACTLY.
        child = this.getChildAt(this.getCurrentItem());
        if (child != null) {
            child.measure(widthMeasureSpec, heightMeasureSpec);
        }
        setMeasuredDimension(getMeasuredWidth(), measureHeight(heightMeasureSpec, child));
    }

    private int measureHeight(int measureSpec, View view) {
        int result = 0;
        int size = MeasureSpec.getSize(measureSpec);
        int hMode = MeasureSpec.getMode(measureSpec);
        // EXACTLY keeps the given size; AT_MOST caps the child's height, e.g. a limit of 500 with
        // a child of 320 gives 320, and a child of 600 gives 500; UNSPECIFIED uses the child's
        // height uncapped.
        switch (hMode) {
            case MeasureSpec.AT_MOST:
                result = Math.min((view != null) ? view.getMeasuredHeight() : 0, size);
                break;
            case MeasureSpec.UNSPECIFIED:
                result = (view != null) ? view.getMeasuredHeight() : 0;
                break;
            case MeasureSpec.EXACTLY: {
                result = size;
                break;
            }
        }

        return result;
    }

    public void measeureView(View view) {
        //将MeasureSpec测量规格封装成int值
        //这里我们不关心父容器的限制,所以,我们不要求子控件必须是多大多小，只要其在适合自己的正常尺寸内可以正常显示即可
        //控件在正常尺寸内根据自己内容的大小来确定合适的大小显示
        int width = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int height = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        //重新对子控件进行测量,让子控件自己修正自己要显示的宽和高
        view.measure(width, height);
        //重新进行测量后,取出张控件的宽和高
        int measuredWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();
    }
}
