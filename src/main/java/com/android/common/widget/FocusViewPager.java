/*
 * Decides, for each gesture, whether the parent may take touch events away from this pager. On
 * ACTION_DOWN it records the start point and blocks parent interception. On each ACTION_MOVE it
 * compares the distance from that start and lets the parent intercept mostly vertical drags, or
 * horizontal drags past the first or last page. Every event is then passed to the ViewPager's own
 * dispatch.
 */
package com.android.common.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class FocusViewPager extends ViewPager {
    /**
     * Touch-down position, kept between calls so each move is measured against where the gesture
     * began, not against the previous move.
     */
    private float downX;
    private float downY;

    public FocusViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int curIndex = getCurrentItem();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float curX = ev.getX();
                float curY = ev.getY();
                float absY = Math.abs(curY - downY);
                float absX = Math.abs(curX - downX);
                // Ties count as vertical: a move of 10 px across and 10 px down hands the gesture
                // to the parent.
                if (absY >= absX) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }else {
                    if (curIndex==0&&curX>downX){//第一页&向右滑动
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }else if (curIndex==this.getAdapter().getCount()-1&&curX<downX) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }

                }
                break;

            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
