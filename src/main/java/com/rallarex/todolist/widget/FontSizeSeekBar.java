/*
 * Draws a seek bar whose progress steps carry tick marks and text labels, each label at its own
 * size. init converts the dp fields to pixels once during construction. onDraw lets the stock seek
 * bar draw first, then paints a thin track, the ticks and the labels over it, and redraws the
 * thumb on top. onMeasure adds room under the bar for the labels, and setTextSize maps a pixel
 * size back to the matching step.
 */
package com.rallarex.todolist.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

import com.rallarex.todolist.R;

public class FontSizeSeekBar extends AppCompatSeekBar {

    public String[] sizeLabels = {"标准", "大", "超大"};
    /**
     * Sizes are in dp, one per label. The last entry also sets the label baseline in onDraw and
     * the extra height in onMeasure.
     */
    public int[] textSizes = {15, 18, 21}; // 刻度对应的字号

    public final Paint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * These three start in dp and init overwrites them with pixels, so init must run only once per
     * instance.
     */
    public float labelTextSize = 18;
    public float extraHeight = 20; // 刻度文本高度 也会作为底部padding
    public int tickHeight = 10; // 刻度线高度

    public final Rect bounds = new Rect();
    public int trackColor = 0;
    public int selectedColor = 0;
    public int unselectedColor = 0;

    public FontSizeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public FontSizeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FontSizeSeekBar(Context context) {
        super(context);
        init();
    }

    /**
     * Truncates to an int: at density 2, 1.5dp gives 3px and 21dp gives 42px.
     */
    public int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
    /**
     * 初始化相关参数
     */
    public void init() {
        labelTextSize = dpToPx(labelTextSize);
        extraHeight = dpToPx(extraHeight);
        tickHeight = dpToPx(tickHeight);
        paint.setTextAlign(Paint.Align.CENTER);
        trackColor = Color.parseColor("#0F000000");
        selectedColor = ContextCompat.getColor(getContext(), R.color.pristine_dark_text);
        unselectedColor = ContextCompat.getColor(getContext(), R.color.pristine_gray);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int maxProgress = getMax(); // 获取进度最大值
        int width = canvas.getWidth(); // 画布的宽度
        int height = canvas.getHeight() / 2; // 画布高度的一半
        // 画底部的轨迹线
        paint.setColor(trackColor);
        bounds.left = getPaddingLeft();
        bounds.right = width - getPaddingRight();
        bounds.top = height - dpToPx(1);
        bounds.bottom = bounds.top + dpToPx(1.5f);
        canvas.drawRect(bounds, paint);
        // 关键刻度值
        int thumbPos = getProgress();
        // 进度轨迹的宽度
        int trackPadding = bounds.right - bounds.left;

        // There is one tick per progress value, max included. bounds is shared by the track, the
        // ticks and getTextBounds, so each pass resets all four edges before drawing.
        for (int i = 0; i <= maxProgress; i++) {
            // 画 刻度
            paint.setColor(trackColor);
            // Example: a 400px canvas with 20px padding on each side gives a 360px track, and with
            // max 2 the ticks land at x = 20, 200 and 380.
            int x = getPaddingLeft() + (trackPadding * i) / maxProgress;
            bounds.top = height - tickHeight / 2;
            bounds.bottom = height + tickHeight / 2;
            bounds.left = x;
            bounds.right = bounds.left + dpToPx(1.5f);
            canvas.drawRect(bounds, paint);

            // 画 刻度标签 选中的颜色要修改
            if (i == thumbPos) {
                paint.setColor(selectedColor);
            } else {
                paint.setColor(unselectedColor);
            }

            String text = sizeLabels[i % sizeLabels.length];
            paint.getTextBounds(text, 0, text.length(), bounds);
            paint.setTextSize(dpToPx(textSizes[i % sizeLabels.length])); // 设置不同字号

            // The baseline sits below the tick by tickHeight plus the largest label size, so all
            // labels share one baseline whatever their own size.
            canvas.drawText(
                    text,
                    x,
                    height + tickHeight + dpToPx(textSizes[textSizes.length - 1]),
                    paint
            );
        }

        // The thumb is drawn again last, offset the way the base class places it, so it stays
        // above the ticks and labels painted after super.onDraw.
        int saveCount = canvas.save(); //保存画布状态
        canvas.translate(getPaddingLeft() - getThumbOffset(), 0); //移动画布
        getThumb().draw(canvas); //绘制选择器
        canvas.restoreToCount(saveCount); //恢复画布
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int thumbWidth = getThumb().getIntrinsicWidth(); // 滑块宽度
        int thumbHeight = getThumb().getIntrinsicHeight(); // 滑块高度
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec); // 控件宽度模式
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec); // 控件高度模式
        int widthSize = getMeasuredWidth(); // 控件当前宽
        int heightSize = getMeasuredHeight(); // 控件当前高
        // Example at density 2: a measured height of 40px gives 40 + 42 (21dp label) + 40 (20dp
        // extraHeight) = 122px.
        int h = (int) (heightSize + dpToPx(textSizes[textSizes.length - 1]) + extraHeight); // 将控件高设置成比原来的高多一点，多余的高用来显示文本刻度
        setMeasuredDimension(
                MeasureSpec.makeMeasureSpec(widthSize, widthSpecMode),
                MeasureSpec.makeMeasureSpec(h, heightSpecMode)
        );
    }

    /**
     * 设置字号
     */
    public void setTextSize(int size) {
        // size is in pixels. Each dp entry is converted and compared exactly, and the first match
        // sets progress; at density 2, 36 matches 18dp, giving progress 1. A size with no match
        // leaves progress unchanged.
        for (int i = 0; i < textSizes.length; i++) {
            if (dpToPx(textSizes[i]) == size) {
                setProgress(i);
                return;
            }
        }
    }
}
