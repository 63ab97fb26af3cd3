/*
 * Passes every touch on its view to the listing activity's VoiceInputView, and reports the touch
 * as handled only while that view's hasStarted is true.
 */
package app.review.callback;

import android.view.MotionEvent;
import android.view.View;

import com.rallarex.todolist.ui.review.ReviewListingActivity;
import com.rallarex.todolist.widget.VoiceInputView;

/**
 * 把触摸事件转给语音输入控件.
 */
public final class ListingVoiceTouchListener implements View.OnTouchListener {

    public final ReviewListingActivity activity;

    public ListingVoiceTouchListener(ReviewListingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        VoiceInputView ivVoice = activity.ivVoice;
        ivVoice.onTouchEvent(event);
        return ivVoice.hasStarted;
    }
}
