// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions is not served): the outcome of a request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * @param all whether every permission asked for was granted
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * @param never whether one of them may no longer be asked for ("don't ask again")
     */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
