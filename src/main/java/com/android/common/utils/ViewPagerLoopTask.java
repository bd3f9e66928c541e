/*
 * Auto-advances a ViewPager: the Handler posts itself as a Runnable, and each run moves one page
 * forward and schedules the next run after delayedTime milliseconds (10000 by default). stopLoop
 * removes the pending post, which ends the chain.
 */
package com.android.common.utils;

import android.os.Handler;
import android.support.v4.view.ViewPager;

/**
 * 用于轮播任务实现的工具类
 */
public class ViewPagerLoopTask extends Handler implements Runnable {
  private final long POST_DELAYED_TIME = 10000;
  private ViewPager mViewPager;
  /** 默认10秒 */
  private long delayedTime = POST_DELAYED_TIME;
  /** 是否开启中,默认false */
  private boolean isRun = false;

  public ViewPagerLoopTask(ViewPager vp) {
    this.mViewPager = vp;
  }

  public ViewPagerLoopTask(ViewPager vp, long delayedTime) {
    this.mViewPager = vp;
    // 间隔时间
    this.delayedTime = delayedTime;
  }

  @Override
  public void run() {
    // 切换下一张直接操作ViewPager对象,可能造成空指针,被复用了,出现bug
    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
    this.postDelayed(this, delayedTime);
  }

  /**
   * 开始轮播
   * 
   */
  public void startLoop() {
    // first clean
    stopLoop();
    // Stopping first leaves at most one pending post, so repeated starts do not speed up the
    // cycle.
    isRun = true;
    postDelayed(this, delayedTime);
  }

  /**
   * 停止轮播
   * 
   */
  public void stopLoop() {
    isRun = false;
    removeCallbacks(this);
  }

  /**
   * 是否开启中
   */
  public boolean isRun() {
    return isRun;
  }
}
