// Stand-in for youth Banner (com.youth.banner.Banner): a FrameLayout with a ViewPager of images
// drawn by the given ImageLoader, a dot or "n/total" indicator, a tap callback and auto play
// (a Handler moves to the next page every BannerConfig.TIME ms, wrapping to the first; a touch
// pauses it).
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private final ViewPager mViewPager;
    private final LinearLayout mDotLayout;
    private final TextView mNumIndicator;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mDotSize;

    private ImageLoaderInterface mImageLoader;
    private List<?> mImages = new ArrayList<>();
    private final List<View> mPages = new ArrayList<>();
    private boolean mIsAutoPlay = true;
    private int mBannerStyle = BannerConfig.CIRCLE_INDICATOR;
    private int mIndicatorGravity = Gravity.CENTER_HORIZONTAL;
    private OnBannerListener mListener;

    private final Runnable mTask = new Runnable() {
        @Override
        public void run() {
            int count = mPages.size();
            if (count > 1 && mIsAutoPlay) {
                int next = (mViewPager.getCurrentItem() + 1) % count;
                // This stub jumps from the last page straight back to page 0 without animating.
                // The library instead adds an extra page at each end so that it keeps scrolling
                // forward.
                mViewPager.setCurrentItem(next, next != 0);
                mHandler.postDelayed(this, BannerConfig.TIME);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mDotSize = (int) (6 * density);
        int margin = (int) (10 * density);

        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mDotLayout = new LinearLayout(context);
        mDotLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams dotParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | mIndicatorGravity);
        dotParams.setMargins(margin, margin, margin, margin);
        addView(mDotLayout, dotParams);

        mNumIndicator = new TextView(context);
        mNumIndicator.setTextColor(0xFFFFFFFF);
        mNumIndicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mNumIndicator.setBackgroundColor(0x44000000);
        mNumIndicator.setPadding(margin, margin / 3, margin, margin / 3);
        LayoutParams numParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT);
        numParams.setMargins(margin, margin, margin, margin);
        addView(mNumIndicator, numParams);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
        updateIndicatorStyle();
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        // A null list becomes an empty one here. The library reads the list's size at once, so it
        // fails on null.
        mImages = imageUrls == null ? new ArrayList<>() : imageUrls;
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        mIsAutoPlay = isAutoPlay;
        return this;
    }

    public Banner updateBannerStyle(int bannerStyle) {
        mBannerStyle = bannerStyle;
        updateIndicatorStyle();
        return this;
    }

    public Banner setIndicatorGravity(int type) {
        switch (type) {
            case BannerConfig.LEFT:
                mIndicatorGravity = Gravity.LEFT;
                break;
            case BannerConfig.RIGHT:
                mIndicatorGravity = Gravity.RIGHT;
                break;
            default:
                mIndicatorGravity = Gravity.CENTER_HORIZONTAL;
                break;
        }
        ((LayoutParams) mDotLayout.getLayoutParams()).gravity = Gravity.BOTTOM | mIndicatorGravity;
        mDotLayout.requestLayout();
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    /** Builds the pages from the images and starts auto play if enabled. */
    @SuppressWarnings("unchecked")
    public Banner start() {
        stopAutoPlay();
        mPages.clear();
        for (int i = 0; i < mImages.size(); i++) {
            View page = mImageLoader.createImageView(getContext());
            mImageLoader.displayImage(getContext(), mImages.get(i), page);
            final int position = i;
            page.setOnClickListener(v -> {
                if (mListener != null) mListener.OnBannerClick(position);
            });
            mPages.add(page);
        }
        mViewPager.setAdapter(new BannerPagerAdapter(new ArrayList<>(mPages)));

        mDotLayout.removeAllViews();
        for (int i = 0; i < mPages.size(); i++) {
            View dot = new View(getContext());
            // Dots are plain ovals that updateIndicator colours, not the library's indicator
            // drawables.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            dot.setBackground(drawable);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mDotSize, mDotSize);
            lp.leftMargin = lp.rightMargin = mDotSize / 2;
            mDotLayout.addView(dot, lp);
        }
        updateIndicatorStyle();
        updateIndicator(0);
        if (mIsAutoPlay) startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        mHandler.removeCallbacks(mTask);
        if (mIsAutoPlay) mHandler.postDelayed(mTask, BannerConfig.TIME);
    }

    public void stopAutoPlay() {
        mHandler.removeCallbacks(mTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mIsAutoPlay) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                stopAutoPlay();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                startAutoPlay();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void updateIndicatorStyle() {
        boolean many = mPages.size() > 1;
        mDotLayout.setVisibility(many && mBannerStyle == BannerConfig.CIRCLE_INDICATOR ? VISIBLE : GONE);
        // NUM_INDICATOR_TITLE shows only the "n/total" number here. No title text is drawn for any
        // style.
        mNumIndicator.setVisibility(many && (mBannerStyle == BannerConfig.NUM_INDICATOR
                || mBannerStyle == BannerConfig.NUM_INDICATOR_TITLE) ? VISIBLE : GONE);
    }

    private void updateIndicator(int position) {
        for (int i = 0; i < mDotLayout.getChildCount(); i++) {
            GradientDrawable drawable = (GradientDrawable) mDotLayout.getChildAt(i).getBackground();
            drawable.setColor(i == position ? 0xFFFFFFFF : 0x88FFFFFF);
        }
        mNumIndicator.setText((position + 1) + "/" + mPages.size());
    }

    private static class BannerPagerAdapter extends PagerAdapter {
        private final List<View> pages;

        BannerPagerAdapter(List<View> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = pages.get(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
