/*
 * Forwards double taps and confirmed single taps from the GestureDetector to the callback held by
 * the shared GestureHandler, skipping the call while none is set. Each method returns false, so
 * none of these events is reported as consumed.
 */
package app.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class GestureDoubleTapListener implements GestureDetector.OnDoubleTapListener {
    public final GestureHandler gestureHandler;

    public GestureDoubleTapListener(GestureHandler gestureHandler) {
        this.gestureHandler = gestureHandler;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (gestureHandler.listener != null) {
            gestureHandler.listener.onDoubleTap();
        }
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (gestureHandler.listener != null) {
            gestureHandler.listener.onSingleTap();
        }
        return false;
    }
}
