package app.ui.listener;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;

/**
 * Location client listener that hands each fix to a LocationCallback; a missing fix counts as a
 * failure.
 */
public class LocationHelper extends BDAbstractLocationListener {

    public interface LocationCallback {
        void onFailure();

        void onLocation(BDLocation bdLocation);
    }

    public final LocationCallback callback;

    public LocationHelper(LocationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location == null) {
            callback.onFailure();
        } else {
            callback.onLocation(location);
        }
    }
}
