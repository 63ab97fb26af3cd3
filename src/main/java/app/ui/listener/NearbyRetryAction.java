/*
 * Kotlin no-argument callback that, when invoked, asks the nearby activity to request location
 * permission again.
 */
package app.ui.listener;

import com.rallarex.todolist.ui.home.NearbyActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class NearbyRetryAction implements Function0<Unit> {
    public final NearbyActivity nearbyActivity;

    public NearbyRetryAction(NearbyActivity activity) {
        this.nearbyActivity = activity;
    }

    @Override
    public Unit invoke() {
        NearbyActivity activity = this.nearbyActivity;
        int defaultMode = NearbyActivity.DEFAULT_INDEX;
        activity.requestLocationPermission();
        return null;
    }
}
