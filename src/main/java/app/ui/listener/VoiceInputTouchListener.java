/*
 * Forwards every touch on the attached view to the activity's VoiceInputView. The event counts as
 * consumed only while that view's hasStarted flag is true; otherwise it is left for other
 * handlers.
 */
package app.ui.listener;

import android.view.MotionEvent;
import android.view.View;

import com.rallarex.todolist.ui.home.WithPermissionBFSActivity;
import com.rallarex.todolist.widget.VoiceInputView;

public final class VoiceInputTouchListener implements View.OnTouchListener {
    public final WithPermissionBFSActivity activity;
    public VoiceInputTouchListener(WithPermissionBFSActivity activity){this.activity = activity;}
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        VoiceInputView voiceInputView = activity.voiceInputView;
        voiceInputView.onTouchEvent(event);
        return voiceInputView.hasStarted;
    }
}
