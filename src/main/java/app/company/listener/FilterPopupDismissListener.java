/*
 * Restores the host window when the filter popup closes. It sets alpha back to 1.0, which is fully
 * opaque, and adds the dim-behind flag. The edited attributes are then written back with
 * setAttributes, because changing the LayoutParams object alone does not update the window.
 */
package app.company.listener;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.rallarex.todolist.company.activity.CompanyCreateNewFilterActivity;

public final class FilterPopupDismissListener implements PopupWindow.OnDismissListener {

    public final CompanyCreateNewFilterActivity activity;

    public FilterPopupDismissListener(CompanyCreateNewFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        Activity host = this.activity;
        WindowManager.LayoutParams attributes = host.getWindow().getAttributes();
        attributes.alpha = 1.0F;
        host.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        host.getWindow().setAttributes(attributes);
    }
}
