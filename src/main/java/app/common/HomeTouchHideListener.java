/*
 * At the end of the fade, hides the HomeTouchView's dragView and sets the view's background back
 * to transparent, undoing what HomeTouchShowRunnable set before it started the animator.
 */
package app.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.HomeTouchView;

public class HomeTouchHideListener extends AnimatorListenerAdapter {
    public final HomeTouchView touchView;

    public HomeTouchHideListener(HomeTouchView touchView) {
        this.touchView = touchView;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // GONE rather than INVISIBLE also gives up the space the drag view took in the layout.
        touchView.dragView.setVisibility(View.GONE);
        touchView.setBackgroundColor(ContextCompat.getColor(touchView.getContext(), R.color.transparent));
    }
}
