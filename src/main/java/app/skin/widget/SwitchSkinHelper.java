/*
 * Applies the current skin's thumb and track drawables to a Switch when the skin changes. Both ids
 * start as INVALID_ID and are public, so nothing is drawn until a caller sets them. Each applySkin
 * passes each id through checkResourceId, stores the result and loads the drawable for the
 * switch's context.
 */
package app.skin.widget;

import android.graphics.drawable.Drawable;
import android.widget.Switch;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatHelper;

public class SwitchSkinHelper extends SkinCompatHelper {

    public final Switch switchView;

    public int thumbResId = INVALID_ID;
    public int trackResId = INVALID_ID;

    public SwitchSkinHelper(Switch switchView) {
        this.switchView = switchView;
    }

    @Override
    public void applySkin() {
        thumbResId = checkResourceId(thumbResId);
        if (thumbResId != INVALID_ID) {
            Drawable thumbDrawable = SkinCompatResources.getDrawable(switchView.getContext(), thumbResId);
            // A null drawable leaves the current thumb in place, and the track follows the same
            // rule.
            if (thumbDrawable != null) {
                switchView.setThumbDrawable(thumbDrawable);
            }
        }
        trackResId = checkResourceId(trackResId);
        if (trackResId != INVALID_ID) {
            Drawable trackDrawable = SkinCompatResources.getDrawable(switchView.getContext(), trackResId);
            if (trackDrawable != null) {
                switchView.setTrackDrawable(trackDrawable);
            }
        }
    }
}
