/*
 * Shows the HomeTouchView's drag view over a widget_bg_op background, then fades it from fully
 * opaque to transparent over 200 ms. HomeTouchAlphaUpdateListener applies each alpha frame, and
 * HomeTouchHideListener hides the view and clears the background when the animator ends.
 */
package app.common;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.HomeTouchView;

public final class HomeTouchShowRunnable implements Runnable {
    public final HomeTouchView touchView;
    public final ValueAnimator animator;

    public HomeTouchShowRunnable(HomeTouchView homeTouchView, ValueAnimator valueAnimator) {
        touchView = homeTouchView;
        animator = valueAnimator;
    }

    @Override // java.lang.Runnable
    public final void run() {
        HomeTouchView homeTouchView = touchView;
        ValueAnimator valueAnimator = animator;
        // The view is made visible and tinted before the animator starts, so the first frame at
        // alpha 1.0 is already on screen.
        homeTouchView.dragView.setVisibility(View.VISIBLE);
        homeTouchView.setBackgroundColor(ContextCompat.getColor(homeTouchView.getContext(), R.color.widget_bg_op));
        valueAnimator.setFloatValues(1.0f, 0.0f);
        // Listeners are added, not replaced: each run attaches one more update listener and one
        // more end listener to the same animator, and the earlier ones stay attached.
        valueAnimator.addUpdateListener(new HomeTouchAlphaUpdateListener(homeTouchView));
        valueAnimator.addListener(new HomeTouchHideListener(homeTouchView));
        valueAnimator.setDuration(200L);
        valueAnimator.start();
    }
}
