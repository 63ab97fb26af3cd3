// Stand-in for skin-support's SkinCompatResources (skin.support:skin-support is not served): looks a resource up in the current skin; a built-in skin "x" gives resource "name" the variant "name_x" where the app has one.
package skin.support.content.res;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import skin.support.SkinCompatManager;

public class SkinCompatResources {

    private SkinCompatResources() {
    }

    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, skinResId(context, resId));
    }

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, skinResId(context, resId));
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        return AppCompatResources.getColorStateList(context, skinResId(context, resId));
    }

    /**
     * Only the app's own resources are searched for the renamed entry; unlike skin-support, which
     * also reads skins loaded from a separate package file, such skins change nothing here.
     */
    private static int skinResId(Context context, int resId) {
        SkinCompatManager manager = SkinCompatManager.getInstance();
        String skinName = manager == null ? "" : manager.getCurSkinName();
        if (skinName.isEmpty()) {
            return resId;
        }
        Resources resources = context.getResources();
        try {
            String entry = resources.getResourceEntryName(resId);
            String name = manager.getCurSkinStrategy() == SkinCompatManager.SKIN_LOADER_STRATEGY_PREFIX_BUILD_IN
                    ? skinName + "_" + entry : entry + "_" + skinName;
            int skinned = resources.getIdentifier(name, resources.getResourceTypeName(resId), resources.getResourcePackageName(resId));
            return skinned != 0 ? skinned : resId;
        } catch (Resources.NotFoundException e) {
            return resId;
        }
    }
}
