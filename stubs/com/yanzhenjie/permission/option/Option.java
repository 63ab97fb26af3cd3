// Stand-in for AndPermission's Option (com.yanzhenjie.permission is not served): what AndPermission.with(...) offers; here runtime permissions only.
package com.yanzhenjie.permission.option;

import com.yanzhenjie.permission.runtime.option.RuntimeOption;

public interface Option {

    RuntimeOption runtime();
}
