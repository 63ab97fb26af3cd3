/*
 * Drives a MaterialShapeDrawable's shape interpolation from a ValueAnimator, so the drawable
 * morphs as the animation runs; with a null drawable each update does nothing.
 */
package app.ui.dialog;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.google.android.material.shape.MaterialShapeDrawable;

public class BottomSheetAnimListener implements ValueAnimator.AnimatorUpdateListener {
  
  public final MaterialShapeDrawable shapeDrawable;
  
  public BottomSheetAnimListener(MaterialShapeDrawable shapeDrawable) {
    this.shapeDrawable = shapeDrawable;
  }
  
  @Override
  public void onAnimationUpdate(@NonNull ValueAnimator animator) {
    // The animator must produce float values, or this cast fails.
    float interpolation = (float) animator.getAnimatedValue();
    if (shapeDrawable != null) {
      shapeDrawable.setInterpolation(interpolation);
    }
  }
}
