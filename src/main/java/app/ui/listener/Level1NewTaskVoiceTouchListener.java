/*
 * Forwards every touch on the new-task control to the activity's voice input view.
 */
package app.ui.listener;

import android.view.MotionEvent;
import android.view.View;

import com.rallarex.todolist.ui.home.Level1TaskAllActivity;
import com.rallarex.todolist.widget.VoiceInputView;

public final class Level1NewTaskVoiceTouchListener implements View.OnTouchListener {
    public final Level1TaskAllActivity activity;

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        final VoiceInputView voiceInputView = this.activity.voiceInputView;
        voiceInputView.onTouchEvent(motionEvent);
        // The event counts as consumed only once voice input has started; until then the touch
        // passes on to other handlers.
        return voiceInputView.hasStarted;
    }

    public Level1NewTaskVoiceTouchListener(final Level1TaskAllActivity activity) {
        this.activity = activity;
    }
}
