/*
 * Opens the label's location in a map app chosen from an option picker, using the coordinates
 * captured when the listener was built.
 */
package app.ui.create.callbacks;

import app.ui.dialog.OptionPickerDialog;
import app.util.AppHelper;

import com.rallarex.todolist.ui.home.create.NewLabelActivity;

public final class NewLabelLocationListener implements OptionPickerDialog.OnSelectedListener {
    public final NewLabelActivity activity;
    /**
     * The coordinates are fixed at construction, so a different place needs a new listener.
     */
    public final double latitude;
    public final double longitude;

    public NewLabelLocationListener(NewLabelActivity newLabelActivity, double latitude, double longitude) {
        this.activity = newLabelActivity;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override // app.ui.dialog.OptionPickerDialog.OnSelectedListener
    public final void onSelected(int id, String label) {
        // Id 1 goes to openBaiduMarker and id 2 goes to openAmapLocation; any other id does
        // nothing.
        if (id == 1) {
            AppHelper.openBaiduMarker(this.activity, this.activity.location, this.latitude, this.longitude);
        } else if (id == 2) {
            AppHelper.openAmapLocation(this.activity, this.activity.location, this.latitude, this.longitude);
        }
    }
}
