/*
 * Routes touches on one voice button to voiceInput with show direction 2. It first sets
 * pendingRefresh to true, so VoiceInputResultCallback adds the resulting task to the inbox; the
 * touch counts as handled only while hasStarted is true.
 */
package app.review.callback;

import android.view.MotionEvent;
import android.view.View;

import com.rallarex.todolist.ui.review.ReviewBaseActivity;

/**
 * 语音按钮触摸: 新任务进入收件箱, 以方向 2 显示语音面板.
 */
public final class VoiceTouchDownListener implements View.OnTouchListener {

    public final ReviewBaseActivity activity;

    public VoiceTouchDownListener(ReviewBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        activity.pendingRefresh = true;
        activity.voiceInput.setShowDirection(2);
        activity.voiceInput.onTouchEvent(event);
        return activity.voiceInput.hasStarted;
    }
}
