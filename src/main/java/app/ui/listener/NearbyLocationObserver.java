/*
 * Action callback for the nearby screen. With a network, it wraps a NearbyLocationListener in a
 * LocationHelper stored as locationListener and registers it on LocationManager's shared
 * locationClient. It then starts locating through the application's cacheManager, kept as
 * locationHelper, and shows the placeholder while results are pending. Without a network it only
 * makes the no-network view visible.
 */
package app.ui.listener;

import android.view.View;

import com.baidu.location.BDAbstractLocationListener;
import com.yanzhenjie.permission.Action;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.ui.home.NearbyActivity;

import app.location.LocationManager;
import app.util.AppUtils;

public final class NearbyLocationObserver implements Action {
    public final NearbyActivity activity;

    public NearbyLocationObserver(NearbyActivity nearbyActivity) {
        this.activity = nearbyActivity;
    }

    @Override
    public final void onAction(Object value) {
        if (AppUtils.isNetworkAvailable(activity)) {
            activity.locationListener = new LocationHelper(new NearbyLocationListener(activity));
            activity.locationHelper = ((MyApplication) activity.getApplication()).cacheManager;
            BDAbstractLocationListener listener = activity.locationListener;
            if (listener != null) {
                LocationManager.locationClient.registerLocationListener(listener);
            }
            activity.locationHelper.startLocation();
            activity.placeholderHelper.show();
        } else {
            activity.vNoNet.setVisibility(View.VISIBLE);
        }
    }
}
