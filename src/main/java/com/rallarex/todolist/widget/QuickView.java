/*
 * Moves an image along a quadratic Bezier arc from startPosition to endPosition, then removes it
 * from its parent. playAnimation needs both points set first. It builds a control point from them,
 * drives the position through PointEvaluator and onAnimationUpdate, and runs a parallel 1-to-0
 * float animator handled by QuickViewScaleUpdateListener. When the move ends, the view detaches
 * and the optional OnAnimationEndListener is notified. The measured size comes from viewWidth and
 * viewHeight rather than from the measure specs.
 */
package com.rallarex.todolist.widget;

import app.common.QuickViewScaleUpdateListener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

public class QuickView extends AppCompatImageView implements ValueAnimator.AnimatorUpdateListener {
    public Context context;
    public Paint paint;

    public QuickView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        paint = new Paint();
        paint.setColor(Color.RED);
        paint.setAntiAlias(true);
    }

    public void setStartPosition(Point startPosition) {
        this.startPosition = startPosition;
    }

    public void setEndPosition(Point endPosition) {
        this.endPosition = endPosition;
    }

    public void setImage(Bitmap bmp) {
        this.setImageBitmap(bmp);
    }

    public Point startPosition;
    public Point endPosition;

    public void playAnimation() {
        // With either point null, nothing happens: no animation and no end callback.
        if (startPosition != null && endPosition != null) {
            // The control x is the midpoint of start and end; the control y is 100dp above the
            // start, since densityDpi / 160 is the density factor, so at 480dpi it is 300px
            // higher.
            int xOffset = (startPosition.x + endPosition.x) / 2;
            int yOffset = (int) (startPosition.y - context.getResources().getDisplayMetrics().densityDpi / 160f * 100);
            Point controlPoint = new Point(xOffset, yOffset);
            // 二阶贝塞尔曲线（抛物线）
            ValueAnimator valueAnimator = ValueAnimator.ofObject(new PointEvaluator(controlPoint), startPosition, endPosition);
            // 监听动画变化
            valueAnimator.addUpdateListener(this);
            valueAnimator.setDuration(1000);
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                // The parent returned by getParent is cast to ViewGroup, so the view must still
                // sit in a ViewGroup when the move ends.
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    ((ViewGroup) getParent()).removeView(QuickView.this);
                    if (onAnimationEndListener != null) {
                        onAnimationEndListener.onAnimationEnd();
                    }
                }
            });
            valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            valueAnimator.start();

            // 在移动视图的时候伴随缩放动画
            ValueAnimator scaleAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
            this.setPivotX(startPosition.x);
            this.setPivotY(startPosition.y);
            // Runs 1000 ms like the move, feeding values from 1.0 down to 0.0 to
            // QuickViewScaleUpdateListener.
            scaleAnimator.addUpdateListener(new QuickViewScaleUpdateListener(QuickView.this));
            scaleAnimator.setDuration(1000);
            scaleAnimator.start();
        }
    }

    // 二阶贝塞尔曲线：B(t) = P0 * (1-t)^2 + 2 * P1 * t * (1-t) + P2 * t^2 ,0 <= t <= 1.
    public static class PointEvaluator implements TypeEvaluator {
        public Point controlPoint;

        public PointEvaluator(Point controlPoint) {
            this.controlPoint = controlPoint;
        }

        @Override
        public Object evaluate(float t, Object startValue, Object endValue) {
            Point startPoint = (Point) startValue;
            Point endPoint = (Point) endValue;

            // Each coordinate is truncated to int; start (0,0), control (50,-100) and end (100,0)
            // at t 0.5 give 0 + 25 + 25 = 50 and 0 - 50 + 0 = -50, so (50,-50).
            int x = (int) (startPoint.x * ((1 - t) * (1 - t)) + controlPoint.x * (2 * t * (1 - t)) + endPoint.x * (t * t));
            int y = (int) (startPoint.y * ((1 - t) * (1 - t)) + controlPoint.y * (2 * t * (1 - t)) + endPoint.y * (t * t));

            return new Point(x, y);
        }
    }

    /**
     * Each frame sets the view's absolute x and y in its parent to the curve point, so its
     * top-left corner follows the arc.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Point point = (Point) animation.getAnimatedValue();
        this.setX(point.x);
        this.setY(point.y);
        invalidate();
    }

    public OnAnimationEndListener onAnimationEndListener;

    public void setOnAnimationEndListener(OnAnimationEndListener onAnimationEndListener) {
        this.onAnimationEndListener = onAnimationEndListener;
    }

    public interface OnAnimationEndListener {
        void onAnimationEnd();
    }

    /**
     * Ignores both specs; with viewWidth and viewHeight at their default 0, the view measures as
     * 0x0.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(viewWidth, viewHeight);
    }

    public int viewWidth;
    public int viewHeight;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
