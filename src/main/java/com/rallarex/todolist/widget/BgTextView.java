/*
 * A text view that paints its own rounded-rectangle fill behind the text. The fill color, corner
 * radius and symmetric padding come from XML attributes and can be changed at runtime. The view
 * background is forced transparent so that only the painted rectangle shows. onDraw fills the full
 * view bounds before the text is drawn.
 */
package com.rallarex.todolist.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.DimenRes;

import com.rallarex.todolist.R;

import skin.support.widget.SkinCompatTextView;

public class BgTextView extends SkinCompatTextView {
    public Paint paint;
    /**
     * The default corner radius in pixels comes from dp_9; the constructor keeps it unless the
     * Radius attribute overrides it.
     */
    public int radius = getResources().getDimensionPixelSize(R.dimen.dp_9);

    public BgTextView(Context context) {
        this(context, null);
    }

    public BgTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BgTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        setBackgroundColor(Color.TRANSPARENT);

        // The attributes are read before recycle. The two padding values apply once to left and
        // right and once to top and bottom, and each defaults to 0.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BgTextView);
        int bgColor = typedArray.getColor(R.styleable.BgTextView_BgColor, Color.TRANSPARENT);
        radius = typedArray.getDimensionPixelSize(R.styleable.BgTextView_Radius, radius);
        int lAndRPadding = typedArray.getDimensionPixelSize(R.styleable.BgTextView_lAndRPadding, 0);
        int tAndBPadding = typedArray.getDimensionPixelSize(R.styleable.BgTextView_tAndBPadding, 0);
        typedArray.recycle();
        setPadding(lAndRPadding, tAndBPadding, lAndRPadding, tAndBPadding);
        paint.setColor(bgColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        float right = getWidth();
        float bottom = getHeight();
        // The fill is drawn before super.onDraw so that the text lands on top of it.
        canvas.drawRoundRect(0.0F, 0.0F, right, bottom, radius, radius, paint);
        super.onDraw(canvas);
    }

    public void setBg(@ColorInt int bgColor) {
        paint.setColor(bgColor);
        invalidate();
    }

    /**
     * Takes a dimension resource id, not a pixel value, and converts it to pixels before
     * redrawing.
     */
    public void setRadius(@DimenRes int radiusID) {
        radius = getResources().getDimensionPixelSize(radiusID);
        invalidate();
    }

    /**
     * Also sets the top and bottom padding to 0, replacing any vertical padding taken from XML.
     */
    public void setlAndRPadding(int paddingPx) {
        setPadding(paddingPx, 0, paddingPx, 0);
    }
}
