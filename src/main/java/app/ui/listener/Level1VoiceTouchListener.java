/*
 * Passes every touch on its view to the activity's VoiceInputView and reports the event as
 * consumed only while that view's hasStarted flag is true, so other touch handling still runs
 * until then.
 */
package app.ui.listener;

import android.view.MotionEvent;
import android.view.View;

import com.rallarex.todolist.ui.home.Level1TaskAllActivity;
import com.rallarex.todolist.widget.VoiceInputView;

public final class Level1VoiceTouchListener implements View.OnTouchListener {

    public final Level1TaskAllActivity activity;

    public Level1VoiceTouchListener(Level1TaskAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        VoiceInputView vv = this.activity.voiceInputView;
        vv.onTouchEvent(event);
        return vv.hasStarted;
    }
}
