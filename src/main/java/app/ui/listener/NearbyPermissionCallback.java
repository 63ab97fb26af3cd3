/*
 * Handles the permission result for the nearby screen. It loads location-based tasks whatever the
 * outcome. When AndPermission reports a permission in the received list as always denied, it also
 * shows a toast asking the user to turn on location in app management.
 */
package app.ui.listener;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import app.util.CommonUtils;
import com.rallarex.todolist.ui.home.NearbyActivity;

import java.util.List;

public final class NearbyPermissionCallback implements Action {
    public final NearbyActivity nearbyActivity;

    public NearbyPermissionCallback(NearbyActivity nearbyActivity) {
        this.nearbyActivity = nearbyActivity;
    }

    @Override
    public final void onAction(Object value) {
        List grantedList = (List) value;
        nearbyActivity.loadTasksByLocation();
        if (AndPermission.hasAlwaysDeniedPermission(nearbyActivity, grantedList)) {
            CommonUtils.showCenteredToast("请到应用管理打开定位权限～");
        }
    }
}
