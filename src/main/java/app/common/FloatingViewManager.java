/*
 * Keeps one process-wide FloatingViewManager, created lazily with double-checked locking on a
 * volatile field, together with the WindowManager of the context that built it, and detaches the
 * floating view currently held in view.
 */
package app.common;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

public class FloatingViewManager {
    /**
     * Static and set in the constructor, so it belongs to the context that created the single
     * instance.
     */
    public static WindowManager windowManager;
    public static volatile FloatingViewManager instance;
    public final Context context;

    public View view;

    public FloatingViewManager(Context context) {
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public static FloatingViewManager getInstance(Context context) {
        if (instance == null) {
            synchronized (FloatingViewManager.class) {
                if (instance == null) {
                    // Later calls ignore their context argument and return the instance built from
                    // the first one.
                    instance = new FloatingViewManager(context);
                }
            }
        }
        return instance;
    }

    public void removeFloatingView() {
        View view = this.view;
        // With no view attached this returns at once, so repeated calls do nothing.
        if (view == null) {
            return;
        }
        windowManager.removeView(view);
        // Cleared so a second call does not try to remove the same view again.
        this.view = null;
    }
}
