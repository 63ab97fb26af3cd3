/*
 * Forwards every touch on its view to the activity's voice input view. It reports the event as
 * consumed only when that view's hasStarted flag is true, which lets other touches fall through to
 * the view's normal handling.
 */
package app.company.listener;

import android.view.MotionEvent;
import android.view.View;

import com.rallarex.todolist.company.activity.Level2LabelTaskListActivity;
import com.rallarex.todolist.widget.VoiceInputView;

public final class VoiceTouchListener implements View.OnTouchListener {

    public final Level2LabelTaskListActivity activity;

    public VoiceTouchListener(Level2LabelTaskListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        VoiceInputView voiceInputView = this.activity.voiceInput;
        voiceInputView.onTouchEvent(motionEvent);
        // hasStarted is read after onTouchEvent, so the result reflects how this event was
        // handled.
        return voiceInputView.hasStarted;
    }
}
