/*
 * A skinnable text view whose drawing is clipped to a rounded rectangle. The rectangle spans the
 * view's full current size, and its corner radius comes from a layout attribute or a 50dp default.
 * Each constructor calls initAttributes after super, so the outline provider is installed whatever
 * way the view is built.
 */
package com.rallarex.todolist.widget.skin;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.rallarex.todolist.R;

import skin.support.widget.SkinCompatTextView;

/**
 * Describe:圆形按钮
 */
public class CircleTextViewButton extends SkinCompatTextView {
    /**
     * Corner radius in pixels, read by the outline provider each time it computes the outline.
     */
    public float cornerRadius;

    public CircleTextViewButton(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public CircleTextViewButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context,attrs);
    }

    public CircleTextViewButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context,attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        // attrs may be null from the one-argument constructor, in which case the default radius
        // below is used.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleTextViewButton);
        // default radius is 50dp converted to pixels
        cornerRadius = typedArray.getDimension(0, (int) (50 * getContext().getResources().getDisplayMetrics().density + 0.5f));
        typedArray.recycle();

        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
            }
        });
        // Without clipping, the outline would only shape shadows, not the drawn content.
        setClipToOutline(true);
    }
}
