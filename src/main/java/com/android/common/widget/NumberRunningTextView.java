/*
 * Animates a numeric string counting up from zero over one second. setContent parses the string as
 * a BigDecimal. On each frame, the ValueAnimator's 0 to 1 fraction scales the target, which is
 * truncated to the target's decimal places. At the end the original string is set exactly as
 * given, and a new setContent cancels any running animation first.
 */
package com.android.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字滚动显示的 TextView：从 0 递增到目标值，保留目标值的小数位数；非数字内容直接显示
 */
public class NumberRunningTextView extends AppCompatTextView {

    private static final long DURATION = 1000;
    private ValueAnimator mAnimator;

    public NumberRunningTextView(Context context) {
        super(context);
    }

    public NumberRunningTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberRunningTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setContent(String content) {
        if (mAnimator != null) {
            // Cancelling fires the old animator's onAnimationEnd, which briefly sets the previous
            // content before the new value takes over.
            mAnimator.cancel();
        }
        BigDecimal target;
        try {
            target = new BigDecimal(content);
        } catch (NumberFormatException | NullPointerException e) {
            setText(content);
            return;
        }
        // Zero, including "0.00", is shown as typed because there is nothing to count up to.
        if (target.signum() == 0) {
            setText(content);
            return;
        }
        // e.g. "12.50" runs through 0.00, 3.12, ... and ends on 12.50.
        int scale = Math.max(target.scale(), 0);
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(DURATION);
        mAnimator.addUpdateListener(animation -> {
            // The fraction passes through String.valueOf, so BigDecimal gets the float's short
            // decimal form rather than its full binary expansion.
            BigDecimal value = target.multiply(new BigDecimal(String.valueOf(animation.getAnimatedFraction())))
                    .setScale(scale, RoundingMode.DOWN);
            setText(value.toPlainString());
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setText(content);
            }
        });
        mAnimator.start();
    }
}
