/*
 * Copies each float frame of a ValueAnimator into the alpha of the HomeTouchView's dragView;
 * HomeTouchShowRunnable uses it to fade that view out.
 */
package app.common;

import android.animation.ValueAnimator;

import com.rallarex.todolist.widget.HomeTouchView;

public final class HomeTouchAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final HomeTouchView touchView;

    public HomeTouchAlphaUpdateListener(HomeTouchView homeTouchView) {
        touchView = homeTouchView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast needs Float frames, as set by setFloatValues(1.0f, 0.0f).
        touchView.dragView.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }
}
