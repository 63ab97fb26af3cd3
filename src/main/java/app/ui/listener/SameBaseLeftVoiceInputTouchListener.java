/*
 * Forwards touches on a left-side control to the shared voice input view. Before forwarding, it
 * marks the label as not normal and sets show direction 0. The touch is consumed only when the
 * voice view reports that input has started.
 */
package app.ui.listener;

import android.view.MotionEvent;
import android.view.View;

import com.rallarex.todolist.ui.home.SameBaseActivity;
import com.rallarex.todolist.widget.VoiceInputView;

public final class SameBaseLeftVoiceInputTouchListener implements View.OnTouchListener {
    public final SameBaseActivity activity;

    public SameBaseLeftVoiceInputTouchListener(SameBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        SameBaseActivity baseActivity = this.activity;
        baseActivity.isNormalLabel = false;
        baseActivity.voiceInputView.setShowDirection(0);
        VoiceInputView voiceInputView = baseActivity.voiceInputView;
        voiceInputView.onTouchEvent(event);
        // Returning false, for example for a touch that did not start input, leaves the event to
        // the touched view.
        return voiceInputView.hasStarted;
    }

}
