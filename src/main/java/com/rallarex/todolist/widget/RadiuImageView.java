/*
 * Clips an ImageView's drawing to a rounded rectangle whose four corner radii come from the
 * RoundCornerImageView attributes. The constructor reads a shared corner_radius and per-corner
 * values, and any corner left at 0 inherits the shared one. onLayout records the current size, and
 * onDraw builds the clip path from it before the image is drawn.
 */
package com.rallarex.todolist.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.rallarex.todolist.R;

public class RadiuImageView extends androidx.appcompat.widget.AppCompatImageView {
    public int cornerRadius;
    public int topLeftRadius;
    public int topRightRadius;
    public int bottomLeftRadius;
    public int bottomRightRadius;

    public RadiuImageView(Context context) {
        this(context, null);
    }

    public RadiuImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiuImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerImageView);
        cornerRadius = a.getDimensionPixelOffset(R.styleable.RoundCornerImageView_corner_radius, 0);
        // The per-corner attributes map as ridus1 top-left, ridus3 top-right, ridus2 bottom-right
        // and ridus0 bottom-left.
        topLeftRadius = a.getDimensionPixelOffset(R.styleable.RoundCornerImageView_ridus1, 0);
        topRightRadius = a.getDimensionPixelOffset(R.styleable.RoundCornerImageView_ridus3, 0);
        bottomRightRadius = a.getDimensionPixelOffset(R.styleable.RoundCornerImageView_ridus2, 0);
        bottomLeftRadius = a.getDimensionPixelOffset(R.styleable.RoundCornerImageView_ridus0, 0);
        // A corner set explicitly to 0 cannot be told apart from an unset one, so it still takes
        // cornerRadius; corner_radius 8px with ridus1 0 gives a top-left radius of 8px.
        if (topLeftRadius == 0) {
            topLeftRadius = cornerRadius;
        }
        if (topRightRadius == 0) {
            topRightRadius = cornerRadius;
        }
        if (bottomRightRadius == 0) {
            bottomRightRadius = cornerRadius;
        }
        if (bottomLeftRadius==0){
            bottomLeftRadius=cornerRadius;
        }
        a.recycle();
    }

    public float viewWidth;
    public float viewHeight;

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // minW and minH are the room the larger corners on each side need; radii TL 10, TR 20, BL
        // 10, BR 20 give minW 30 and minH 40.
        int minW = Math.max(topLeftRadius, bottomLeftRadius) + Math.max(topRightRadius, bottomRightRadius);
        int minH = Math.max(topLeftRadius, topRightRadius) + Math.max(bottomLeftRadius, bottomRightRadius);
        // Width may equal minW but height must exceed it; if either check fails, no clip is
        // applied and the image draws with square corners.
        if (viewWidth >= minW && viewHeight > minH) {//当View尺寸大于圆角尺寸的时候才剪裁
            Path path = new Path();
            // The path runs clockwise from the top edge, and each corner is a quadratic curve
            // using the corner point itself as control, which approximates a quarter circle.
            path.moveTo(topLeftRadius, 0);
            path.lineTo(viewWidth - topRightRadius, 0);
            //右上角圆弧
            path.quadTo(viewWidth, 0, viewWidth, topRightRadius);
            path.lineTo(viewWidth, viewHeight - bottomRightRadius);
            path.quadTo(viewWidth, viewHeight, viewWidth - bottomRightRadius, viewHeight);
            path.lineTo(bottomLeftRadius, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - bottomLeftRadius);
            path.lineTo(0, topLeftRadius);
            //左上角圆弧
            path.quadTo(0, 0, topLeftRadius, 0);

            //裁剪画布
            canvas.clipPath(path);
        }
        // Called after the clip, so the image is drawn only inside the path.
        super.onDraw(canvas);
    }
}
