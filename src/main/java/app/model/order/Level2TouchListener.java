package app.model.order;

import android.view.MotionEvent;
import android.view.View;

import com.rallarex.todolist.ui.setting.Level2LabelActivity;
import com.rallarex.todolist.widget.VoiceInputView;

public final class Level2TouchListener implements View.OnTouchListener {
    public final Level2LabelActivity activity;

    public Level2TouchListener(Level2LabelActivity level2LabelActivity) {
        this.activity = level2LabelActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Every event is forwarded to the voice input view, whose hasStarted flag decides
        // whether the touch ends here.
        VoiceInputView voiceInputView = this.activity.voiceInputView;
        voiceInputView.onTouchEvent(motionEvent);
        return voiceInputView.hasStarted;
    }
}
