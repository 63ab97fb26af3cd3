// Stand-in for skin-support's SkinCompatConstraintLayout (skin.support:skin-support-constraint-layout is not served): a ConstraintLayout that takes its background from the current skin.
package skin.support.constraint;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatHelper;
import skin.support.widget.SkinCompatSupportable;

public class SkinCompatConstraintLayout extends ConstraintLayout implements SkinCompatSupportable {
    private final int mBackgroundResId;

    /**
     * Only the background named in the layout XML is skinned; unlike skin-support, a later
     * setBackgroundResource call is not tracked.
     */
    public SkinCompatConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.background});
        mBackgroundResId = SkinCompatHelper.checkResourceId(a.getResourceId(0, SkinCompatHelper.INVALID_ID));
        a.recycle();
        applySkin();
    }

    @Override
    public void applySkin() {
        if (mBackgroundResId != SkinCompatHelper.INVALID_ID) {
            setBackground(SkinCompatResources.getDrawable(getContext(), mBackgroundResId));
        }
    }
}
