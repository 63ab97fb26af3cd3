/*
 * Pushes each integer frame of a ValueAnimator into a CircularProgressView's progress field, then
 * invalidates the view so it redraws at that value.
 */
package app.common;

import android.animation.ValueAnimator;

import com.rallarex.todolist.widget.CircularProgressView;

public final class CircularProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CircularProgressView progressView;

    public CircularProgressUpdateListener(CircularProgressView circularProgressView) {
        progressView = circularProgressView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Integer values, or this cast throws a ClassCastException.
        progressView.progress = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        progressView.invalidate();
    }
}
