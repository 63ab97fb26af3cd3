// Stand-in for skin-support's SkinCompatHelper (skin.support:skin-support is not served): base of the helpers that re-apply one view's skinned resources.
package skin.support.widget;

public abstract class SkinCompatHelper {
    public static final int INVALID_ID = 0;

    /**
     * Only the app's own resources (package 0x7f) can have a skin variant; any other id gives
     * INVALID_ID.
     */
    public static int checkResourceId(int resId) {
        return (resId >>> 24) == 0x7f ? resId : INVALID_ID;
    }

    public abstract void applySkin();
}
