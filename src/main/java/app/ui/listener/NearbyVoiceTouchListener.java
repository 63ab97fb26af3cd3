/*
 * Forwards each touch on the nearby screen's voice button to the activity's VoiceInputView. The
 * touch is reported as consumed only once the view has started voice input, so earlier events are
 * not claimed by this listener.
 */
package app.ui.listener;

import android.view.MotionEvent;
import android.view.View;

import com.rallarex.todolist.ui.home.NearbyActivity;
import com.rallarex.todolist.widget.VoiceInputView;

public final class NearbyVoiceTouchListener implements View.OnTouchListener {

    public final NearbyActivity activity;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        VoiceInputView voiceInputView = this.activity.voiceInputView;
        voiceInputView.onTouchEvent(motionEvent);
        return voiceInputView.hasStarted;
    }

    public NearbyVoiceTouchListener(NearbyActivity nearbyActivity) {
        this.activity = nearbyActivity;
    }
}
