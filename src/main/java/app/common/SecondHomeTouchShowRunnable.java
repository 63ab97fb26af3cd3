/*
 * Makes the HomeTouchView1 drag view visible and fades it from opaque to transparent over 200 ms.
 * SecondHomeTouchAlphaUpdateListener sets the alpha on each frame, and SecondHomeTouchHideListener
 * hides the view at the end.
 */
package app.common;

import android.animation.ValueAnimator;
import android.view.View;

import com.rallarex.todolist.widget.HomeTouchView1;

public final class SecondHomeTouchShowRunnable implements Runnable {
    public final HomeTouchView1 secondTouchView;
    public final ValueAnimator animator;

    public SecondHomeTouchShowRunnable(HomeTouchView1 secondTouchView, ValueAnimator animator) {
        this.secondTouchView = secondTouchView;
        this.animator = animator;
    }

    @Override
    public final void run() {
        ValueAnimator valueAnimator = animator;
        secondTouchView.dragView.setVisibility(View.VISIBLE);
        valueAnimator.setFloatValues(1.0f, 0.0f);
        // Listeners are added to the shared animator, so each run attaches one more update and end
        // listener pair, and the earlier ones stay.
        valueAnimator.addUpdateListener(new SecondHomeTouchAlphaUpdateListener(secondTouchView));
        valueAnimator.addListener(new SecondHomeTouchHideListener(secondTouchView));
        valueAnimator.setDuration(200L);
        valueAnimator.start();
    }
}
