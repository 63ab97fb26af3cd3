package app.util;

import com.yanzhenjie.permission.Action;

import java.util.List;

/**
 * The denied side of the storage request in AppHelper.saveBitmapWithPermission: nothing is saved,
 * and the user is told why.
 */
public final class ListCallback implements Action<List<String>> {

    @Override
    public void onAction(List<String> permissions) {
        CommonUtils.showCenteredToast("需要手机存储权限才能保存图片到手机相册。");
    }
}
