/*
 * Drives a TextView countdown for a verification-code button: each tick shows the seconds left in
 * gray, and on finish the view turns green, shows the get-code label and becomes clickable again.
 */
package com.lorretra.xysdk.tools;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.lorretra.xysdk.utils.TextFormatUtils;

public class VerificationCodeTimer extends CountDownTimer{
	private final TextView countdownView;
	private final Context context;

	public VerificationCodeTimer(long millisInFuture, long countDownInterval,TextView countdownView,Context context) {
		super(millisInFuture,countDownInterval);
		this.countdownView = countdownView;
		this.context = context;
	}

	@Override
	public void onFinish() {
		// A null view makes both callbacks do nothing.
		if(countdownView == null) {
			return;
		}
		this.countdownView.setTextColor(context.getResources().getColor(ResourceUtils.getColorID(context, "xy_theme_green")));
		this.countdownView.setText(TextFormatUtils.getString(context, "xy_btn_get_verification_code"));
		// This class never makes the view unclickable; it only re-enables it here.
		this.countdownView.setClickable(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		if(countdownView ==null) {
			return;
		}
		this.countdownView.setTextColor(context.getResources().getColor(ResourceUtils.getColorID(context, "xy_gray")));
		// Integer division floors the seconds: 59,999 ms left shows 59s.
		this.countdownView.setText("已发送("+millisUntilFinished/1000+"s)");
	}

}
