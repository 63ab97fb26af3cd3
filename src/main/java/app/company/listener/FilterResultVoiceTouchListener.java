/*
 * Forwards every touch on its view to the voice input widget. It consumes the event only while the
 * widget's hasStarted flag is true, so earlier touches still reach the view normally.
 */
package app.company.listener;

import android.view.MotionEvent;
import android.view.View;

import com.rallarex.todolist.company.activity.CompanyFilterResultActivity;
import com.rallarex.todolist.widget.VoiceInputView;

public final class FilterResultVoiceTouchListener implements View.OnTouchListener {
    public final CompanyFilterResultActivity activity;

    public FilterResultVoiceTouchListener(CompanyFilterResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        VoiceInputView voiceInputView = activity.voiceInputView;
        voiceInputView.onTouchEvent(motionEvent);
        return voiceInputView.hasStarted;
    }
}
