/*
 * Moves the target view sideways on each animation frame. The animated value becomes the new left
 * edge, while the view's top, bottom and width stay the same.
 */
package app.video.listeners;

import android.animation.ValueAnimator;
import android.view.View;

import com.rallarex.todolist.widget.alivideo.DragPlayView;

public class SlideAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final View targetView;

    public SlideAnimationListener(DragPlayView dragView, View targetView) {
        this.targetView = targetView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values; a float animator would make this cast throw
        // ClassCastException.
        int translate = (Integer) animation.getAnimatedValue();
        targetView.layout(translate, targetView.getTop(), targetView.getWidth() + translate, targetView.getBottom());
    }
}
