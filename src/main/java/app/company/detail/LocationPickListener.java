/*
 * Opens the task's location in the map app the user picked, passing the activity's location text
 * and the coordinates given to the constructor.
 */
package app.company.detail;

import android.text.TextUtils;

import app.ui.dialog.OptionPickerDialog;
import app.util.AppHelper;

import com.rallarex.todolist.ui.company.CompanyTaskDetailActivity;

/**
 * 选择地图打开方式监听
 */
public final class LocationPickListener implements OptionPickerDialog.OnSelectedListener {


    public final CompanyTaskDetailActivity activity;

    public final double latitude;

    public final double longitude;

    /**
     * The coordinates are fixed at construction, so this listener keeps the values it was built
     * with even if the activity's coordinates change later.
     */
    public LocationPickListener(CompanyTaskDetailActivity companyTaskDetailActivity, double latitude, double longitude) {
        this.activity = companyTaskDetailActivity;
        this.latitude = latitude;
        this.longitude = longitude;
    }


    @Override
    public final void onSelected(int index, String content) {
        CompanyTaskDetailActivity activity = this.activity;

        if (!TextUtils.isEmpty(activity.startLat) && !TextUtils.isEmpty(activity.startLng)) {
            Double.parseDouble(activity.startLat);
            Double.parseDouble(activity.startLng);
        }

        // Index 1 routes to openBaiduMarker and index 2 to openAmapLocation. Any other index, such
        // as 0, opens nothing.
        if (index == 1) {
            AppHelper.openBaiduMarker(activity, activity.locationText, latitude, longitude);
        } else if (index == 2) {
            AppHelper.openAmapLocation(activity, activity.locationText, latitude, longitude);
        }
    }
}
