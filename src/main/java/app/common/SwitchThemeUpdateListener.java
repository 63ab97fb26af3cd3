/*
 * Slides the SwitchThemeView thumb sideways by setting its translationX from each integer frame of
 * a ValueAnimator.
 */
package app.common;

import android.animation.ValueAnimator;

import com.rallarex.todolist.widget.SwitchThemeView;

public final class SwitchThemeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SwitchThemeView switchView;

    public SwitchThemeUpdateListener(SwitchThemeView switchThemeView) {
        switchView = switchThemeView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Integer values, read as pixels, or the cast throws.
        switchView.thumb.setTranslationX(((Integer) valueAnimator.getAnimatedValue()).intValue());
    }
}
