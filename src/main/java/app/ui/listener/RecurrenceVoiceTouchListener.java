/*
 * Passes each touch on the recurrence screen's voice button to that activity's VoiceInputView. It
 * returns true, consuming the event, only after voice input has started.
 */
package app.ui.listener;

import android.view.MotionEvent;
import android.view.View;

import com.rallarex.todolist.ui.home.RecurrenceActivity;
import com.rallarex.todolist.widget.VoiceInputView;

public final class RecurrenceVoiceTouchListener implements View.OnTouchListener {

    public final RecurrenceActivity activity;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        VoiceInputView voiceInputView = this.activity.voiceInputView;
        voiceInputView.onTouchEvent(motionEvent);
        return voiceInputView.hasStarted;
    }

    public RecurrenceVoiceTouchListener(RecurrenceActivity recurrenceActivity) {
        this.activity = recurrenceActivity;
    }
}
