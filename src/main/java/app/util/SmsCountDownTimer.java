/*
 * Counts down a resend delay on a text view. Every tick disables the view and shows the remaining
 * seconds with the gray_bg text color and round_corner_white_yellow background. Finishing
 * re-enables it with the primary-colored label on the round_corner_white background.
 */
package app.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.mobile.auth.R;

public class SmsCountDownTimer extends CountDownTimer {

    public TextView textView;
    public Context context;

    /**
     * 参数        介绍
     * millisInFuture       倒计时时长（单位毫秒）
     * countDownInterval      间隔回调时间（单位毫秒）
     * textView       倒计时需要改变的textview
     * context       用于改变textview样式与字体颜色
     **/
    public SmsCountDownTimer(long millisInFuture, long countDownInterval, TextView textView, Context context) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.context = context;
    }

    @Override
    public void onFinish() {
        textView.setClickable(true);
        textView.setText(com.mobile.auth.R.string.auth_button_demo);
        textView.setTextColor(this.context.getResources().getColor(R.color.colorPrimary));
        textView.setBackgroundResource(R.drawable.round_corner_white);
    }


    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);

        textView.setTextColor(this.context.getResources().getColor(R.color.gray_bg));
        // Integer division drops the fraction, so 59500 ms left shows 59.
        textView.setText(millisUntilFinished / 1000 + "s后重发");
        textView.setBackgroundResource(R.drawable.round_corner_white_yellow);
    }
}
