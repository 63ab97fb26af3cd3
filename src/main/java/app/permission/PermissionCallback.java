/*
 * Receives per-permission outcomes from PermissionHelper: granted, rationale needed, or denied
 * with the permission's display name.
 */
package app.permission;

public interface PermissionCallback {
    /**
     * 权限申请成功时调用
     */
    void onPermissionGranted(String permission);

    /**
     * 需要向用户说明申请理由时调用
     */
    void onRationaleRequired(String permission);

    /**
     * 权限被拒绝且不需要说明理由时调用, 参数为权限的显示名称
     */
    void onPermissionDenied(String permission);

}
