/*
 * Draws itemCount circles in one centered row and paints the one at currentItem in
 * indicatorSelectedColor. Each setter stores its value and invalidates. setItemCount also requests
 * layout, because the measured width depends on the count.
 */
package com.rallarex.todolist.widget.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Page dots: one per page, the current one in the selected color.
 */
public class CustomIndicator extends View {

    public int indicatorColor = Color.LTGRAY;
    public int indicatorSelectedColor = Color.GRAY;
    public int itemCount = 0;
    public int currentItem = 0;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float radius;
    public final float spacing;

    public CustomIndicator(Context context) {
        this(context, null);
    }

    public CustomIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 8 * density;
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    public void setIndicatorSelectedColor(int color) {
        indicatorSelectedColor = color;
        invalidate();
    }

    public void setItemCount(int count) {
        itemCount = count;
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int item) {
        currentItem = item;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The natural size fits every dot and the gaps between them. With density 2 the radius is
        // 6px and the spacing 16px, so 3 dots need 3 * 12 + 2 * 16 = 68px of width and 12px of
        // height, plus padding; zero dots leave just the padding.
        int width = (int) (getPaddingLeft() + getPaddingRight() + itemCount * radius * 2 + Math.max(itemCount - 1, 0) * spacing);
        int height = (int) (getPaddingTop() + getPaddingBottom() + radius * 2);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float step = radius * 2 + spacing;
        float total = itemCount * radius * 2 + Math.max(itemCount - 1, 0) * spacing;
        // Centre of the first dot, with the row centered across the view's full width.
        float startX = (getWidth() - total) / 2f + radius;
        float cy = getHeight() / 2f;
        for (int i = 0; i < itemCount; i++) {
            // A currentItem outside 0 to itemCount-1 leaves every dot in the normal color.
            paint.setColor(i == currentItem ? indicatorSelectedColor : indicatorColor);
            canvas.drawCircle(startX + i * step, cy, radius, paint);
        }
    }
}
