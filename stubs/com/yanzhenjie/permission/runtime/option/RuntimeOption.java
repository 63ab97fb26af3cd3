// Stand-in for AndPermission's RuntimeOption (com.yanzhenjie.permission is not served): names the runtime permissions to ask for.
package com.yanzhenjie.permission.runtime.option;

import com.yanzhenjie.permission.runtime.PermissionRequest;

public interface RuntimeOption {

    PermissionRequest permission(String... permissions);
}
