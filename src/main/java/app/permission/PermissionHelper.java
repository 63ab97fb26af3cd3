/*
 * Requests Android runtime permissions for an Activity and reports each one to a
 * PermissionCallback. requestPermissions reports already granted permissions at once and asks the
 * system for the rest under request code 1. The Activity must pass the system's answer to
 * onRequestPermissionsResult, which sends each entry through handleResult. Each denied permission
 * either triggers a rationale callback or shows a toast and reports a display name.
 */
package app.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.rallarex.basisframe.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionHelper {
    /**
     * Holds the permissions still missing from the latest requestPermissions call, and granted
     * ones are removed as results arrive. Keys and values are both the permission string. The
     * field is null until requestPermissions runs, so onRequestPermissionsResult must come after
     * that call.
     */
    public HashMap<String, String> pendingPermissions;
    public Activity activity;
    public PermissionCallback callback;
    public PermissionHelper(Activity activity, PermissionCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public final void handleResult(String permission, int[] grantResults, int index) {
        // index selects the result that pairs with this permission in the parallel arrays.
        if ((grantResults[index] == PackageManager.PERMISSION_GRANTED)) {
            pendingPermissions.remove(permission);
            callback.onPermissionGranted(permission);
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            callback.onRationaleRequired(permission);
        } else {
            // Only four permissions have display names; any other leaves name empty, so no toast
            // is shown and the callback receives an empty string instead of the permission.
            String name = "";
            switch (permission) {
                case Manifest.permission.SEND_SMS: name = "发短信"; break;
                case Manifest.permission.CALL_PHONE: name = "打电话"; break;
                case Manifest.permission.CAMERA: name = "拍照"; break;
                case Manifest.permission.WRITE_EXTERNAL_STORAGE: name = "读写本地文件"; break;
                default:break;
            }
            if (!TextUtils.isEmpty(name)) Toast.makeText(MyApplication.instance, "请到应用管理打开" + name + "权限", Toast.LENGTH_SHORT).show();
            callback.onPermissionDenied(name);
        }
    }

    /**
     * 处理权限申请的结果
     * @param permissions 之前申请的权限
     * @param grantResults 权限允许结果
     */
    public void onRequestPermissionsResult(@NonNull String[] permissions, @NonNull int[] grantResults) {
        // Both branches visit every result and match pairs by index; an empty result array, as
        // Android sends when the request is interrupted, does nothing.
        if (grantResults.length > 1) {
            for (int i=0; i<permissions.length; i++) {
                handleResult(permissions[i], grantResults, i);
            }
        } else if (grantResults.length == 1) {
            handleResult(permissions[0], grantResults, 0);
        }
    }

    public void requestPermissions(String[] permissions) {
        pendingPermissions = new HashMap<>();
        for (String permission : permissions) {
            // Permissions already held are reported immediately, before any system dialog, so the
            // callback can fire during this call.
            if (ContextCompat.checkSelfPermission(activity,permission) != PackageManager.PERMISSION_GRANTED) {
                pendingPermissions.put(permission, permission);
            } else {
                callback.onPermissionGranted(permission);
            }
        }


        if (pendingPermissions.size() > 0) {
            List<String> p = new ArrayList<>();
            for (Map.Entry<String,String> i : pendingPermissions.entrySet()){
                p.add(i.getValue());
            }
            // HashMap iteration order is unspecified, so the system receives the missing
            // permissions in arbitrary order; results come back paired by index, so handleResult
            // does not depend on that order.
            String [] result = p.toArray(new String[pendingPermissions.size()]);
            ActivityCompat.requestPermissions(activity, result, REQCODE);
        }
    }

    private static final int REQCODE = 1; // 请求码
}
