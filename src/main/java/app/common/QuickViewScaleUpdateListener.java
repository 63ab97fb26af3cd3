/*
 * Applies each float frame of a ValueAnimator as both the X and Y scale of a QuickView, so the
 * view grows or shrinks evenly around its pivot.
 */
package app.common;

import android.animation.ValueAnimator;

import com.rallarex.todolist.widget.QuickView;

public final class QuickViewScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final QuickView quickView;

    public QuickViewScaleUpdateListener(QuickView quickView) {
        this.quickView = quickView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values, or this cast fails.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        quickView.setScaleX(floatValue);
        quickView.setScaleY(floatValue);
        quickView.invalidate();
    }
}
