/*
 * Routes touches on the other voice button to voiceInput with show direction 0. It first clears
 * pendingRefresh, so VoiceInputResultCallback targets the activity's current listing; the touch
 * counts as handled only while hasStarted is true.
 */
package app.review.callback;

import android.view.MotionEvent;
import android.view.View;

import com.rallarex.todolist.ui.review.ReviewBaseActivity;

/**
 * 语音按钮触摸: 新任务进入当前清单, 以方向 0 显示语音面板.
 */
public final class VoiceTouchUpListener implements View.OnTouchListener {

    public final ReviewBaseActivity activity;

    public VoiceTouchUpListener(ReviewBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        activity.pendingRefresh = false;
        activity.voiceInput.setShowDirection(0);
        activity.voiceInput.onTouchEvent(event);
        return activity.voiceInput.hasStarted;
    }
}
