/*
 * Restores the activity window when the filter popup is dismissed. It sets the window alpha back
 * to 1.0 and adds FLAG_DIM_BEHIND.
 */
package app.ui.listener;

import android.view.WindowManager;
import android.widget.PopupWindow;

import com.rallarex.todolist.ui.home.CreateNewFilterActivity;

public final class FilterDismissListener implements PopupWindow.OnDismissListener {
    public final CreateNewFilterActivity activity;

    @Override
    public final void onDismiss() {
        final WindowManager.LayoutParams attributes = this.activity.getWindow().getAttributes();
        attributes.alpha = 1.0f;
        this.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The changed alpha only takes effect once the params are passed back through
        // setAttributes.
        this.activity.getWindow().setAttributes(attributes);
    }

    public FilterDismissListener(final CreateNewFilterActivity activity) {
        this.activity = activity;
    }
}
