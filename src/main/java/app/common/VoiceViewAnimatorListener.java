/*
 * When an animation ends, shows the voice view only if it is still pressed; a press released
 * during the animation leaves the view's visibility as it was.
 */
package app.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.rallarex.todolist.widget.VoiceInputView;

public class VoiceViewAnimatorListener extends AnimatorListenerAdapter {

    public final VoiceInputView view;

    public VoiceViewAnimatorListener(VoiceInputView v) {
        this.view = v;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (this.view.isPressed) {
            this.view.setVisibility(View.VISIBLE);
        }
    }
}
