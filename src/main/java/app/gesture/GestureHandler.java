/*
 * Turns drags on a target view into horizontal scroll or left-half/right-half vertical scroll
 * callbacks. The constructor builds a GestureDetector around the inner listener, installs a
 * GestureTouchListener that feeds it every touch on the view, and adds a GestureDoubleTapListener
 * for taps. The three scroll flags are shared with GestureTouchListener: onScroll sets them during
 * a drag, and the touch listener clears them on lift or cancel.
 */
package app.gesture;

import app.util.CommonUtils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.rallarex.todolist.widget.alivideo.gesture.GestureView;

public class GestureHandler {
    public GestureDetector gestureDetector;
    public GestureView.GestureCallback listener;
    public View targetView;
    /**
     * When true, the half is judged against the measured width of view; otherwise it is judged
     * against the screen width from CommonUtils.
     */
    public boolean viewMode;

    public boolean horizontalScroll = false;
    public boolean rightSideScroll = false;
    public boolean leftSideScroll = false;

    public Context context;
    /**
     * Not set by the constructor; it must be assigned before a vertical drag while viewMode is
     * true, since onScroll reads its measured width.
     */
    public View view;

    public GestureHandler(Context context, View targetView) {
        this.context = context;
        this.targetView = targetView;

        // gestureListener is already assigned here because field initializers run before the
        // constructor body, even though it is declared below.
        gestureDetector = new GestureDetector(this.context, gestureListener);
        this.targetView.setOnTouchListener(new GestureTouchListener(this));
        gestureDetector.setOnDoubleTapListener(new GestureDoubleTapListener(this));
    }

    public final GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {
        public float downX;

        @Override
        public boolean onDown(MotionEvent e) {
            downX = e.getX();
            // Returning true claims the down, so the touch listener returns true and later move
            // events keep arriving for onScroll.
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Either event may be null; such calls are ignored and reported as not consumed.
            if (e1 == null || e2 == null) {
                return false;
            }

            // Horizontal scrolling only starts while no side (vertical) scroll is in progress
            if (Math.abs(distanceX) > Math.abs(distanceY) && !(leftSideScroll || rightSideScroll)) {
                horizontalScroll = true;
            } else {
                if (horizontalScroll) {
                    horizontalScroll = true;
                }
            }

            if (horizontalScroll) {
                if (listener != null) {
                    listener.onHorizontalScroll(e1.getX(), e2.getX());
                }
            } else {
                // The touch-down position decides whether the left or the right half is scrolled
                if (viewMode) {
                    // Example: with a measured width of 1080, a down at x 300 gives 300 < 540 and
                    // scrolls the left side; a down at exactly 540 matches neither branch and
                    // reports nothing.
                    if ((int) downX < view.getMeasuredWidth() / 2) {
                        leftSideScroll = true;
                        if (listener != null) {
                            listener.onLeftVerticalScroll(e1.getY(), e2.getY());
                        }
                    } else if ((int) downX > view.getMeasuredWidth() / 2) {
                        rightSideScroll = true;
                        if (listener != null) {
                            listener.onRightVerticalScroll(e1.getY(), e2.getY());
                        }
                    }
                } else {
                    if ((int) downX < CommonUtils.getScreenWidth(context) / 2) {
                        leftSideScroll = true;
                        if (listener != null) {
                            listener.onLeftVerticalScroll(e1.getY(), e2.getY());
                        }
                    } else if ((int) downX > CommonUtils.getScreenWidth(context) / 2) {
                        rightSideScroll = true;
                        if (listener != null) {
                            listener.onRightVerticalScroll(e1.getY(), e2.getY());
                        }
                    }
                }
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    };
}
