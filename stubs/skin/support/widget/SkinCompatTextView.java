// Stand-in for skin-support's SkinCompatTextView (skin.support:skin-support is not served): a TextView that takes its text colour and background from the current skin.
package skin.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import skin.support.content.res.SkinCompatResources;

public class SkinCompatTextView extends AppCompatTextView implements SkinCompatSupportable {
    private int mTextColorResId = SkinCompatHelper.INVALID_ID;
    private int mBackgroundResId = SkinCompatHelper.INVALID_ID;

    public SkinCompatTextView(Context context) {
        this(context, null);
    }

    public SkinCompatTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SkinCompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sorted by attribute id, as obtainStyledAttributes wants.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor, android.R.attr.background}, defStyleAttr, 0);
        // Only the text colour and background are read; skin-support's text view also skins
        // further attributes such as the hint colour and compound drawables.
        mTextColorResId = SkinCompatHelper.checkResourceId(a.getResourceId(0, SkinCompatHelper.INVALID_ID));
        mBackgroundResId = SkinCompatHelper.checkResourceId(a.getResourceId(1, SkinCompatHelper.INVALID_ID));
        a.recycle();
        applySkin();
    }

    @Override
    public void applySkin() {
        if (mTextColorResId != SkinCompatHelper.INVALID_ID) {
            setTextColor(SkinCompatResources.getColorStateList(getContext(), mTextColorResId));
        }
        if (mBackgroundResId != SkinCompatHelper.INVALID_ID) {
            setBackground(SkinCompatResources.getDrawable(getContext(), mBackgroundResId));
        }
    }
}
