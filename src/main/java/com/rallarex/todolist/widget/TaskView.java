package com.rallarex.todolist.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Floating snapshot of a task row while it is dragged. It is viewWidth x viewHeight and first
 * placed at the on-screen point posX, posY (plus offset downwards) inside whatever parent it is
 * added to; the drag then moves it by translation.
 */
public class TaskView extends AppCompatImageView {

    public int posX;
    public int posY;
    public int offset;
    public int viewWidth;
    public int viewHeight;
    /**
     * Kind of drag, set by the owner; 0 for a list row.
     */
    public int mode;

    public TaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_XY);
    }

    public void setImage(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(viewWidth, viewHeight);
    }

    /**
     * Ignores the place the parent picks and uses posX, posY, turned from screen coordinates into
     * the parent's.
     */
    @Override
    public void layout(int l, int t, int r, int b) {
        int[] parentLocation = new int[2];
        if (getParent() instanceof View) {
            ((View) getParent()).getLocationOnScreen(parentLocation);
        }
        int left = posX - parentLocation[0];
        int top = posY - parentLocation[1] + offset;
        super.layout(left, top, left + viewWidth, top + viewHeight);
    }
}
