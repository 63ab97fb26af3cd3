package app.util;

import android.content.Context;
import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs when the user continues from the storage permission hint: asks for the permission and
 * saves the bitmap once it is granted.
 */
public final class SaveBitmapTask implements Function0<Unit> {
    public final Context context;
    public final Bitmap bitmap;

    public SaveBitmapTask(Context context, Bitmap bitmap) {
        this.context = context;
        this.bitmap = bitmap;
    }

    @Override
    public Unit invoke() {
        AppHelper.saveBitmapWithPermission(context, bitmap);
        return Unit.INSTANCE;
    }
}
