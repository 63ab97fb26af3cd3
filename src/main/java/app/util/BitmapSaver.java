package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.yanzhenjie.permission.Action;

import java.util.List;

/**
 * Granted callback of the storage permission request: saves the bitmap into the system album and
 * says whether it worked.
 */
public final class BitmapSaver implements Action<List<String>> {
    public final Context context;
    public final Bitmap bitmap;

    public BitmapSaver(Context context, Bitmap bitmap) {
        this.context = context;
        this.bitmap = bitmap;
    }

    @Override
    public void onAction(List<String> permissions) {
        String title = "todo_" + System.currentTimeMillis();
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, title, title);
        CommonUtils.showCenteredToast(uri != null ? "图片已保存到相册" : "图片保存失败");
    }
}
