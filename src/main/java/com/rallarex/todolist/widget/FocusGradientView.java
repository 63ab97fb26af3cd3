/*
 * Fills the view with a rounded rectangle shaded by a diagonal linear gradient, from startColor at
 * the top-left to endColor at the bottom-right. onSizeChanged creates the rectangle from the new
 * size. onDraw builds a new shader from the current size on each draw.
 */
package com.rallarex.todolist.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class FocusGradientView extends View {
    public Paint paint;
    public RectF rect;
    public int startColor = Color.RED;
    public int endColor = Color.GREEN;

    public FocusGradientView(Context context) {
        this(context,null);
    }

    public FocusGradientView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public FocusGradientView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStrokeWidth(10);
        paint.setColor(Color.BLUE);
        paint.setStyle(Paint.Style.FILL);
        // The shader replaces the paint color, so the blue set above does not show. CLAMP extends
        // the end colors beyond the gradient line.
        LinearGradient shader = new LinearGradient(0, 0, getWidth(), getHeight(), startColor, endColor, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        int radius = Math.min(getWidth(), getHeight()) / 2;
        // The corners use a fixed 8 px radius. rect must already exist, and it is created in
        // onSizeChanged.
        canvas.drawRoundRect(rect,8,8,paint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rect = new RectF(0,0,w,h);
    }
}
