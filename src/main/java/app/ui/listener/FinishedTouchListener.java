/*
 * Passes every touch on the view to the activity's voice input overlay, and consumes the event
 * only once that overlay reports it has started; before that, the touch is left unconsumed.
 */
package app.ui.listener;

import android.view.MotionEvent;
import android.view.View;

import com.rallarex.todolist.ui.home.FinishedActivity;
import com.rallarex.todolist.widget.VoiceInputView;

public final class FinishedTouchListener implements View.OnTouchListener {
    public final FinishedActivity activity;

    public FinishedTouchListener(FinishedActivity activity) {
        this.activity = activity;
    }

    @Override public boolean onTouch(View view, MotionEvent event) {
        VoiceInputView voiceOverlay = activity.voiceInputView;
        voiceOverlay.onTouchEvent(event);
        return voiceOverlay.hasStarted;
    }
}
