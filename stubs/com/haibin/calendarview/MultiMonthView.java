// Stand-in for the haibin CalendarView library, which is not served: a month page for picking several days, drawn through the subclass's hooks.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class MultiMonthView extends BaseMonthView {

    public MultiMonthView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        measureItems();
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            int x = (i % 7) * mItemWidth + getPaddingLeft();
            int y = (i / 7) * mItemHeight;
            Calendar calendar = mItems.get(i);
            boolean hasScheme = calendar.hasScheme();
            boolean isSelected = isSelected(calendar);
            boolean drawScheme = true;
            if (isSelected) {
                boolean isSelectedPre = isSelected(CalendarUtil.create(calendar.toLocalDate().minusDays(1)));
                boolean isSelectedNext = isSelected(CalendarUtil.create(calendar.toLocalDate().plusDays(1)));
                drawScheme = onDrawSelected(canvas, calendar, x, y, hasScheme, isSelectedPre, isSelectedNext);
            }
            if (hasScheme && drawScheme) {
                if (calendar.getSchemeColor() != 0) {
                    mSchemePaint.setColor(calendar.getSchemeColor());
                }
                onDrawScheme(canvas, calendar, x, y, isSelected);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    /** Draws a picked day; the neighbours tell whether the days before and after it are picked too. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelectedPre, boolean isSelectedNext);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
