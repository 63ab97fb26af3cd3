package app.ui.listener;

import app.util.CommonUtils;
import com.rallarex.todolist.ui.home.NearbyActivity;

import java.util.List;

/**
 * Runs after the location permission request, and tasks load whatever the outcome.
 */
public final class NearbyPermissionCallback implements a.r.a.a_2 {
    public final NearbyActivity nearbyActivity;

    public NearbyPermissionCallback(NearbyActivity nearbyActivity) {
        this.nearbyActivity = nearbyActivity;
    }

    @Override
    public final void a(Object obj) {
        List grantedList = (List) obj;
        nearbyActivity.loadTasksByLocation();
        // When this check holds, a toast sends the user to app settings to grant location.
        if (a.r.a.b.c(new a.r.a.j.a_2(nearbyActivity), grantedList)) {
            CommonUtils.showCenteredToast("请到应用管理打开定位权限～");
        }
    }
}
