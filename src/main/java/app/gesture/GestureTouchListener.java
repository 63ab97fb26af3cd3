/*
 * Passes every touch on the target view to the handler's GestureDetector and returns its result.
 * On lift or cancel it first reports onTouchEnd and clears the three scroll flags, so the next
 * drag chooses its direction afresh.
 */
package app.gesture;

import android.view.MotionEvent;
import android.view.View;

public class GestureTouchListener implements View.OnTouchListener {
    public final GestureHandler gestureHandler;

    public GestureTouchListener(GestureHandler gestureHandler) {
        this.gestureHandler = gestureHandler;
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (gestureHandler.listener != null) {
                gestureHandler.listener.onTouchEnd();
            }
            gestureHandler.leftSideScroll = false;
            gestureHandler.rightSideScroll = false;
            gestureHandler.horizontalScroll = false;
        }
        return gestureHandler.gestureDetector.onTouchEvent(ev);
    }
}
