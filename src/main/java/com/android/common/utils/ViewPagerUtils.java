/*
 * Makes ViewPager page changes scroll with a fixed duration and an accelerating curve.
 * changeVpSpeed uses reflection to replace the pager's private mScroller field with a
 * FixedSpeedScroller. Its startScroll overrides discard the requested duration and use their own.
 * FixedSpeedScroller is an inner class, so it can only be created through a ViewPagerUtils
 * instance, which the changeVpSpeed methods supply.
 */
package com.android.common.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * viewpager相关工具类
 * 
 */
public class ViewPagerUtils {
  /**
   * 使用固定滑动时长的Scroller
   */
  public class FixedSpeedScroller extends Scroller {
    /**
     * Milliseconds used for every scroll. The constructors overwrite this value, and setmDuration
     * changes it for later scrolls.
     */
    private int mDuration = DEFAULT_DURATION;
    public static final int DEFAULT_DURATION = 650;

    public FixedSpeedScroller(Context context, Interpolator interpolator, int duration) {
      super(context, interpolator);
      mDuration = duration;
    }

    public FixedSpeedScroller(Context context, int duration) {
      this(context, null, duration);
    }

    public FixedSpeedScroller(Context context, Interpolator interpolator) {
      this(context, interpolator, DEFAULT_DURATION);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
      // Ignore received duration, use fixed one instead
      super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
      // Ignore received duration, use fixed one instead
      super.startScroll(startX, startY, dx, dy, mDuration);
    }

    public void setmDuration(int time) {
      mDuration = time;
    }

    public int getmDuration() {
      return mDuration;
    }
  }

  /**
   * 改变Viewpager切换时的速率
   */
  public void changeVpSpeed(ViewPager mViewPager) {
    try {
      Field mScroller;
      // Works only while the support library keeps a private field named mScroller; any failure is
      // printed and the pager keeps its own scroller.
      mScroller = ViewPager.class.getDeclaredField("mScroller");
      mScroller.setAccessible(true);
      // 通过android的api获得插值器的对象，这个插值器的作用是定义scroller在滑动的时候的动画效果的变化速度的
      Interpolator sInterpolator = new AccelerateInterpolator();
      FixedSpeedScroller scroller = new FixedSpeedScroller(mViewPager.getContext(), sInterpolator);
      mScroller.set(mViewPager, scroller);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 改变ViewPager轮播动画时间
   * 
   * @param viewPager ViewPager
   * @param duration 默认：650
   */
  public void changeVpSpeed(ViewPager viewPager, int duration) {
    try {
      Field mScroller = ViewPager.class.getDeclaredField("mScroller");
      mScroller.setAccessible(true);
      Interpolator sInterpolator = new AccelerateInterpolator();
      // Same replacement as the one-argument version, but with a caller-chosen duration in
      // milliseconds instead of 650.
      FixedSpeedScroller scroller = new FixedSpeedScroller(viewPager.getContext(), sInterpolator, duration);
      mScroller.set(viewPager, scroller);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
