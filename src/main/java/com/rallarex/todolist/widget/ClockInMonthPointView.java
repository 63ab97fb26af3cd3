/*
 * Draws a row of day dots for one month. Days listed in clockInDays get the alternate theme color,
 * and the rest are painted light grey. The width is split into 31 equal slots regardless of
 * dayCount, so with the default of 30 the last slot stays empty. The dots are drawn left to right
 * at the slot centers, at half the view height.
 */
package com.rallarex.todolist.widget;

import app.presenter.AppUtils;
import app.util.CommonUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ClockInMonthPointView extends View {
    /**
     * The dot radius in pixels; initPaint derives it from a 6 dp diameter.
     */
    public  float radius;
    public  Paint paint;
    public  int dayCount = 30;
    /**
     * Holds day numbers starting at 1. A null list is replaced with an empty one at draw time,
     * which makes every dot grey.
     */
    public  List<Integer> clockInDays;

    public ClockInMonthPointView(Context context) {
        this(context, null);
    }

    public ClockInMonthPointView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initPaint(context);
    }


    public ClockInMonthPointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    /**
     * 初始化画笔工具
     */
    public final void initPaint(Context context) {
        paint = new Paint();
        // 抗锯齿
        paint.setAntiAlias(true);
        //设置填充
        paint.setStyle(Paint.Style.FILL);
        //设置文字居中
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.RED);
        radius = AppUtils.dpToPixels(context, 6.0F) / 2.0F;
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The slot width uses integer division. For example, a 320 px view gives 10 px slots with
        // centers at 5, 15, 25 and so on, and the leftover pixels stay on the right.
        int width = getWidth() / 31;
        float cy = getHeight() / 2f;
        if (clockInDays == null) {
            clockInDays = new ArrayList<>();
        }
        for (int i = 0; i < dayCount; i++) {
            // i starts at 0, while clockInDays holds day numbers starting at 1.
            if (clockInDays.contains(i + 1)) {
                paint.setColor(getContext().getColor(CommonUtils.getAltThemeResId()));
            } else {
                paint.setColor(Color.parseColor("#FFE7E7E7"));
            }
            canvas.drawCircle(width / 2.0F + i * width, cy, radius, paint);
        }
    }

    /**
     * Stores half the argument as the radius, which the next draw uses as pixels.
     */
    public void setCircleDiameter(float dp) {
        this.radius = dp / 2f;
    }
}
