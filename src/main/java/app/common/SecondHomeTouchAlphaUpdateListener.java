/*
 * Sets the alpha of the HomeTouchView1 drag view from each animator frame, driving the fade that
 * SecondHomeTouchShowRunnable starts.
 */
package app.common;

import android.animation.ValueAnimator;

import com.rallarex.todolist.widget.HomeTouchView1;

public final class SecondHomeTouchAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final HomeTouchView1 secondTouchView;

    public SecondHomeTouchAlphaUpdateListener(HomeTouchView1 secondTouchView) {
        this.secondTouchView = secondTouchView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast unboxes a Float, so the animator must be set up with float values.
        final float rate = (float) animation.getAnimatedValue();
        secondTouchView.dragView.setAlpha(rate);
    }
}
