/*
 * Shows whether a video quiz answer was right or wrong, then counts down three seconds, closes
 * itself and notifies the listener. newInstance stores the result flag in the arguments, and
 * createView reads it back to set the text and colour before starting the timer. onFinish
 * dismisses the dialog first and then calls the listener. onDestroyView cancels the timer so that
 * neither step runs once the view is gone. The listener has to be set before the countdown ends or
 * the finish goes unreported.
 */
package io.dcloud.UNIC241DD5.ui.user.home.fragment.video;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.widget.BaseDialog;

/**
 * 视频答题结果：显示回答正确/错误，倒计时结束后关闭并通知继续播放
 */
public class CourseAnswerDialog extends BaseDialog {

    public interface TimeFinishListener {
        void onFinish();
    }

    private static final String RIGHT = "right";
    /**
     * 倒计时秒数
     */
    private static final int SECONDS = 3;

    private TimeFinishListener timeFinishListener;
    private CountDownTimer timer;

    public static CourseAnswerDialog newInstance(boolean isRight) {
        CourseAnswerDialog dialog = new CourseAnswerDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean(RIGHT, isRight);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setTimeFinishListener(TimeFinishListener timeFinishListener) {
        this.timeFinishListener = timeFinishListener;
    }

    @Override
    protected void createView(Bundle savedInstanceState) {
        setCancel(false);
        // Missing arguments count as a wrong answer.
        boolean isRight = getArguments() != null && getArguments().getBoolean(RIGHT);
        TextView result = getView(R.id.tv_answer_result);
        TextView time = getView(R.id.tv_answer_time);
        result.setText(isRight ? "回答正确" : "回答错误");
        result.setTextColor(getResources().getColor(isRight ? R.color.green : R.color.scr_red, null));
        time.setText(SECONDS + "秒后继续播放");
        timer = new CountDownTimer(SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 999 before dividing rounds up, so 2400 ms left shows 3 and 1001 ms shows
                // 2. The label never reads 0 while time remains.
                time.setText((millisUntilFinished + 999) / 1000 + "秒后继续播放");
            }

            @Override
            public void onFinish() {
                dismissAllowingStateLoss();
                // The listener is optional; without one the dialog only closes.
                if (timeFinishListener != null) timeFinishListener.onFinish();
            }
        }.start();
    }

    @Override
    public void onDestroyView() {
        // 视图销毁时不再回调
        if (timer != null) timer.cancel();
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_course_answer;
    }
}
