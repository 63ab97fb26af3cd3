/*
 * Draws a filled arrow-shaped banner: a rectangle whose right end narrows to a point at
 * mid-height. onSizeChanged caches the view size, and onDraw rebuilds the path from that size on
 * every draw. The arrow length is fixed from dp_15, and setBgColor can change the fill.
 */
package com.rallarex.todolist.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.rallarex.todolist.R;

public class CalenderBgView extends View {

    public Paint paint;
    public Path path;
    public int arrowWidth;
    /**
     * These are set only in onSizeChanged; until that runs both are 0, and the path has no area.
     */
    public int width, height;

    public CalenderBgView(Context context) {
        this(context,null);
    }

    public CalenderBgView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CalenderBgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.TRANSPARENT);
        arrowWidth = context.getResources().getDimensionPixelSize(R.dimen.dp_15);
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(context,R.color.content_main_bg_d));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        path.reset();
        // The path runs from the top-left to where the tip begins, out to the point, and back
        // along the bottom. For example, width 200, arrowWidth 30 and height 40 put the tip
        // corners at x 170 and the point at (200, 20).
        path.moveTo(0,0);
        path.lineTo(width - arrowWidth,0);
        path.lineTo(width,height >> 1);
        path.lineTo(width - arrowWidth,height);
        path.lineTo(0,height);
        path.close();
        canvas.drawPath(path,paint);
        canvas.restore();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    public void setBgColor(@ColorInt int bgColor){
        paint.setColor(bgColor);
        invalidate();
    }
}
