/*
 * A ring progress indicator: a full background circle stroked with backPaint, and a progress arc
 * stroked with progPaint that starts at the top. onMeasure must run before onDraw because it
 * builds the arc bounds from the measured size and padding. It also rebuilds the gradient shader
 * when two or more gradient colors are set. The setters change paints, progress or max and request
 * a redraw. setDownProgress animates from max down to 0 through an update listener that receives
 * this view.
 */
package com.rallarex.todolist.widget;

import app.common.CircularProgressUpdateListener;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.rallarex.todolist.R;

/**
 * 进度
 */
public class CircularProgressView extends View {
    /**
     * Read once from XML and final, so the sweep direction cannot change after construction.
     */
    public final boolean clockwise;
    public RectF bounds;
    public Paint backPaint;
    public Paint progPaint;
    public int max;
    /**
     * Null means the plain progPaint color is used; with two or more entries, a vertical linear
     * gradient replaces that color.
     */
    public int[] gradientColors;
    public float progress;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray style = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView);
        backPaint = new Paint();
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeCap(Paint.Cap.ROUND);
        backPaint.setAntiAlias(true);
        backPaint.setDither(true);
        // Stroke widths default to 15 px when the attribute is absent. onMeasure later subtracts
        // the wider stroke from the diameter so that both strokes stay inside the view.
        backPaint.setStrokeWidth(style.getDimension(R.styleable.CircularProgressView_back_width, 15.0f));
        backPaint.setColor(style.getColor(R.styleable.CircularProgressView_back_color, Color.LTGRAY));

        progPaint = new Paint();
        progPaint.setStyle(Paint.Style.STROKE);
        progPaint.setStrokeCap(Paint.Cap.ROUND);
        progPaint.setAntiAlias(true);
        progPaint.setDither(true);
        progPaint.setStrokeWidth(style.getDimension(R.styleable.CircularProgressView_prog_width, 15.0f));
        progPaint.setColor(style.getColor(R.styleable.CircularProgressView_prog_color, Color.BLUE));

        //顺时针还是逆时针
        clockwise = style.getBoolean(R.styleable.CircularProgressView_clockwise, true);
        boolean dropShadow = style.getBoolean(R.styleable.CircularProgressView_dropShadow, true);
        //是否展示阴影
        if (dropShadow) {
            // The SOLID blur keeps the stroke opaque and adds a 10 px glow outside it.
            progPaint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.SOLID));
        }
        //最大进度
        max = style.getInteger(R.styleable.CircularProgressView_max, 100);
        //线性渐变颜色集合
        int gradientStartColor = style.getColor(R.styleable.CircularProgressView_gradient_start_color, -1);
        // -1 serves as "not set" here, so both gradient attributes must be present to enable the
        // gradient.
        int gradientEndColor = style.getColor(R.styleable.CircularProgressView_gradient_end_color, -1);
        if (gradientStartColor != -1 && gradientEndColor != -1) {
            gradientColors = new int[]{gradientStartColor, gradientEndColor};
        } else {
            gradientColors = null;
        }
        // The initial progress defaults to 10 out of the default max of 100.
        progress = style.getInteger(R.styleable.CircularProgressView_progress, 10);
        style.recycle();
    }

    public int getMaxProgress() {
        return max;
    }

    public float getProgress() {
        return progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //先画进度条背景
        canvas.drawArc(bounds, 0, 360, false, backPaint);
        //利用当前进度和最大值计算被遮盖的圆心角
        float sweepAngle = 360 * progress / max;
        //根据进度画圆弧
        if (clockwise) {
            // max must be non-zero. For example, progress 25 with max 100 gives a 90° sweep. Arcs
            // start at 270°, the top. The canvas sweeps clockwise for positive angles, so
            // clockwise == true draws a positive sweep that grows clockwise on screen.
            canvas.drawArc(bounds, 270, sweepAngle, false, progPaint);
        } else {
            canvas.drawArc(bounds, 270, -sweepAngle, false, progPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int paddingHorizontal = getPaddingLeft() + getPaddingRight();
        int paddingVertical = getPaddingTop() + getPaddingBottom();
        int contentWidth = getMeasuredWidth() - paddingHorizontal;
        int contentHeight = getMeasuredHeight() - paddingVertical;
        //取进度条和背景宽度的最大值
        float strokeWidth = backPaint.getStrokeWidth() > progPaint.getStrokeWidth()
                ? backPaint.getStrokeWidth() : progPaint.getStrokeWidth();

        // The diameter is the shorter content side minus the widest stroke, leaving half a stroke
        // of room on each side. For example, 200x160 content with a 15 px stroke gives 145.
        int diameter = (int) ((contentWidth > contentHeight ? contentHeight : contentWidth) - strokeWidth);

        //圆弧外接矩形居中
        int left = (contentWidth - diameter) / 2 + getPaddingLeft();
        int top = (contentHeight - diameter) / 2 + getPaddingTop();
        bounds = new RectF(left, top, left + diameter, top + diameter);
        //重新设置进度色的渐变
        if (gradientColors != null && gradientColors.length > 1) {
            // The gradient runs vertically from y 0 to the measured width and is mirrored beyond
            // that. It is rebuilt here because the width is known only after measuring.
            progPaint.setShader(new LinearGradient(0, 0, 0,
                    getMeasuredWidth(), gradientColors, null, Shader.TileMode.MIRROR));
        }
    }

    /**
     * The new value takes effect on the next draw; a value above max gives a sweep past 360
     * degrees.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * Only stores the value; the sweep uses it on the next draw.
     */
    public void setMax(int max) {
        this.max = max;
    }

    public void setBackWidth(int progWidth) {
        backPaint.setStrokeWidth(progWidth);
        invalidate();
    }

    /**
     * Takes a color resource id and resolves it through the view's context.
     */
    public void setBackColor(@ColorRes int progColor) {
        backPaint.setColor(ContextCompat.getColor(getContext(), progColor));
        invalidate();
    }

    public void setProgColor(@ColorRes int progColor) {
        progPaint.setColor(ContextCompat.getColor(getContext(), progColor));
        // Clears any gradient, since a shader would override the solid color.
        progPaint.setShader(null);
        invalidate();
    }

    /**
     * A null array or one shorter than two is ignored and the current colors stay. Otherwise each
     * resource id is resolved, and the gradient is built from the current measured width;
     * onMeasure rebuilds it once the width is known.
     */
    public void setProgColor(@ColorRes int[] progColors) {
        if (progColors != null && progColors.length >= 2) {
            gradientColors = new int[progColors.length];
            for (int i = 0; i < progColors.length; i++) {
                gradientColors[i] = ContextCompat.getColor(getContext(), progColors[i]);
            }
            progPaint.setShader(new LinearGradient(0, 0, 0,
                    getMeasuredWidth(), gradientColors, null, Shader.TileMode.MIRROR));
            invalidate();
        }
    }

    public void setProgWidth(int progWidth) {
        progPaint.setStrokeWidth(progWidth);
        invalidate();
    }

    public void setDownProgress(long time) {
        // Counts down from max to 0 over time milliseconds; the listener, given this view, handles
        // each animated value.
        ValueAnimator anim = ValueAnimator.ofInt(max, 0);
        anim.addUpdateListener(
                new CircularProgressUpdateListener(this));
        anim.setDuration(time);
        anim.start();
    }
}
