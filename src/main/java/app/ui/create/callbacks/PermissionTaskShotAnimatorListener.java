/*
 * Once an animator ends, slides the permission screen's screenshot image by (dx, dy) pixels over
 * 200 ms. When the slide ends it clears the image's rotation and bitmap and resets its
 * background's translation and color to transparent.
 */
package app.ui.create.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Color;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.rallarex.todolist.ui.home.create.WithPermissionNewTaskActivity;

public class PermissionTaskShotAnimatorListener extends AnimatorListenerAdapter {

    public final WithPermissionNewTaskActivity activity;
    public final int dx;
    public final int dy;

    public PermissionTaskShotAnimatorListener(WithPermissionNewTaskActivity activity, int dx, int dy) {
        this.activity = activity;
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        // Moves only the drawn image, from its place to dx/dy away. The offset is not kept
        // afterwards because fillAfter is not set.
        TranslateAnimation slideAnimation = new TranslateAnimation(0, dx, 0, dy);
        slideAnimation.setDuration(200);
        activity.showShotIv.startAnimation(slideAnimation);
        // Set after the start call, which still works because the animation runs only on later
        // frames.
        slideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Returns the shot overlay to its resting state so that nothing shows.
                activity.showShotIv.setRotation(0);
                activity.shotVisibleBg.setTranslationX(0);
                activity.shotVisibleBg.setTranslationY(0);
                activity.shotVisibleBg.setBackgroundColor(Color.TRANSPARENT);
                activity.showShotIv.setImageBitmap(null);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
