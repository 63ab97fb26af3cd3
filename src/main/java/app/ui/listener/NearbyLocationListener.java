/*
 * Receives a location fix and copies its country into the activity's selectedUuid and its
 * longitude and latitude into their fields. It then marks the activity for reload and loads tasks
 * for that position.
 */
package app.ui.listener;

import com.baidu.location.BDLocation;
import com.rallarex.todolist.ui.home.NearbyActivity;

public class NearbyLocationListener implements LocationHelper.LocationCallback {

    public final NearbyActivity activity;

    public NearbyLocationListener(NearbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onLocation(BDLocation bdLocation) {
        activity.selectedUuid = bdLocation.getCountry();
        activity.longitude = bdLocation.getLongitude();
        activity.latitude = bdLocation.getLatitude();
        activity.shouldReload = true;

        // Runs last, after every field above has been set on the activity.
        activity.loadTasksByLocation();
    }
}
