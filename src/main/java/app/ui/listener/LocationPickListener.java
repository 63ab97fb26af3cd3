/*
 * Opens the coordinates given at construction in an external map picked from an option dialog,
 * labelling the point with the activity's locationText.
 */
package app.ui.listener;

import android.text.TextUtils;

import app.ui.dialog.OptionPickerDialog;
import app.util.AppHelper;

import com.rallarex.todolist.ui.home.WithPermissionTaskDetailActivity;

public final class LocationPickListener implements OptionPickerDialog.OnSelectedListener {
    public final WithPermissionTaskDetailActivity activity;
    public final double latitude;
    public final double longitude;

    @Override
    public final void onSelected(int type, String value) {
        if (!TextUtils.isEmpty(activity.startLat) && !TextUtils.isEmpty(activity.startLng)) {
            Double.parseDouble(activity.startLat);
            Double.parseDouble(activity.startLng);
        }
        // Type 1 goes to openBaiduMarker and type 2 to openAmapLocation; any other type opens
        // nothing. Both use the constructor's coordinates, not startLat or startLng.
        if (type == 1) {
            AppHelper.openBaiduMarker(activity, activity.locationText, latitude, longitude);
        } else if (type == 2) {
            AppHelper.openAmapLocation(activity, activity.locationText, latitude, longitude);
        }
    }

    public LocationPickListener(WithPermissionTaskDetailActivity activity, double latitude, double longitude) {
        this.activity = activity;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
