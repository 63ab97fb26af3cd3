/*
 * Declares a source of a view that accepts a ModeCallback, a marker interface with no methods.
 */
package app.video.listeners;

import android.view.View;

public interface ScreenModeHost {
    interface ModeCallback {
    }

    View getView();

    void setModeCallback(ModeCallback callback);
}
