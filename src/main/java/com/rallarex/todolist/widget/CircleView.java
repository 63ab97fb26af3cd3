/*
 * Draws a filled circle centered in the view. Its color comes from the CircleBg attribute, which
 * defaults to nav_bg, or is set later from a color int or a color string.
 */
package com.rallarex.todolist.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.rallarex.todolist.R;

public class CircleView extends View {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleView(Context context) {
        this(context,null);
    }

    public CircleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleView);
        int bg = typedArray.getColor(R.styleable.CircleView_CircleBg, ContextCompat.getColor(context, R.color.nav_bg));
        typedArray.recycle();
        paint.setColor(bg);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The radius is half the width, so the circle fits a square view. Drawing after super.draw
        // puts the circle on top of the background and any content.
        canvas.drawCircle(getWidth() >> 1,getHeight() >>1,getWidth() >> 1,paint);
    }

    public void setCircleBg(@ColorInt int bg){
        paint.setColor(bg);
        invalidate();
    }
    /**
     * Color.parseColor throws IllegalArgumentException for strings it cannot parse; it accepts
     * forms such as #RRGGBB.
     */
    public void setCircleBg(String bg){
        paint.setColor(Color.parseColor(bg));
        invalidate();
    }
}
