/*
 * Draws a month grid for a clock-in calendar on top of the calendar library's MonthView. Each day
 * for which calendar.isHava() holds gets a faint disc above its number, and the disc takes the
 * theme colour when the day is unfinished, before today, and Constants.highlightOverdue is 1.
 * Finished days get a tinted image placed over the lower part of the disc. The constructor builds
 * the paints and dp-based sizes. onPreviewHook() has to run before any drawing, because it sets
 * nowMillis and finishBitmap, which onDrawScheme() and onDrawText() read. onDrawSelected() only
 * recolours the library's selected paint.
 */
package com.rallarex.todolist.widget.date;

import app.util.CommonUtils;
import app.util.DateUtils;
import com.haibin.calendarview.Calendar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.haibin.calendarview.MonthView;
import com.rallarex.todolist.R;

public class CustomClockInMonthView extends MonthView {


    /**
     * Start-of-today millis set in onPreviewHook(). The strict "<" tests against it count only
     * days that begin before today as past.
     */
    public long nowMillis;
    /**
     * Pixel size of R.dimen.circle_inset, loaded in onPreviewHook(). onDrawText() doubles it into
     * a local offset.
     */
    public int circleInset;
    public Paint schemePaint = new Paint();
    public int iconPadding;


    public Paint hintTextPaint = new Paint();

    public float topOffset;
    public Paint labelPaint = new Paint();
    /**
     * Rasterised finished-day image built in onPreviewHook(). onDrawScheme() draws it for every
     * finished day, so it must exist before such a day is drawn.
     */
    public Bitmap finishBitmap;
    /**
     * 24dp in pixels, used as the disc's diameter. At density 2 it is 48px, so the drawn radius is
     * 24px.
     */
    public float circleDiameter;

    public CustomClockInMonthView(Context context) {

        super(context);

        // Shared spacing. It lifts the disc above the text baseline and pulls the check image up into the
        // disc.
        iconPadding = dpToPx(context, 5);
        hintTextPaint.setTextSize(dpToPx(context, 8));
        hintTextPaint.setColor(Color.WHITE);
        hintTextPaint.setAntiAlias(true);
        hintTextPaint.setFakeBoldText(true);
        labelPaint.setColor(0xff489dff);
        labelPaint.setAntiAlias(true);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        titlePaint = new Paint();
        titlePaint.setAntiAlias(true);
        titlePaint.setStyle(Paint.Style.FILL);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setFakeBoldText(true);
        titlePaint.setColor(Color.WHITE);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        // onDrawScheme() sets this paint's colour again before each disc it draws, so the per-day
        // colour comes from there.
        circlePaint.setColor(ContextCompat.getColor(getContext(), CommonUtils.getThemeIconResId()));
        // The three number paints share a 14dp size, so today's number, scheme numbers and
        // other-month numbers line up at one height.
        mCurDayTextPaint.setTextSize(dpToPx(context, 14));
        mSchemeTextPaint.setTextSize(dpToPx(context, 14));
        mOtherMonthTextPaint.setTextSize(dpToPx(context, 14));
        schemePaint.setAntiAlias(true);
        schemePaint.setStyle(Paint.Style.FILL);
        schemePaint.setTextAlign(Paint.Align.CENTER);
        schemePaint.setColor(0xffff0000);
        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        outlinePaint.setStrokeWidth(dpToPx(context, 0.5f));
        outlinePaint.setColor(Color.WHITE);

        topOffset = dpToPx(getContext(), 23);
        circleDiameter = (float) dpToPx(getContext(), 24);
        int mCircleRadius = dpToPx(getContext(), 1);
        int dotRadius = dpToPx(context, 1.5f);
        int color = context.getColor(CommonUtils.getAltThemeResId());
        // SRC_IN keeps each pixel's alpha but replaces its colour with the alternate theme colour.
        // Only the shape of the finished image shows, in the theme tint.
        PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
        iconPaint.setColorFilter(porterDuffColorFilter);
        float mSchemeBaseLine = titlePaint.getFontMetrics().descent + mCircleRadius;
        int extraH = dpToPx(getContext(), 1);
        setBackgroundColor(Color.WHITE);
    }

    public Paint circlePaint;
    public Paint outlinePaint;
    public Paint iconPaint = new Paint();
    public Paint titlePaint;

    @Override
    public void onPreviewHook() {
        // The label size follows the library's lunar text paint and is copied each time
        // onPreviewHook() runs.
        labelPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        circleInset = getResources().getDimensionPixelOffset(R.dimen.circle_inset);
        // Start of today, not the current instant, so every moment of today counts as not past. It
        // is only refreshed when onPreviewHook() runs.
        nowMillis = DateUtils.getInstance().getTodayStartMillis();

        // The drawable is rasterised once here so that onDrawScheme() can blit a bitmap per cell instead of
        // drawing the drawable each time.
        Drawable completedDrawable = ContextCompat.getDrawable(getContext(), R.drawable.img_day_finished);
        Bitmap mfinishBitmap = null;

        // When the drawable cannot be loaded, finishBitmap is left null.
        if (completedDrawable != null) {
            // The bitmap matches the drawable's intrinsic pixel size. ARGB_8888 keeps
            // transparency, so the SRC_IN filter on iconPaint tints only the image's opaque parts.
            mfinishBitmap = Bitmap.createBitmap(completedDrawable.getIntrinsicWidth(),
                    completedDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            int width = mfinishBitmap.getWidth();
            int height = mfinishBitmap.getHeight();
            Canvas canvas = new Canvas(mfinishBitmap);
            // The bounds cover the whole bitmap, so the drawable fills it exactly rather than
            // drawing at its default bounds.
            completedDrawable.setBounds(0, 0, width, height);
            completedDrawable.draw(canvas);
        }
        finishBitmap = mfinishBitmap;
    }

    /**
     * Converts dp to whole pixels by multiplying by the screen density and adding 0.5 before
     * truncating, which rounds positive values to the nearest pixel. For example, 1.5dp at density
     * 3 gives 4.5 + 0.5 = 5, and 0.5dp at density 1.5 gives 1.25, which becomes 1.
     */
    public static int dpToPx(Context context, float value) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (value * scale + 0.5f);
    }

    /**
     * 绘制标记的事件，
     */
    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // x is the cell's left edge, so cx is the horizontal centre of the cell. The disc and the
        // image are both centred on it.
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        // Selected days get a white schemePaint and the others the alternate theme colour. This is
        // reset on each call, so no colour carries over from the previous cell.
        boolean isInRange = isSelected(calendar);

        // With y as the row top, the disc centre sits iconPadding above the text baseline. At density 2
        // that is 10px higher.
        float circleTop = y + mTextBaseLine - iconPadding;

        if (isInRange) {
            schemePaint.setColor(Color.WHITE);
        } else {
            schemePaint.setColor(getResources().getColor(CommonUtils.getAltThemeResId()));
        }

        // The disc is drawn only when calendar.isHava() holds. The finished image below does not
        // depend on it.
        if (calendar.isHava()) {


            long time = calendar.getTimeInMillis();
            // Default disc colour: black with alpha 0x12, a very faint grey. Resetting it here
            // stops an overdue colour from the previous cell leaking into this one.
            circlePaint.setColor(Color.parseColor("#12000000"));
            // Unfinished past days take the theme colour when the setting is on
            if (!calendar.isFinish()) {
                // A day is past only when it starts before today's start. Today itself equals
                // nowMillis and so keeps the grey disc.
                if (time < nowMillis) {
                    // Any value other than 1 leaves unfinished past days grey.
                    if (Constants.highlightOverdue == 1) {
                        circlePaint.setColor(getResources().getColor(CommonUtils.getThemeResId()));
                    }
                }
            }

            canvas.drawCircle(cx, circleTop, circleDiameter / 2, circlePaint);

        }
        if (calendar.isFinish()) {
            // The image is centred on cx by subtracting half its width. Its top sits iconPadding/2
            // above the disc's bottom edge: at density 2 the radius is 24px and iconPadding is
            // 10px, so the top is 24 - 5 = 19px below the disc centre.
            canvas.drawBitmap(finishBitmap, cx - finishBitmap.getWidth() / 2, circleTop + circleDiameter / 2 - iconPadding / 2, iconPaint);
        }
    }

    /**
     * 绘制选中的日子
     */
    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // None of these locals feed a drawing call. The method only sets mSelectedPaint's colour
        // and returns true.
        int cx = mItemWidth / 2;
        int cy = mItemHeight / 2;
        long time = calendar.getTimeInMillis();
        // Only mSelectedPaint is recoloured. No selection shape is drawn in this view.
        int schemeColor = getResources().getColor(R.color.colorAccent);//选中的颜色
        mSelectedPaint.setColor(schemeColor);
        return true;
    }


    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {

        // Set again on every call, so a theme change reaches this paint on the next redraw.
        mCurDayTextPaint.setColor(ContextCompat.getColor(getContext(), CommonUtils.getAltThemeResId()));
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        // The number's baseline is the row top plus the library's mTextBaseLine. onDrawScheme()
        // places its disc iconPadding above this same baseline.
        int cyWeek = y + mTextBaseLine;
        boolean isInRange = calendar.isCurrentDay();

        // Only today, and only when it has a scheme, gets schemePaint recoloured here. It turns
        // white when selected, the grey colour resource when it starts before nowMillis, and the
        // alternate theme colour otherwise.
        if (calendar.hasScheme() && calendar.isCurrentDay()) {
            if (isSelected) {
                schemePaint.setColor(Color.WHITE);
            } else {
                if (calendar.getTimeInMillis() < nowMillis) {
                    schemePaint.setColor(getResources().getColor(R.color.color_cccccc));
                } else {
                    schemePaint.setColor(getResources().getColor(CommonUtils.getAltThemeResId()));
                }
            }
            int offset = circleInset * 2;
            int w = (mItemHeight - offset) / 2;
        }
        if (isSelected) {
            // All three branches choose the same paint. Today, and days of the shown month from
            // today on, use mSchemeTextPaint. Everything else uses mOtherMonthTextPaint, so selection and scheme do not change the
            // number's style here.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cyWeek, calendar.isCurrentDay() ? mSchemeTextPaint : calendar.isCurrentMonth() && calendar.getTimeInMillis() >= nowMillis ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cyWeek, calendar.isCurrentDay() ? mSchemeTextPaint : calendar.isCurrentMonth() && calendar.getTimeInMillis() >= nowMillis ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cyWeek, calendar.isCurrentDay() ? mSchemeTextPaint : calendar.isCurrentMonth() && calendar.getTimeInMillis() >= nowMillis ? mSchemeTextPaint : mOtherMonthTextPaint);
        }

    }


}
