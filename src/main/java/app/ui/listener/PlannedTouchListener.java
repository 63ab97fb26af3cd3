/*
 * Passes each touch on its view to the planned screen's VoiceInputView and returns that view's
 * hasStarted flag, so the touch is consumed only once the flag is true.
 */
package app.ui.listener;

import android.view.MotionEvent;
import android.view.View;

import com.rallarex.todolist.ui.home.PlannedActivity;
import com.rallarex.todolist.widget.VoiceInputView;

public final class PlannedTouchListener implements View.OnTouchListener {

    public final PlannedActivity activity;

    public PlannedTouchListener(PlannedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        VoiceInputView vv = this.activity.voiceInputView;
        vv.onTouchEvent(event);
        return vv.hasStarted;
    }
}
