/*
 * Forwards every touch on the attached view to the activity's voice input view. It reports the
 * event as consumed only when that view's hasStarted flag is true after handling it, and otherwise
 * lets normal touch handling go on.
 */
package app.company.listener;

import com.rallarex.todolist.company.activity.Level1LabelTaskListActivity;
import com.rallarex.todolist.widget.VoiceInputView;

/**
 * 一级任务列表语音输入按住交互。
 */
public final class Level1VoiceTouchHandler implements android.view.View.OnTouchListener {

    public final Level1LabelTaskListActivity activity;

    public Level1VoiceTouchHandler(Level1LabelTaskListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(android.view.View view, android.view.MotionEvent event) {
        VoiceInputView voiceInputView = activity.voiceInputView;
        voiceInputView.onTouchEvent(event);
        return voiceInputView.hasStarted;
    }
}
