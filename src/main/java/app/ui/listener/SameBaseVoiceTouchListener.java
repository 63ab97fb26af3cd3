/*
 * Routes touches on the label screen's voice button into its VoiceInputView. On every event it
 * first marks the activity as working on a normal label and sets the view's show direction to 2.
 * The touch counts as consumed once voice input has started.
 */
package app.ui.listener;

import android.view.MotionEvent;
import android.view.View;

import com.rallarex.todolist.ui.home.SameBaseActivity;
import com.rallarex.todolist.widget.VoiceInputView;

public final class SameBaseVoiceTouchListener implements View.OnTouchListener {

    public final SameBaseActivity activity;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        SameBaseActivity sameBaseActivity = this.activity;
        sameBaseActivity.isNormalLabel = true;
        sameBaseActivity.voiceInputView.setShowDirection(2);
        VoiceInputView voiceInputView = sameBaseActivity.voiceInputView;
        voiceInputView.onTouchEvent(motionEvent);
        return voiceInputView.hasStarted;
    }

    public SameBaseVoiceTouchListener(SameBaseActivity sameBaseActivity) {
        this.activity = sameBaseActivity;
    }
}
