/*
 * Resizes a LinearLayout on each frame of a ValueAnimator. Animating an int between two heights
 * therefore grows or shrinks the container, and its width stays at match-parent.
 */
package app.ui.create.callbacks;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LinearLayoutHeightListener implements ValueAnimator.AnimatorUpdateListener {
    public final LinearLayout container;

    public LinearLayoutHeightListener(LinearLayout container) {
        this.container = container;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // New ConstraintLayout params replace the old ones, so margins and constraints set earlier
        // are dropped. The animated value must be an Integer for the cast to work.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                (int) valueAnimator.getAnimatedValue()
        );
        container.setLayoutParams(params);
    }
}
