/*
 * Once an animator ends, slides the activity's screenshot image by (dx, dy) pixels over 200 ms.
 * When the slide ends it resets the image and its background: rotation 0, translation 0, a
 * transparent background and no bitmap. Both views are read from the activity when each step runs,
 * and either step quietly stops if they are null by then.
 */
package app.ui.create.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Color;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.rallarex.todolist.ui.home.create.NewTaskActivity;

public class NewTaskShotAnimatorListener extends AnimatorListenerAdapter {

    public final NewTaskActivity activity;
    public final int dx;
    public final int dy;

    public NewTaskShotAnimatorListener(NewTaskActivity activity, int dx, int dy) {
        this.activity = activity;
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        // A view animation moves only where the image is drawn, from its own place to dx/dy away.
        // Without fillAfter, the offset is not kept after the animation ends.
        TranslateAnimation slideAnimation = new TranslateAnimation(0, dx, 0, dy);
        slideAnimation.setDuration(200);

        if (activity.showShotIv == null) {
            return;
        }
        activity.showShotIv.startAnimation(slideAnimation);
        // Attaching the listener after startAnimation still works, because the animation runs only
        // on later frames.
        slideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (activity.showShotIv == null || activity.shotVisibleBg == null) {
                    return;
                }
                // Undoes the shot's rotation and the background's offset and color, and drops the
                // bitmap so the overlay shows nothing.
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
