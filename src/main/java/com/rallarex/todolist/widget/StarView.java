/*
 * Draws a horizontal row of starCount star bitmaps, with the first filledCount drawn from the
 * filled image and the rest from the empty one. Each star is a square whose side is the view
 * height. If the stars fit side by side they are placed end to end; otherwise they overlap at an
 * even step, drawn so that lower indices end up on top. onMeasure fixes the width and height that
 * onDraw uses.
 */
package com.rallarex.todolist.widget;

import app.presenter.AppUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import com.rallarex.todolist.R;

/**
 * Draws a row of filled and empty stars.
 */
public class StarView extends View {

    /**
     * Defaults until setStarCounts is called: 30 stars, 10 of them filled.
     */
    public int starCount = 30;
    public int filledCount = 10;
    public Bitmap emptyStar;
    public Bitmap filledStar;
    public Paint paint;
    public int viewWidth;
    public int viewHeight;

    public StarView(Context context) {
        this(context, null);
    }

    public StarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        loadBitmaps(context);
    }

    public StarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadBitmaps(context);
    }

    public final void loadBitmaps(Context context) {
        emptyStar = BitmapFactory.decodeResource(getResources(), R.drawable.ic_tomato_unfinish);
        filledStar = BitmapFactory.decodeResource(getResources(), R.drawable.ic_tomato_finish);

        paint = new Paint();
    }

    /**
     * Stores both counts and requests a redraw; total must be nonzero, because onDraw divides by
     * it.
     */
    public void setStarCounts(int total, int filled) {
        this.starCount = total;
        this.filledCount = filled;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Usable width for the overlapped layout; for example, 300 wide and 48 high gives 300 - 16
        // = 284, and with 30 stars a step of 284 / 30 = 9 pixels.
        int width = (int) (viewWidth - viewHeight / 3);
        int starMargin = width / starCount;

        // Integer division: at 1000 by 20 there is room for 50 stars, more than 30, so stars sit
        // at 0, 20, 40 and so on; viewHeight must be nonzero here.
        if ((viewWidth / viewHeight) > starCount) {
            for (int i = 0; i < starCount; ++i) {
                if (i < filledCount) {
                    canvas.drawBitmap(scaleBitmap(filledStar, viewHeight, viewHeight), i * viewHeight, 0, paint);
                } else {
                    canvas.drawBitmap(scaleBitmap(emptyStar, viewHeight, viewHeight), i * viewHeight, 0, paint);
                }
            }
        } else {
            // Drawing from the last index down paints lower indices later, so filled stars overlap
            // empty ones.
            for (int i = starCount - 1; i >= 0; --i) {
                if (i < filledCount) {
                    canvas.drawBitmap(scaleBitmap(filledStar, viewHeight, viewHeight),
                            i * starMargin,
                            0,
                            paint);
                } else {
                    canvas.drawBitmap(scaleBitmap(emptyStar, viewHeight, viewHeight),
                            i * starMargin,
                            0,
                            paint);
                }
            }
        }
    }

    /**
     * Scales with a matrix to an exact size, so a 96 by 96 bitmap scaled to 48 by 48 uses a factor
     * of 0.5 on each axis; a null input returns null.
     */
    public static Bitmap scaleBitmap(Bitmap bm, int newWidth, int newHeight) {
        Bitmap scaledBitmap = null;
        if (bm != null) {
            int width = bm.getWidth();
            int height = bm.getHeight();
            float scaleWidth = ((float) newWidth) / width;
            float scaleHeight = ((float) newHeight) / height;

            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            scaledBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
        }
        return scaledBitmap;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Takes the offered width for EXACTLY or AT_MOST, and 0 when the width is UNSPECIFIED.
        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
            viewWidth = widthSize;
        } else {
            viewWidth = 0;
        }

        // Only an EXACTLY height is used as given; otherwise the height comes from
        // AppUtils.dpToPixels with 16.
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            viewHeight = AppUtils.dpToPixels(getContext(), 16.0F);
        } else {
            viewHeight = heightSize;
        }
        setMeasuredDimension(viewWidth, viewHeight);
    }
}
