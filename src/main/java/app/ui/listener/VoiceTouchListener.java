/*
 * Forwards every touch to the voice button and consumes the event only once that button reports
 * hasStarted; otherwise the event is left for other handlers.
 */
package app.ui.listener;

import android.view.MotionEvent;
import android.view.View;

import com.rallarex.todolist.ui.home.ProActivity;

public final class VoiceTouchListener implements View.OnTouchListener {
    public final ProActivity activity;

    public VoiceTouchListener(ProActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        activity.ivVoice.onTouchEvent(event);
        return activity.ivVoice.hasStarted;
    }
}
