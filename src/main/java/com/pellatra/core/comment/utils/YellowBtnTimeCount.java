/*
 * Countdown for the yellow half-round button. Each tick disables the TextView, turns it grey,
 * swaps in the disabled background and shows the remaining whole seconds. On finish it restores
 * the white text, the yellow selector and the "click to get" label, and makes the view clickable
 * again.
 */
package com.pellatra.core.comment.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.android.common.utils.UIUtils;
import com.pellatra.core.comment.R;

/**
 * 黄色按钮倒计时
 */
public class YellowBtnTimeCount extends CountDownTimer {

	private TextView view;

	public YellowBtnTimeCount(long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
	}

	public YellowBtnTimeCount(long millisInFuture, long countDownInterval, TextView view) {
		this(millisInFuture, countDownInterval);
		this.view = view;

	}

	@Override
	public void onTick(long millisUntilFinished) {
		if (view != null) {
			// 显示倒计时
			view.setClickable(false); // 防止重复点击
			view.setTextColor(Color.rgb(143, 143, 143));
			view.setBackgroundResource(R.drawable.unable_btn_half);
			// Integer division drops the fraction: 4999 ms left shows "4秒".
			String val = millisUntilFinished / 1000 + "秒";
			view.setText(val);
		}
	}

	@Override
	public void onFinish() {
		if (view != null) {
			// -1 is 0xFFFFFFFF, which is opaque white.
			view.setTextColor(-1);
			view.setBackgroundResource(R.drawable.app_btn_yellow_half_circle_selector);
			view.setText(UIUtils.getString(R.string.des_click_get));// 重新显示开始前的文本信息
			view.setClickable(true); // 重新获得点击
		}
		// Runs even when there is no view, so the timer is always cancelled once it finishes.
		cancel();
	}

}
