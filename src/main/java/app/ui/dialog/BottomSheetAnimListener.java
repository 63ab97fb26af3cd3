package app.ui.dialog;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.rallarex.todolist.widget.dialog.CustomBottomSheetBehavior;

/**
 * Passes each animation frame's value to the sheet's shape drawable as its interpolation.
 */
public class BottomSheetAnimListener implements ValueAnimator.AnimatorUpdateListener {
  
  public final CustomBottomSheetBehavior behavior;
  
  public BottomSheetAnimListener(CustomBottomSheetBehavior myBehavior) {
    this.behavior = myBehavior;
  }
  
  @Override
  public void onAnimationUpdate(@NonNull ValueAnimator animator) {
    // The animator must produce floats, or this cast throws.
    float interpolation = (float) animator.getAnimatedValue();
    MaterialShapeDrawable shapeDrawable = behavior.materialShapeDrawable;
    // With no drawable, frames are ignored.
    if (shapeDrawable != null) {
      shapeDrawable.setInterpolation(interpolation);
    }
  }
}
