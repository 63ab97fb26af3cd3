/*
 * Hands each touch on the attached view to the activity's voice input view. The result is
 * hasStarted, read after the event is handled, so the listener consumes the event only once that
 * flag is true.
 */
package app.company.listener;

import com.rallarex.todolist.company.activity.Level1LabelTaskListActivity;
import com.rallarex.todolist.widget.VoiceInputView;

/**
 * 一级标签页语音触摸监听。
 * 把触摸事件交给语音输入控件，由其决定是否消费。
 */
public final class Level1VoiceTouchListener implements android.view.View.OnTouchListener {

    public final Level1LabelTaskListActivity activity;

    public Level1VoiceTouchListener(Level1LabelTaskListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(android.view.View view, android.view.MotionEvent event) {
        VoiceInputView voiceInputView = activity.voiceInputView;
        voiceInputView.onTouchEvent(event);
        return voiceInputView.hasStarted;
    }
}
