/*
 * Hides the HomeTouchView1 drag view with GONE once the fade ends. Unlike HomeTouchHideListener,
 * it leaves the background alone, because SecondHomeTouchShowRunnable never changes it.
 */
package app.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.rallarex.todolist.widget.HomeTouchView1;

public class SecondHomeTouchHideListener extends AnimatorListenerAdapter {
    public final HomeTouchView1 secondTouchView;

    public SecondHomeTouchHideListener(HomeTouchView1 secondTouchView) {
        this.secondTouchView = secondTouchView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        secondTouchView.dragView.setVisibility(View.GONE);
    }
}
