/*
 * A Switch that takes part in the skin library by handing thumb and track drawing to a
 * SwitchSkinHelper. Construction reads the thumb and track resource ids from the layout and
 * applies them once through the helper. Later skin changes call applySkin. The thumb and track
 * setters record the new id in the helper before re-applying, so the next skin change uses the
 * latest resource.
 */
package com.rallarex.todolist.widget.skin;

import app.skin.widget.SwitchSkinHelper;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Switch;

import com.rallarex.todolist.R;

import skin.support.widget.SkinCompatSupportable;

/**
 * Describe:皮肤切换Switch
 */
public class SkinSwitch extends Switch implements SkinCompatSupportable {
    public SwitchSkinHelper skinHelper;

    public SkinSwitch(Context context) {
        // All constructors funnel into the three-argument one, defaulting to the platform switch
        // style.
        this(context, null);
    }

    public SkinSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.switchStyle);
    }

    public SkinSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        skinHelper = new SwitchSkinHelper(this);
        // read thumb and track resources from the SwitchCompat attributes
        TypedArray typedArray = skinHelper.switchView.getContext().obtainStyledAttributes(attrs, R.styleable.SwitchCompat, defStyleAttr, 0);
        // A value of 0 means the attribute was absent, which the helper receives unchanged.
        skinHelper.thumbResId = typedArray.getResourceId(R.styleable.SwitchCompat_android_thumb, 0);
        skinHelper.trackResId = typedArray.getResourceId(R.styleable.SwitchCompat_track, 0);
        typedArray.recycle();
        skinHelper.applySkin();
    }

    @Override
    public void applySkin() {
        // skinHelper is assigned only after super returns, so any call reaching these overrides
        // from the superclass constructor finds it null and skips skin work.
        if (skinHelper != null) {
            skinHelper.applySkin();
        }
    }

    @Override
    public void setThumbResource(int resId) {
        super.setThumbResource(resId);
        if (skinHelper != null) {
            // Store the id before applying so the helper resolves the skinned version of this new
            // resource.
            skinHelper.thumbResId = resId;
            skinHelper.applySkin();
        }
    }

    @Override
    public void setTrackResource(int resId) {
        super.setTrackResource(resId);
        if (skinHelper != null) {
            skinHelper.trackResId = resId;
            skinHelper.applySkin();
        }
    }

}
