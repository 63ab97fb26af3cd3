// Stand-in for skin-support's SkinCompatSupportable (skin.support:skin-support is not served): a view that takes the current skin's resources when the skin changes.
package skin.support.widget;

public interface SkinCompatSupportable {

    void applySkin();
}
