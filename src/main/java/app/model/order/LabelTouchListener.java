package app.model.order;

import android.view.MotionEvent;
import android.view.View;

import com.rallarex.todolist.ui.setting.LabelActivity;
import com.rallarex.todolist.widget.VoiceInputView;

public final class LabelTouchListener implements View.OnTouchListener {
    public final LabelActivity activity;

    public LabelTouchListener(LabelActivity labelActivity) {
        this.activity = labelActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Every event goes to the voice input view, and its hasStarted flag then decides whether
        // the touch stops here.
        VoiceInputView voiceInputView = this.activity.voiceInputView;
        voiceInputView.onTouchEvent(motionEvent);
        return voiceInputView.hasStarted;
    }
}
