/*
 * Only the count has a setter; currentPosition and positionOffset are plain fields, so the caller
 * must invalidate after writing them. Drawing paints every dot in normalColor, then draws one
 * selected dot on top at the fractional position currentPosition + positionOffset.
 */
package com.rallarex.todolist.widget.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Page dots for a pager. The pager's callback sets currentPosition and positionOffset and then
 * invalidates, so the selected dot slides between pages while dragging.
 */
public class IndicatorView extends View {

    public int normalColor = Color.LTGRAY;
    public int selectedColor = Color.GRAY;
    public int currentPosition = 0;
    public float positionOffset = 0f;
    public int indicatorCount = 0;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float radius;
    public final float spacing;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 8 * density;
    }

    public void setIndicatorCount(int count) {
        indicatorCount = count;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (getPaddingLeft() + getPaddingRight() + indicatorCount * radius * 2 + Math.max(indicatorCount - 1, 0) * spacing);
        int height = (int) (getPaddingTop() + getPaddingBottom() + radius * 2);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no dots nothing is drawn, which also keeps indicatorCount - 1 from going negative
        // in the width.
        if (indicatorCount <= 0) {
            return;
        }
        float step = radius * 2 + spacing;
        float total = indicatorCount * radius * 2 + (indicatorCount - 1) * spacing;
        float startX = (getWidth() - total) / 2f + radius;
        float cy = getHeight() / 2f;
        // Every dot is drawn in the normal color first, including the current one, and the
        // selected circle then covers it.
        paint.setColor(normalColor);
        for (int i = 0; i < indicatorCount; i++) {
            canvas.drawCircle(startX + i * step, cy, radius, paint);
        }
        // The selected dot sits between currentPosition and the next page by positionOffset.
        float position = Math.min(currentPosition + positionOffset, indicatorCount - 1);
        // Example with density 2, so the step is 28px: currentPosition 1 with positionOffset 0.5
        // puts the selected dot 42px right of the first centre, halfway between dots 1 and 2. With
        // 3 dots, position 2 plus offset 0.4 is clamped to 2, so the dot never passes the last
        // one.
        paint.setColor(selectedColor);
        canvas.drawCircle(startX + position * step, cy, radius, paint);
    }
}
