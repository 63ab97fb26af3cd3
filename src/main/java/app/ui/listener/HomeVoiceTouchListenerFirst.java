package app.ui.listener;

import android.view.MotionEvent;
import android.view.View;

import com.rallarex.todolist.ui.home.HomeActivity;
import com.rallarex.todolist.widget.VoiceInputView;

/**
 * Forwards touches to the voice input view with show direction 1.
 */
public final class HomeVoiceTouchListenerFirst implements View.OnTouchListener {
    public final HomeActivity activity;

    public HomeVoiceTouchListenerFirst(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        activity.voiceInputView.setShowDirection(1);
        VoiceInputView voiceInputView = activity.voiceInputView;
        voiceInputView.onTouchEvent(motionEvent);
        // Consumes the event only once voice input has started, so plain taps pass through to the
        // button.
        return voiceInputView.hasStarted;
    }
}
